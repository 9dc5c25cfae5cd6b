/*
 * RecyclerView adapter over a caller-owned list of EnStatisticDetail rows, each showing a name and
 * title, styled as done or still learning according to getIsPass. The list is held by reference
 * and exposed through getData. Callers change rows by mutating that list and then calling a notify
 * method, as FrStatisticDetail does.
 */
package com.bralezo.nihongo.ui.statisticdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnStatisticDetail;

import java.util.List;

public class StatisticDetailAdapter extends RecyclerView.Adapter {
    /**
     * Taken from the parent in onCreateViewHolder and used during binding to look up colors; it
     * stays null until the first holder is created.
     */
    private Context context;
    private List<EnStatisticDetail> data;

    public StatisticDetailAdapter(List<EnStatisticDetail> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();

        View view = LayoutInflater.from(context)
                .inflate(R.layout.statistic_detail_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EnStatisticDetail lesson = data.get(position);
        ViewHolder vh = (ViewHolder) holder;

        vh.tvName.setText(lesson.getName());
        vh.tvTitle.setText(lesson.getTitle());

        // Both branches set both colors and the background, so a recycled holder never keeps the
        // previous row's style.
        if (lesson != null && lesson.getIsPass()) {
            vh.tvName.setTextColor(context.getResources().getColor(R.color.lesson_row_done_name));
            vh.tvTitle.setTextColor(context.getResources().getColor(R.color.lesson_row_done_title));
            vh.itemView.setBackgroundResource(R.drawable.bg_lesson_row_done);
        } else {
            vh.tvName.setTextColor(context.getResources().getColor(R.color.lesson_row_learning_name));
            vh.tvTitle.setTextColor(context.getResources().getColor(R.color.lesson_row_learning_title));
            vh.itemView.setBackgroundResource(R.drawable.bg_lesson_row_learning);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so it reflects any change made through getData.
        return data.size();
    }

    public List<EnStatisticDetail> getData() {
        return data;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvTitle;

        public ViewHolder(View item) {
            super(item);
            tvName = item.findViewById(R.id.tv_name);
            tvTitle = item.findViewById(R.id.tv_title);
        }
    }
}
