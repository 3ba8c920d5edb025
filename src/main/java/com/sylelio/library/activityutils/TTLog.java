package com.sylelio.library.activityutils;

import android.util.Log;

/**
 * Verbose logging for the app. Messages go to logcat under the app's tag (the tag getLogText
 * filters on); the two-argument forms log under the tag they are given.
 */
public class TTLog {
    private static final String APP_NAME = "SolmeRo";

    public static String getAppName() {
        return APP_NAME;
    }

    public static void v(String msg) {
        Log.v(APP_NAME, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void v(Throwable t) {
        Log.v(APP_NAME, String.valueOf(t), t);
    }

    public static void v(String msg, Throwable t) {
        Log.v(APP_NAME, String.valueOf(msg), t);
    }

    /** Logs the message with the stack trace of the caller, to find where a bad value came from. */
    public static void vStackTraceToCrashlyticsAndLogcat(String msg) {
        Log.v(APP_NAME, msg, new Throwable(msg));
    }
}
