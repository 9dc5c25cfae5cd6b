/*
 * Lists flash card lessons by name in a RecyclerView and reports a tap on a name as the row
 * position through OnItemSoundClick. Rows are ViewHolder instances over item_lesson_flash_card,
 * and context is taken from the parent in onCreateViewHolder. The listener must be set before a
 * name is tapped, and the constructor's list must not be null because getItemCount reads its size
 * directly.
 */
package com.bralezo.nihongo.ui.flashcard;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.flsahcard.list.ObjFlashCardLensson;

import java.util.List;

public class AdapterListLessonFlashCard extends RecyclerView.Adapter {
    private List<ObjFlashCardLensson> data;
    private Context context;
    private OnItemSoundClick onItemSoundClick;

    public AdapterListLessonFlashCard(List<ObjFlashCardLensson> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_lesson_flash_card,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position indexes data directly; for a null entry the row keeps whatever text and
        // listener it last had.
        final ObjFlashCardLensson objListFlashCard = data.get(position);
        if (objListFlashCard != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvName.setText(objListFlashCard.getName());
            viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemSoundClick.onClick(position);
                }
            });
        }
    }

    public void setOnItemSoundClick(OnItemSoundClick onItemSoundClick) {
        this.onItemSoundClick = onItemSoundClick;
    }

    /**
     * The current list is cleared before the reference is replaced, so a caller still holding the
     * old list (for example from getData) sees it empty. notifyDataSetChanged then redraws every
     * row.
     */
    public void addData(List<ObjFlashCardLensson> detailLessonQuizts) {
        this.data.clear();
        this.data = detailLessonQuizts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the adapter's own list, so changes made to it show only after a notify call.
     */
    public List<ObjFlashCardLensson> getData() {
        return data;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemSoundClick {
        void onClick(int position);
    }
}
