package com.bralezo.nihongo.services;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

/**
 * Subscribes this device to the push-message topics that the server lists for the user.
 */
public class FcmSubcriberTopic {

    public static void newService(Context context, List<String> topics) {
        if (topics == null) return;
        for (String topic : topics) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
    }
}
