package com.bralezo.nihongo.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.R;
import com.bralezo.nihongo.data.pref.AppPreferences;
import com.bralezo.nihongo.object.ObjNotifyData;
import com.bralezo.nihongo.object.ObjNotifyTeacherData;
import com.bralezo.nihongo.ui.main.AcMain;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

/**
 * Receives the push messages of the chat topics and the device's FCM token. A message posts a
 * notification, unless it belongs to the conversation that is open; tapping it opens the teacher
 * list with KEY_FCM_NOTIFICATION_DATA, which opens the sender's chat. The token is stored for the
 * next login and device-token update.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "chat";
    private static final String TOPIC_PREFIX = "/topics/";

    @Override
    public void onNewToken(String token) {
        AppPreferences.getInstance().saveFcmToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String from = message.getFrom();
        if (from != null && HongoApp.currentChatTopic != null && from.equals(TOPIC_PREFIX + HongoApp.currentChatTopic)) return;

        // Data: "content" is the text, "teachers" a JSON array of {"username": sender}.
        Map<String, String> data = message.getData();
        ObjNotifyData notifyData = new ObjNotifyData();
        notifyData.setContent(data.get("content"));
        notifyData.setTeachers(new Gson().fromJson(data.get("teachers"), new TypeToken<ArrayList<ObjNotifyTeacherData>>() {}.getType()));
        if (notifyData.getTeachers() == null || notifyData.getTeachers().isEmpty()) return;

        int id = from == null ? 0 : from.hashCode();
        Intent intent = new Intent(this, AcMain.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("KEY_FCM_NOTIFICATION_DATA", notifyData);
        PendingIntent tap = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.title_notification),
                    NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(id, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(notifyData.getContent())
                .setAutoCancel(true)
                .setContentIntent(tap)
                .build());
    }
}
