/*
 * Picks the key pair generator for the running API level: KeyGenParameterSpec from Marshmallow
 * on, KeyPairGeneratorSpec before.
 */
package cz.dorvezo.ali.crypto;

import android.os.Build;

public final class KeyGeneratorFactory {
    private KeyGeneratorFactory() {
    }

    public static KeyGenerator createKeyGenerator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new MarshmallowKeyGenerator();
        }
        return new LegacyKeyGenerator();
    }
}
