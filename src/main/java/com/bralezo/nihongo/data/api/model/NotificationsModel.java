/*
 * Wraps a list of EnNotificationResponse items; it does not implement IResponse, and the getter
 * returns the stored list itself.
 */
package com.bralezo.nihongo.data.api.model;

import java.util.List;

public class NotificationsModel {
    private List<EnNotificationResponse> notifications;

    public List<EnNotificationResponse> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<EnNotificationResponse> notifications) {
        this.notifications = notifications;
    }
}
