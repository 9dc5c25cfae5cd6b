/*
 * Shows learned lessons as a list of cards. onCreateViewHolder inflates item_lesson_learned for
 * each row and LessonHolder binds its views through ButterKnife. onBindViewHolder fills in the
 * lesson name, a test-count line and a pass or fail colour and icon from the ObjItemLesson at that
 * position. A tap on a card goes from the holder to the OnItemClick listener, and setOnItemClick
 * must be called before any card can be tapped because the holder calls the listener directly.
 */
package com.bralezo.nihongo.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.ObjItemLesson;

import java.util.List;

public class LessonLearnedAdapter extends RecyclerView.Adapter<LessonLearnedAdapter.LessonHolder> {

    /**
     * Callback that receives the tapped row's view and its adapter position.
     */
    public interface OnItemClick {
        void onClick(View v, int position);
    }

    OnItemClick onItemClick;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    Context context;
    List<ObjItemLesson> listLessonLearn;

    /**
     * The list is stored by reference, not copied, and must be non-null because getItemCount calls
     * size on it.
     */
    public LessonLearnedAdapter(Context mContext,
                                List<ObjItemLesson> listLesson) {
        this.context = mContext;
        this.listLessonLearn = listLesson;
    }

    @Override
    public LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lesson_learned, parent, false);
        return new LessonHolder(v);
    }

    @Override
    public void onBindViewHolder(LessonHolder holder, int position) {

        // For an out-of-range position getItem returns null, the binding below is skipped, and the
        // recycled holder keeps whatever it showed before.
        ObjItemLesson obj = getItem(position);
        if (obj != null) {
            holder.tvItemLessonName.setText(obj.getLesson_name());
            // The count is turned into text and placed into the num_of_test format string, so a
            // count of 3 fills that string's placeholder with "3".
            String testCount = context.getString(R.string.num_of_test, String.valueOf(obj.getNumber_of_time_tessed()));

            // Passed lessons get colorPrimary and the check icon, the others get colorAccent and
            // ic_wrong. Both branches tint the icon white so it shows against either background.
            if (obj.isIs_pass()) {
                holder.layoutLessonItem.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                holder.imgStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_correct_check1));
                holder.imgStatus.setColorFilter(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.layoutLessonItem.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                holder.imgStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_wrong));
                holder.imgStatus.setColorFilter(ContextCompat.getColor(context, R.color.white));
            }

            holder.tvItemLessonInfo.setText(testCount);
        }

    }


    @Override
    public int getItemCount() {
        return listLessonLearn.size();
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing when position is below 0 or at
     * least the list size. For example, position 5 in a 5-item list gives null.
     */
    public ObjItemLesson getItem(int position) {
        if (position < 0 || position >= getItemCount())
            return null;
        return listLessonLearn.get(position);
    }

    public class LessonHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutLessonItem)
        CardView layoutLessonItem;

        @BindView(R.id.tvItemLessonName)
        TextView tvItemLessonName;

        @BindView(R.id.tvItemLessonInfo)
        TextView tvItemLessonInfo;

        @BindView(R.id.imgStatus)
        ImageView imgStatus;

        public LessonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed
         * or the data has just changed, and that value is passed to the listener unchanged.
         */
        @OnClick(R.id.layoutLessonItem)
        void onItemClick() {
            onItemClick.onClick(itemView, getAdapterPosition());
        }
    }
}
