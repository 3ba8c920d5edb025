/*
 * Enum singleton that forwards non-fatal exceptions to one optional listener; with no listener
 * set, reports are dropped.
 */
package com.solmero.ttandroid;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public enum NonFatalErrorReporter {

    INSTANCE;

    public interface Listener {
        void onNonFatalException(@NonNull Throwable throwable);
    }

    @Nullable
    public NonFatalErrorReporter.Listener mListener = null;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void reportException(@NonNull final Throwable throwable) {
        // Read once into a local so the null check and the call see the same listener.
        final NonFatalErrorReporter.Listener listener = INSTANCE.mListener;

        if (listener != null) {
            listener.onNonFatalException(throwable);
        }
    }
}
