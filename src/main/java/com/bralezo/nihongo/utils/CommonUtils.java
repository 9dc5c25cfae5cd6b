/*
 * Static helpers used by the screens: login teardown, email and network checks, the device id,
 * conversion between Date values and the server's day-first date strings, and second counts shown
 * as clock text. The only shared state is the two pattern constants.
 */
package com.bralezo.nihongo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;

import com.facebook.login.LoginManager;
import com.bralezo.nihongo.HongoApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {
    /**
     * Day first, then month, then a four-digit year, e.g. "05/03/2024"; the date-time pattern adds
     * a 24-hour time.
     */
    private static final String SERVER_DATE = "dd/MM/yyyy";
    private static final String SERVER_DATE_TIME = "dd/MM/yyyy HH:mm:ss";

    /**
     * Ends the Facebook session and the process's login; the stored token stays, for the login screen
     * to resume. It opens no screen; the caller does.
     */
    public static void logout(Context context) {
        LoginManager.getInstance().logOut();
        HongoApp.isLogin = false;
    }

    public static boolean isEmailValid(String email) {
        // Null or empty input returns false before the pattern is applied.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no active network, which counts as offline.
        return info != null && info.isConnected();
    }

    public static String formatDateByServer(Date date) {
        // A new SimpleDateFormat on each call, because the class is not thread-safe; Locale.US
        // keeps the digits ASCII.
        return new SimpleDateFormat(SERVER_DATE, Locale.US).format(date);
    }

    public static Date parseDateByServer(String date) throws ParseException {
        // Throws ParseException on text whose start does not fit the pattern; parsing is lenient
        // by default, so "32/01/2024" rolls over to the next month.
        return new SimpleDateFormat(SERVER_DATE, Locale.US).parse(date);
    }

    public static String formatDateTimeByServer(Date date) {
        return new SimpleDateFormat(SERVER_DATE_TIME, Locale.US).format(date);
    }

    public static Date parseDateTimeByServer(String dateTime) throws ParseException {
        return new SimpleDateFormat(SERVER_DATE_TIME, Locale.US).parse(dateTime);
    }

    /**
     * Seconds as "mm:ss", e.g. "754" gives "12:34"; minutes go past 59 when needed.
     */
    public static String normalTimeByMMss(String seconds) {
        long s = toSeconds(seconds);
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * Seconds as "HH:mm:ss", e.g. "3754" gives "01:02:34".
     */
    public static String normalTimeByHHMMss(String seconds) {
        long s = toSeconds(seconds);
        // Hours are not capped, e.g. "90000" gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private static long toSeconds(String seconds) {
        // Null or empty counts as 0 and surrounding spaces are trimmed; any other non-numeric text
        // throws NumberFormatException.
        return TextUtils.isEmpty(seconds) ? 0 : Long.parseLong(seconds.trim());
    }
}
