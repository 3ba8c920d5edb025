/*
 * Manages the main encryption key through the strategy that KeyStoreStrategyHolder picks for a
 * context, and passes the key to native code. Creation and loading both delegate to that strategy.
 * transferKeyToNative copies a loaded key into the shared direct buffer that native code reads,
 * and clearTransferredKey zeroes and drops that buffer. The heap array that held the loaded key is
 * zeroed before transferKeyToNative returns.
 */
package cz.dorvezo.ali;

import android.content.Context;

import cz.dorvezo.ali.crypto.KeyStoreStrategyHolder;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The AndroidKeyStore class is responsible for managing the Android KeyStore for encryption key operations.
 */
public final class AndroidKeyStore {

    private static final Log LOG = new Log(AndroidKeyStore.class);
    private static final KeyStoreStrategyHolder KEY_STORE_STRATEGY_HOLDER = new KeyStoreStrategyHolder();

    /**
     * Direct buffer holding the key transferred to native code; accessed via JNI.
     */
    @SuppressWarnings("unused")
    @JNI
    private static ByteBuffer SECURE_SHARED_BYTE_BUFFER = null;

    /**
     * Direct byte buffers are not managed by the VM, so overwrite them with zeros.
     */
    @JNI
    private static void clearTransferredKey() {
        try {
            if (SECURE_SHARED_BYTE_BUFFER != null) {
                // Rewinding first makes the zero loop cover the whole buffer from index 0,
                // wherever the last access left the position. Any throwable is logged instead of
                // propagating to the JNI caller.
                SECURE_SHARED_BYTE_BUFFER.rewind();
                while (SECURE_SHARED_BYTE_BUFFER.hasRemaining()) {
                    SECURE_SHARED_BYTE_BUFFER.put((byte) 0);
                }
                // Dropping the reference after zeroing makes a second clear a no-op.
                SECURE_SHARED_BYTE_BUFFER = null;
            }
        } catch (Throwable throwable) {
            LOG.error("Failed to clear transferred key: %s", throwable);
        }
    }


    /**
     * Creates the main encryption key in the Android KeyStore.
     *
     * @param context The Android application context
     * @throws Throwable If any error occurred during key creation
     */
    public static void createMainEncryptionKey(Context context) throws Throwable {
        long begin = System.currentTimeMillis();
        try {
            KEY_STORE_STRATEGY_HOLDER.getKeyStoreStrategy(context).createMainEncryptionKey(context);
        } finally {
            // This sits in finally, so the duration is logged even when key creation throws.
            LOG.info("Key generation took %d ms", System.currentTimeMillis() - begin);
        }
    }

    /**
     * Transfers the requested key to native code.
     * The native code must explicitly request this via a JNI call.
     */
    @SuppressWarnings("unused")
    @JNI
    private static boolean transferKeyToNative() {
        byte[] keyBytes = null;
        try {
            // Wipes any key left from an earlier transfer first, so a failed or rejected load
            // never leaves a stale key in the shared buffer.
            clearTransferredKey();
            keyBytes = tryLoadMainEncryptionKey(AndroidUtil.getContext());
            if (keyBytes == null) {
                return false;
            }
            // Only 32-byte keys are accepted
            if (keyBytes.length != 32) {
                return false;
            }
            // allocateDirect places the key outside the managed heap, where native code can
            // address it directly.
            SECURE_SHARED_BYTE_BUFFER = ByteBuffer.allocateDirect(keyBytes.length);
            SECURE_SHARED_BYTE_BUFFER.put(keyBytes);
            return true;
        } catch (Throwable throwable) {
            LOG.error("Failed to transfer key to native: %s", throwable);
        } finally {
            // Runs on every path, including the early returns and the catch, so the loaded heap
            // copy is always overwritten.
            if (keyBytes != null) {
                Arrays.fill(keyBytes, (byte) 0);
            }
        }
        return false;
    }

    /**
     * Loads the main encryption key from accessible storage, if it exists.
     *
     * @param context The Android application context
     * @return The main encryption key as a byte array, or null if it doesn't exist
     * @throws Throwable If any error occurred during key loading
     */
    // NOTE: Make sure to call Arrays.fill(keyBytes, (byte) 0); to overwrite the key in the
    // memory as soon as possible, to prevent it from lingering there.
    private static byte[] tryLoadMainEncryptionKey(Context context) throws Throwable {
        return KEY_STORE_STRATEGY_HOLDER.getKeyStoreStrategy(context).tryLoadMainEncryptionKey(context);
    }
}
