package com.bralezo.nihongo.services;

import android.app.IntentService;
import android.content.Intent;

import com.bralezo.nihongo.HongoApp;
import com.bralezo.nihongo.data.DataManager;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Sends one lesson-history record (lesson id, start and end time of learning) per start, on the
 * service's worker thread, and stops when the queue is empty.
 */
public class InsertHistoryService extends IntentService {

    @Inject
    DataManager dataManager;

    public InsertHistoryService() {
        super("InsertHistoryService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((HongoApp) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            dataManager.insertLessonHistory(intent.getStringExtra("KEY_LESSON_ID"),
                    intent.getStringExtra("KEY_TIME_START_LEARNING"),
                    intent.getStringExtra("KEY_TIME_END_LEARNING")).blockingGet();
        } catch (Exception e) {
            Timber.e(e, "Insert lesson history failed");
        }
    }
}
