package com.bralezo.nihongo.utils.evenbus;

import android.os.Bundle;

/**
 * EventBus event. Actions: 1 unread notification count changed, 2 profile changed, 3 notification
 * read (KEY_NOTIFICATION_ID), 4 back from an exam to the lessons (KEY_LESSON_ID, KEY_LESSON_NAME).
 */
public class MessageEvent {
    private int action;
    private Bundle data;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public Bundle getData() {
        return data;
    }

    public void setData(Bundle data) {
        this.data = data;
    }
}
