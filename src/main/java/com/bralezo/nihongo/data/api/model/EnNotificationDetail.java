/*
 * Single notification with id, content, type and the unread total sent with it; notification_id
 * and total_unread are mapped by @SerializedName.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

public class EnNotificationDetail {
    @SerializedName("notification_id")
    private int notificationId;
    private String content;
    private String type;
    /**
     * totalUnread is a count carried with this notification, not derived from it; nothing here
     * changes it when the notification is read.
     */
    @SerializedName("total_unread")
    private int totalUnread;

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTotalUnread() {
        return totalUnread;
    }

    public void setTotalUnread(int totalUnread) {
        this.totalUnread = totalUnread;
    }
}
