/*
 * Chooses which KeyStoreStrategy to hand out and remembers the choice in the app-private file
 * "_key_mode", stored as the SHA-256 hash of the enum constant's name. A persisted KEY_MASTER is
 * reused without further checks. A missing, unreadable or DUMB_DEVICE_WITHOUT_PLAY_SERVICES record
 * triggers a fresh capability test, and its result is written back. Play Services availability
 * alone selects KEY_MASTER; otherwise a throwaway key pair generation decides.
 */
package cz.dorvezo.ali.crypto;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import cz.dorvezo.commons.util.ByteUtil;
import cz.dorvezo.commons.util.HashUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class KeyStoreStrategyFactory {

    private enum KeyStoreStrategyType {

        KEY_MASTER,
        DUMB_DEVICE_WITHOUT_PLAY_SERVICES;

        /**
         * A 32-byte SHA-256 digest of name(), computed once per constant; it is the exact content
         * written to the mode file and compared against it.
         */
        private final byte[] mSecureBytes;

        KeyStoreStrategyType() {
            mSecureBytes = HashUtil.hash(HashUtil.Algorithm.SHA256, name().getBytes(StandardCharsets.UTF_8));
        }

        public byte[] toSecureBytes() {
            return mSecureBytes;
        }

        /**
         * Matches by content in declaration order; any other byte array, including an empty or
         * truncated file, throws.
         */
        public static KeyStoreStrategyType fromSecureBytes(byte[] secureBytes) {
            for (KeyStoreStrategyType value : KeyStoreStrategyType.values()) {
                if (Arrays.equals(value.mSecureBytes, secureBytes)) {
                    return value;
                }
            }
            throw new IllegalArgumentException("Unknown KeyStoreStrategyType");
        }
    }

    private final KeyGenerator mKeyGenerator = KeyGeneratorFactory.createKeyGenerator();

    private KeyStoreStrategyType getSupportedStrategy(Context context) {
        KeyStoreStrategyType keyMode = getPersistedKeyStoreStrategyType(context);
        if (keyMode == KeyStoreStrategyType.KEY_MASTER) {
            return keyMode;
        }

        // if no key found or key found but type is not KEY_MASTER, check if we can use KEY_MASTER again
        if (checkKeyMaster(context)) {
            persistKeyStoreStrategyType(context, KeyStoreStrategyType.KEY_MASTER);
            return KeyStoreStrategyType.KEY_MASTER;
        } else {
            persistKeyStoreStrategyType(context, KeyStoreStrategyType.DUMB_DEVICE_WITHOUT_PLAY_SERVICES);
            return KeyStoreStrategyType.DUMB_DEVICE_WITHOUT_PLAY_SERVICES;
        }
    }

    @Nullable
    private KeyStoreStrategyType getPersistedKeyStoreStrategyType(Context context) {
        // A missing file and an unrecognised hash both collapse into null, which makes the caller
        // re-run checkKeyMaster.
        try (InputStream inputStream = context.openFileInput("_key_mode")) {
            return KeyStoreStrategyType.fromSecureBytes(ByteUtil.readInputStreamToByteArray(inputStream));
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Write failures are swallowed, so the choice is simply recomputed on the next call.
     */
    private void persistKeyStoreStrategyType(Context context, KeyStoreStrategyType keyMode) {
        try (OutputStream output = context.openFileOutput("_key_mode", Context.MODE_PRIVATE)) {
            output.write(keyMode.toSecureBytes());
        } catch (Throwable ignored) {
        }
    }

    private boolean hasPlayServices(Context context) {
        int result = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
        return (result == ConnectionResult.SUCCESS);
    }

    /**
     * Only an exception counts as failure; the returned key pair is not inspected, so a null
     * result still counts as success.
     */
    private boolean check(Context context, int keyLength) {
        try {
            mKeyGenerator.generateKeyPair(context, "AndroidKeyStore", "test_if_keygen_works", keyLength);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    private boolean checkKeyMaster(Context context) {
        boolean hasPlayServices = hasPlayServices(context);
        if (hasPlayServices) {
            return true; // The KeyMaster should be available
        }

        // Tries a 512-bit modulus first and a 1024-bit one second; success with either is enough.
        boolean master = check(context, 512);
        if (master) {
            return true;
        }

        boolean master2 = check(context, 1024);
        if (master2) {
            return true;
        }

        return false;
    }

    public KeyStoreStrategy createKeyStoreStrategy(Context context) {
        KeyStoreStrategyType strategy = getSupportedStrategy(context);
        switch (strategy) {
            case KEY_MASTER:
                return new KeyMasterKeyStoreStrategy();
            case DUMB_DEVICE_WITHOUT_PLAY_SERVICES:
                return new DumbDeviceWithoutPlayServicesKeyStoreStrategy();
        }
        // Reached only if an enum constant has no case above.
        throw new IncompatibleClassChangeError();
    }
}
