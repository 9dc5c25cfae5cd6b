/*
 * Holds one notification as parsed from JSON by Gson. The @SerializedName annotations map
 * snake_case keys such as notification_id, create_date and is_read onto camelCase fields. content
 * has no annotation, so its key is the field name itself.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

public class EnNotificationResponse {
    @SerializedName("notification_id")
    private int notificationId;
    private String content;
    @SerializedName("create_date")
    private String createDate;
    /**
     * The field is named read and its getter is isRead(), but the JSON key stays is_read. Removing
     * the annotation would leave this flag false after parsing.
     */
    @SerializedName("is_read")
    private boolean read;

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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
