/*
 * Shows notifications as cards. Each row renders the notification content as HTML, a creation time
 * reparsed and reformatted through CommonUtils, and a background colour that marks it as read or
 * unread. A tap goes through the holder to OnItemClick with the notification object and its layout
 * position, but only once a listener is set. updateListInfo swaps the whole list and redraws every
 * row, while setReadNotify marks one notification as read in place and redraws only that row.
 */
package com.bralezo.nihongo.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralezo.nihongo.R;
import com.bralezo.nihongo.object.ObjNotificationResponse;
import com.bralezo.nihongo.utils.CommonUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends
        RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * Held by reference, so setReadNotify's changes to the read flag also show in the caller's
     * list objects.
     */
    private List<ObjNotificationResponse> listNotification;
    private OnItemClick onItemClick;
    private Context context;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    public interface OnItemClick {
        void onClick(ObjNotificationResponse objNotificationResponse, int position);
    }


    public NotificationAdapter(Context context, List<ObjNotificationResponse> listNotification) {
        this.context = context;
        this.listNotification = listNotification;
    }


    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);
        return new NotificationAdapter.ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 int position) {
        ObjNotificationResponse notificationDTO = getItem(position);
        if (notificationDTO != null) {

            // From API 24 (N) the fromHtml overload that takes a mode is used, and older devices
            // use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvNotification.setText(Html.fromHtml(notificationDTO.getContent(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.tvNotification.setText(Html.fromHtml(notificationDTO.getContent()));
            }

            String dateCreate = notificationDTO.getCreateDate();
            // Stays empty if parsing fails, so the row still shows the notification_created_date
            // text, just with an empty time.
            String formatTime = "";

            try {
                // parseDateTimeByServer throws ParseException on text it cannot parse, which skips
                // the formatting step.
                Date dateTime = CommonUtils.parseDateTimeByServer(dateCreate);
                formatTime = CommonUtils.formatDateByServer(dateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            holder.tvNotificationTime.setText(context.getString(R.string.notification_created_date, formatTime));

            // The read flag picks between card_notify_read and card_notify_unread, and
            // setReadNotify relies on a rebind to switch the colour.
            if (notificationDTO.isRead()) {
                holder.layoutNotification.setCardBackgroundColor(ContextCompat.getColor(context, R.color.card_notify_read));
            } else {
                holder.layoutNotification.setCardBackgroundColor(ContextCompat.getColor(context, R.color.card_notify_unread));
            }
        }

    }

    /**
     * Unlike a bounds-checked lookup, this throws for an out-of-range position, so the null check
     * in onBindViewHolder only catches null entries.
     */
    private ObjNotificationResponse getItem(int position) {
        return listNotification.get(position);
    }

    @Override
    public int getItemCount() {
        return listNotification.size();
    }


    public class ViewHolder extends
            RecyclerView.ViewHolder {

        @BindView(R.id.layoutNotification)
        CardView layoutNotification;

        @BindView(R.id.tvNotification)
        TextView tvNotification;

        @BindView(R.id.tvNotificationTime)
        TextView tvNotificationTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.layoutNotification)
        void carViewClick() {
            // A tap before setOnItemClick has been called is ignored.
            if (onItemClick != null) {
                onItemClick.onClick(getItem(getLayoutPosition()), getLayoutPosition());
            }
        }
    }


    /**
     * Replaces the reference rather than the contents, and notifyDataSetChanged then rebinds every
     * visible row. The new list must not be null, because getItemCount calls size on it.
     */
    public void updateListInfo(List<ObjNotificationResponse> listItem) {
        this.listNotification = listItem;
        NotificationAdapter.this.notifyDataSetChanged();
    }


    /**
     * Scans in order and stops at the first matching id. For example, id 7 found at index 2 sets
     * item 2 as read and notifyItemChanged(2) redraws it with the read colour. An unknown id
     * changes nothing and triggers no redraw.
     */
    public void setReadNotify(int notificationId) {
        if (listNotification == null)
            return;

        for (int i = 0; i < listNotification.size(); i++) {
            if (notificationId == listNotification.get(i).getNotificationId()) {
                listNotification.get(i).setRead(true);
                this.notifyItemChanged(i);
                break;
            }
        }


    }

}
