// Stand-in for the GCM client library (not served; the GCM service itself is gone). It keeps the
// registration state the app reads in shared preferences; register() reaches no push service, so
// no registration id is ever issued.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

public final class GCMRegistrar {
    private static final String PREFS = "com.google.android.gcm";
    private static final String PROPERTY_REG_ID = "regId";
    private static final String PROPERTY_ON_SERVER = "onServer";
    private static final String PROPERTY_ON_SERVER_EXPIRATION = "onServerExpirationTime";
    private static final String PROPERTY_ON_SERVER_LIFESPAN = "onServerLifeSpan";
    public static final long DEFAULT_ON_SERVER_LIFESPAN_MS = 1000 * 3600 * 24 * 7;

    private GCMRegistrar() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    public static void register(Context context, String... senderIds) {
    }

    public static void unregister(Context context) {
        prefs(context).edit().remove(PROPERTY_REG_ID).apply();
    }

    public static String getRegistrationId(Context context) {
        return prefs(context).getString(PROPERTY_REG_ID, "");
    }

    public static boolean isRegistered(Context context) {
        return getRegistrationId(context).length() > 0;
    }

    public static void setRegisteredOnServer(Context context, boolean flag) {
        long expiration = System.currentTimeMillis() + prefs(context).getLong(PROPERTY_ON_SERVER_LIFESPAN, DEFAULT_ON_SERVER_LIFESPAN_MS);
        prefs(context).edit().putBoolean(PROPERTY_ON_SERVER, flag).putLong(PROPERTY_ON_SERVER_EXPIRATION, expiration).apply();
    }

    public static boolean isRegisteredOnServer(Context context) {
        SharedPreferences p = prefs(context);
        boolean onServer = p.getBoolean(PROPERTY_ON_SERVER, false);
        long expiration = p.getLong(PROPERTY_ON_SERVER_EXPIRATION, -1);
        return onServer && (expiration < 0 || System.currentTimeMillis() <= expiration);
    }

    public static void setRegisterOnServerLifespan(Context context, long lifespan) {
        prefs(context).edit().putLong(PROPERTY_ON_SERVER_LIFESPAN, lifespan).apply();
    }
}
