/*
 * Plugs into Timber as a tree that sends each accepted message, joined with its tag and any
 * throwable's stack trace, to the Crashlytics log.
 */
package com.solmero.analytics.log;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/**
 * Forwards log statements of priority INFO and above to Firebase Crashlytics.
 */
public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        // A null tag or message shows up as the text "null" through string concatenation.
        FirebaseCrashlytics.getInstance().log(tag + ": " + message + "\n" +
                Log.getStackTraceString(throwable));
    }

    @Override
    protected boolean isLoggable(@Nullable String tag, int priority) {
        return priority >= Log.INFO;
    }
}
