/*
 * Random key material from the platform's SecureRandom.
 */
package cz.dorvezo.ali.crypto;

import java.security.SecureRandom;

public final class RandomBytesGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomBytesGenerator() {
    }

    public static byte[] generateAESKey(int length) {
        byte[] key = new byte[length];
        RANDOM.nextBytes(key);
        return key;
    }
}
