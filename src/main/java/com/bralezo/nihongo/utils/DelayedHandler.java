package com.bralezo.nihongo.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task once on the main thread, a fixed delay after start(). Starting again restarts the
 * delay; stop() cancels a pending run.
 */
public class DelayedHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;
    private final long delayMs;

    public DelayedHandler(Runnable task, long delayMs) {
        this.task = task;
        this.delayMs = delayMs;
    }

    public void start() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMs);
    }

    public void stop() {
        handler.removeCallbacks(task);
    }
}
