/*
 * Static pass-throughs to Timber's debug, warning and error logging; w and e take their arguments
 * in opposite orders.
 */
package com.bralezo.nihongo.utils;

import timber.log.Timber;

public class Logger {

    public static void d(String message) {
        Timber.d(message);
    }

    public static void w(String message, Throwable t) {
        Timber.w(t, message);
    }

    public static void e(Throwable t, String message) {
        Timber.e(t, message);
    }
}
