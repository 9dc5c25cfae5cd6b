/*
 * Feeds streaming schedule items into a RecyclerView, one row per item, showing its start time as
 * hours and minutes alongside its name. updateScheduleData replaces the whole list reference. Row
 * taps pass through the holder to the listener set by setOnItemClick, which receives the adapter,
 * the item and its position.
 */
package com.bralezo.nihongo.ui.streaming;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.ObjStreaming;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class StreamingOnlineListAdapter extends RecyclerView.Adapter<StreamingOnlineListAdapter.ViewHolderStreamingOnline> {

    /**
     * May be null, and getItemCount treats null as empty. The list is held by reference, so
     * changes made elsewhere appear only after the next notify.
     */
    private List<ObjStreaming> listData;
    private Context context;
    private OnItemClick onItemClick;

    public StreamingOnlineListAdapter(Context context, List<ObjStreaming> listData) {
        this.context = context;
        this.listData = listData;
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolderStreamingOnline onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_streaming_online_list, parent, false);
        return new ViewHolderStreamingOnline(v);
    }

    @Override
    public void onBindViewHolder(ViewHolderStreamingOnline holder, int position) {
        // getItem returns null for an out-of-range position. In that case the row keeps whatever
        // text a previous bind left in it.
        ObjStreaming mo = getItem(position);
        if (mo != null){
            holder.tvTime.setText(convertScheduleTime(mo.getTime_start()));
            holder.tvContent.setText(mo.getName());
        }
    }

    /**
     * Expects "dd/MM/yyyy HH:mm:ss" input and keeps only the time, so a start ending in "09:30:00"
     * shows as "09:30". Null or empty input gives an empty string, and unparseable text gives
     * "--:--".
     */
    private String convertScheduleTime(String scheduleTime){
        if (TextUtils.isEmpty(scheduleTime))
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        SimpleDateFormat sdfOutput = new SimpleDateFormat("HH:mm", Locale.US);
        try{
            Date date = sdf.parse(scheduleTime);
            return sdfOutput.format(date);
        }catch (Exception v){
            Timber.e(v, "Passer date exception");
            return "--:--";
        }
    }

    @Override
    public int getItemCount() {
        if (listData == null)
            return 0;
        return listData.size();
    }

    public ObjStreaming getItem(int pos){
        // The bounds check makes a stale position, or -1 from a detached holder, yield null
        // instead of throwing.
        if (pos < 0 || pos >= getItemCount())
            return null;
        return listData.get(pos);
    }

    public void updateScheduleData(List<ObjStreaming> listData){
        // A null argument is ignored, and the current rows stay.
        if (listData == null)
            return;
        this.listData = listData;
        // Redraws every row, with no per-item change animation.
        notifyDataSetChanged();
    }

    public class ViewHolderStreamingOnline extends RecyclerView.ViewHolder{
        @BindView(R.id.tvContent)
        AppCompatTextView tvContent;
        @BindView(R.id.tvTime)
        AppCompatTextView tvTime;

        public ViewHolderStreamingOnline(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.cardViewItem})
        void onItemClick(){
            // getAdapterPosition can be -1 if the row left the adapter before the tap was handled.
            // The listener then receives a null item with a position of -1.
            if (onItemClick != null){
                onItemClick.onClick(StreamingOnlineListAdapter.this, getItem(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    public interface OnItemClick{
        void onClick(StreamingOnlineListAdapter adapter, ObjStreaming item, int pos);
    }
}
