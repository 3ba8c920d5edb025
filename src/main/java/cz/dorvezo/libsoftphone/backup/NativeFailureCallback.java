/*
 * Called by the native engine when a backup or restore failed, with the engine's error text.
 */
package cz.dorvezo.libsoftphone.backup;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.JNI;

@JNI
public interface NativeFailureCallback {
    @JNI
    void onFailure(@NonNull String error);
}
