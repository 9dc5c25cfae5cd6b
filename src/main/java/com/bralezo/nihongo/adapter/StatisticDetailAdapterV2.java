/*
 * Shows per-lesson study statistics as cards. Each card has the lesson name, a study time
 * formatted by CommonUtils.normalTimeByMMss, and a pass or fail colour and icon. Rows are inflated
 * with the adapter's own context. updateListData refreshes the rows either by refilling the held
 * list or by replacing it.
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

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.api.model.EnStatisticDetail;
import com.bralezo.nihongo.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StatisticDetailAdapterV2 extends RecyclerView.Adapter<StatisticDetailAdapterV2.ViewHolder> {
    private List<EnStatisticDetail> data;
    private Context context;

    public StatisticDetailAdapterV2(List<EnStatisticDetail> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.statistic_details_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The local name data shadows the field. There is no bounds check here, so position must
        // lie within the list.
        EnStatisticDetail data = this.data.get(position);
        if (data != null) {
            holder.tvItemLessonName.setText(data.getName());
            // The study time is formatted, logged through Timber, then placed into the
            // statistic_detail_study_time string.
            String learnTime = CommonUtils.normalTimeByMMss(data.getStudyTime());
            Timber.i("Lesson time: " + learnTime );
            holder.tvItemLessonTime.setText(context.getString(R.string.statistic_detail_study_time, learnTime));

            // Passed lessons get colorPrimary with the check icon, others colorAccent with
            // ic_wrong, and the icon is tinted white in both cases.
            if (data.getIsPass()) {
                holder.cardItem.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                holder.imgStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_correct_check1));
                holder.imgStatus.setColorFilter(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.cardItem.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                holder.imgStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_wrong));
                holder.imgStatus.setColorFilter(ContextCompat.getColor(context, R.color.white));
            }


        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null argument installs a fresh empty list. Otherwise the held list is cleared and refilled
     * with the items of results, so the list given to the constructor is changed in place and must
     * be mutable. For example, held [a, b] and results [c] leave held as [c].
     */
    public void updateListData(List<EnStatisticDetail> results) {
        if (results == null) {
            this.data = new ArrayList<>();
        } else if (results != data) {
            data.clear();
            data.addAll(results);
        }

        notifyDataSetChanged();
    }

    /**
     * Holds the bound row views only and has no click handling.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardItem)
        CardView cardItem;

        @BindView(R.id.tvItemLessonName)
        TextView tvItemLessonName;

        @BindView(R.id.tvItemLessonTime)
        TextView tvItemLessonTime;

        @BindView(R.id.imgStatus)
        ImageView imgStatus;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
