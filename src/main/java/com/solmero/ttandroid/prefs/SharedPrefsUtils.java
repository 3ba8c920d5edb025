package com.solmero.ttandroid.prefs;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Helpers for preference names and values: hex encoding of bytes, and preference names built from
 * an encrypted key.
 */
public final class SharedPrefsUtils {

    private SharedPrefsUtils() {
    }

    /**
     * For example {0x0f, (byte) 0xa0} gives "0fa0".
     */
    @NonNull
    public static String bytesArrayToHexString(@NonNull byte[] bytes) {
        final StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Inverse of {@link #bytesArrayToHexString}; an odd trailing digit is ignored.
     */
    @NonNull
    public static byte[] hexStringToByteArray(@NonNull String hex) {
        final byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * The key encrypted with crypto, in a form that is valid in a file name: the characters of the
     * Base64 alphabet that a file name can't hold are replaced.
     */
    @NonNull
    public static String getSecureValidKey(@NonNull AbsCrypto crypto, String key) throws Exception {
        final String encrypted = crypto.encrypt(key);
        return encrypted.trim().replace('/', '_').replace('+', '-').replace("=", "");
    }
}
