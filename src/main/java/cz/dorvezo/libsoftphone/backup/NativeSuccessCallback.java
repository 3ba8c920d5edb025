/*
 * Called by the native engine when a backup or restore finished.
 */
package cz.dorvezo.libsoftphone.backup;

import cz.dorvezo.ali.JNI;

@JNI
public interface NativeSuccessCallback {
    @JNI
    void onSuccess();
}
