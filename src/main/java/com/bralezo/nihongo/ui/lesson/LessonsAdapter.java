/*
 * Binds a list of lessons into RecyclerView rows showing name, title and creation date, and picks
 * text colours and a row background from each lesson's status string. The context is captured from
 * the parent when a row is created and then reused when binding, so binding depends on
 * onCreateViewHolder having run first.
 */
package com.bralezo.nihongo.ui.lesson;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnLesson;

import java.util.List;

public class LessonsAdapter extends RecyclerView.Adapter {

    private List<EnLesson> data;
    /**
     * Set only in onCreateViewHolder from the parent view; onBindViewHolder reads it to resolve
     * colours.
     */
    private Context context;

    public LessonsAdapter(List<EnLesson> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.lesson_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EnLesson enLesson = data.get(position);

        ViewHolder vh = (ViewHolder) holder;
        vh.tvName.setText(enLesson.getName());
        vh.tvTitle.setText(enLesson.getTitle());
        vh.tvDate.setText(enLesson.getDateCreate());
        // Switching on a String needs a non-null status; "LEARN" and "PASSED" get their own
        // styles, and any other value takes the default branch, which is written first but is only
        // taken when no case matches.
        switch (enLesson.getStatus()) {
            default:
                vh.tvName.setTextColor(context.getResources().getColor(R.color.lesson_row_can_not_name));
                vh.tvTitle.setTextColor(context.getResources().getColor(R.color.lesson_row_can_not_title));
                vh.tvDate.setTextColor(context.getResources().getColor(R.color.lesson_row_can_not_title));
                vh.itemView.setBackgroundResource(R.drawable.bg_lesson_row_not_start);
                break;
            case "LEARN":
                vh.tvName.setTextColor(context.getResources().getColor(R.color.lesson_row_learning_name));
                vh.tvTitle.setTextColor(context.getResources().getColor(R.color.lesson_row_learning_title));
                vh.tvDate.setTextColor(context.getResources().getColor(R.color.lesson_row_learning_title));
                vh.itemView.setBackgroundResource(R.drawable.bg_lesson_row_learning);
                break;
            case "PASSED":
                vh.tvName.setTextColor(context.getResources().getColor(R.color.lesson_row_done_name));
                vh.tvTitle.setTextColor(context.getResources().getColor(R.color.lesson_row_done_title));
                vh.tvDate.setTextColor(context.getResources().getColor(R.color.lesson_row_done_title));
                vh.itemView.setBackgroundResource(R.drawable.bg_lesson_row_done);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the same list given to the constructor, so changes made through it appear only after
     * the adapter is notified.
     */
    public List<EnLesson> getData() {
        return data;
    }

    /**
     * Looks up the three text views once per inflated row, so binding does not search the view
     * tree each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvTitle, tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDate = itemView.findViewById(R.id.tv_date);
        }

    }
}
