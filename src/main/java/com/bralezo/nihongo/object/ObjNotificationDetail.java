/*
 * Holds one notification's id, text and type plus an unread count, as plain mutable fields with
 * one getter and setter each; nothing is checked or derived here.
 */
package com.bralezo.nihongo.object;

public class ObjNotificationDetail {
    private int notificationId;
    private String content;
    private String type;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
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
