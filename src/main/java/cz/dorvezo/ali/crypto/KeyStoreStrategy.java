/*
 * A way of keeping the 32-byte main encryption key: create it once, load it later (null when
 * there is none to load).
 */
package cz.dorvezo.ali.crypto;

import android.content.Context;

import androidx.annotation.Nullable;

public interface KeyStoreStrategy {
    void createMainEncryptionKey(Context context) throws Throwable;

    @Nullable
    byte[] tryLoadMainEncryptionKey(Context context) throws Throwable;
}
