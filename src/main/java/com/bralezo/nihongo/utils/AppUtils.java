package com.bralezo.nihongo.utils;

import android.os.Build;

public class AppUtils {

    /**
     * True when the device runs the given API level or a later one.
     */
    public static boolean checkAPILevel(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
