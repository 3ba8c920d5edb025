package com.sylelio.newservice.mgrservicelets;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Typed access to the app's default shared preferences, for the preference managers.
 */
public class SharedPrefsUtils {

    private SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Null when the key is absent. */
    public String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /** A null value removes the key. */
    public void setStringNullSafe(Context context, String key, String value) {
        if (value == null) {
            prefs(context).edit().remove(key).commit();
        } else {
            prefs(context).edit().putString(key, value).commit();
        }
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    /** 0 when the key is absent. */
    public int getInteger(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public void setInteger(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    /** Null when the key is absent. */
    public Long getLong(Context context, String key) {
        SharedPreferences p = prefs(context);
        return p.contains(key) ? p.getLong(key, 0) : null;
    }

    public void setLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }

    /** Two lower-case hex digits a byte, e.g. {1, -1} gives "01ff". */
    public String bytesArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16));
            sb.append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public byte[] hexStringToByteArray(String s) {
        byte[] data = new byte[s.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ((Character.digit(s.charAt(2 * i), 16) << 4) + Character.digit(s.charAt(2 * i + 1), 16));
        }
        return data;
    }
}
