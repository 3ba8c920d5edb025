/*
 * Keeps the 32-byte main key as plain bytes in the app-private file "_key_persistent". Creating it
 * generates random bytes, writes them and then wipes the in-memory copy, and loading reads the
 * bytes back. Each create call overwrites whatever the file held, and the public loader reports
 * any load failure as null instead of an exception.
 */
package cz.dorvezo.ali.crypto;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * NOTE: This class is not secure, it doesn't use any crypto primitives, it just stores/loads a
 * randomly generated key in the application's storage.
 */
public final class DumbDeviceWithoutPlayServicesKeyStoreStrategy implements KeyStoreStrategy {

    private static byte[] loadPersistedKey(Context context) throws IOException {
        try (InputStream inputStream = context.openFileInput("_key_persistent")) {
            byte[] keyBytes = new byte[32];
            // A single read must return all 32 bytes; a shorter file, or a stream that delivers
            // fewer bytes in one call, throws, and tryLoadMainEncryptionKey turns that into null.
            if (inputStream.read(keyBytes) == 32) {
                return keyBytes; // Successfully read the key
            } else {
                throw new IOException("Failed to read the key");
            }
        }
    }

    private static void persistGeneratedKey(Context context, byte[] key) throws IOException {
        try (OutputStream outputStream = context.openFileOutput("_key_persistent", Context.MODE_PRIVATE)) {
            outputStream.write(key);
        }
    }

    @Override
    public void createMainEncryptionKey(Context context) throws Throwable {
        // Null until generation succeeds, so the finally block wipes only a key that exists, and
        // it still runs when writing the file fails.
        byte[] keyBytes = null;
        try {
            keyBytes = RandomBytesGenerator.generateAESKey(32);
            persistGeneratedKey(context, keyBytes);
        } finally {
            if (keyBytes != null) {
                Arrays.fill(keyBytes, (byte) 0);
            }
        }
    }

    @Nullable
    @Override
    public byte[] tryLoadMainEncryptionKey(Context context) throws Throwable {
        try {
            return loadPersistedKey(context);
        } catch (Throwable e) {
            return null;
        }
    }
}
