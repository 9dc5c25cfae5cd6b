/*
 * Holds one notification as the client lists it: id, text, creation date and a read flag, each
 * with a plain getter and setter.
 */
package com.bralezo.nihongo.object;

public class ObjNotificationResponse {
    private int notificationId;
    private String content;
    /**
     * Kept as text; no parsing or format check happens here.
     */
    private String createDate;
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

    /**
     * The boolean getter takes the is prefix and is false until set.
     */
    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
