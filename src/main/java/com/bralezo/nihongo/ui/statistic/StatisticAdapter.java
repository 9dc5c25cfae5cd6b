/*
 * Shows statistic rows in a RecyclerView, one row per entry with its date and formatted study
 * time. The adapter holds the caller's list object itself, and getData hands that same list back,
 * so callers edit it in place and must then call notifyDataSetChanged.
 */
package com.bralezo.nihongo.ui.statistic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnStatistic;
import com.bralezo.nihongo.utils.CommonUtils;

import java.util.List;

public class StatisticAdapter extends RecyclerView.Adapter<StatisticAdapter.ViewHolder> {

  private List<EnStatistic> data;
  private Context context;

  public StatisticAdapter(List<EnStatistic> data) {
    this.data = data;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // context stays null until the first row view is created.
    context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.statistic_row, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {

    EnStatistic item = data.get(position);
    holder.tvDate.setText(item.getDate());

    String time = CommonUtils.normalTimeByMMss(item.getStudyTime());
    holder.tvTime.setText(time);
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  public List<EnStatistic> getData() {
    return data;
  }

  /**
   * Each holder finds its two text views once, so binding only sets text.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    public TextView tvDate;
    public TextView tvTime;

    public ViewHolder(View itemView) {
      super(itemView);
      tvDate = itemView.findViewById(R.id.statistic_row_date);
      tvTime = itemView.findViewById(R.id.statistic_row_time);
    }
  }
}
