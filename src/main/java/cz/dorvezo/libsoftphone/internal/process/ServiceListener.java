/*
 * Told when a privilege's service could not be bound, was bound, or was unbound.
 */
package cz.dorvezo.libsoftphone.internal.process;

import android.content.ComponentName;

import androidx.annotation.NonNull;

interface ServiceListener {
    void onFailedBind(@NonNull ComponentName name, @NonNull Throwable e);

    default void onSuccessfulBind(@NonNull ComponentName name) {
    }

    default void onUnbind(@NonNull ComponentName name) {
    }
}
