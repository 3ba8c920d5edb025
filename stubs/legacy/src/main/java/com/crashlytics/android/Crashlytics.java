// Stand-in for Fabric Crashlytics (not served): the legacy app only starts it and sets keys that
// would be attached to crash reports. Here the keys are kept in memory and no report is sent.
package com.crashlytics.android;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Crashlytics {
    private static final Map<String, Object> keys = new ConcurrentHashMap<>();

    public static void start(Context context) {
    }

    public static void setString(String key, String value) {
        if (key != null && value != null) keys.put(key, value); else if (key != null) keys.remove(key);
    }

    public static void setInt(String key, int value) {
        keys.put(key, value);
    }

    public static void setBool(String key, boolean value) {
        keys.put(key, value);
    }
}
