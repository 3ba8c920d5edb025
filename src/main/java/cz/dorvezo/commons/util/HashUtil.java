/*
 * Computes MD5, SHA-1 or SHA-256 digests of byte arrays or ByteBuffers and renders them as lower-
 * or upper-case hex through StringUtil. Every hash call obtains a new MessageDigest from
 * getDigest, so no digest state carries over between calls.
 */
package cz.dorvezo.commons.util;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

/**
 * Utils for hashing.
 */
public final class HashUtil {

    private HashUtil() {
    }

    @NonNull
    public static String hashToHexStringLower(final HashUtil.Algorithm algorithm,
                                              final byte[] data) {
        // The hex string is twice the digest length, e.g. 64 characters for the 32-byte SHA256
        // digest.
        return StringUtil.toHexStringLower(hash(algorithm, data));
    }

    @NonNull
    public static String hashToHexStringUpper(final HashUtil.Algorithm algorithm,
                                              final byte[] data) {
        return StringUtil.toHexStringUpper(hash(algorithm, data));
    }

    @NonNull
    public static String hashToHexStringLower(final HashUtil.Algorithm algorithm,
                                              final ByteBuffer buffer) {
        return StringUtil.toHexStringLower(hash(algorithm, buffer));
    }

    @NonNull
    public static String hashToHexStringUpper(final HashUtil.Algorithm algorithm,
                                              final ByteBuffer buffer) {
        return StringUtil.toHexStringUpper(hash(algorithm, buffer));
    }

    @NonNull
    public static byte[] hash(final HashUtil.Algorithm algorithm,
                              final ByteBuffer buffer) {
        Objects.requireNonNull(buffer, "buffer is null");
        Objects.requireNonNull(algorithm, "algorithm is null");

        final MessageDigest digest = getDigest(algorithm);
        // Consumes the buffer's bytes from position to limit and leaves position at limit, so
        // hashing the same buffer again without rewinding digests no bytes.
        digest.update(buffer);
        return digest.digest();
    }

    @NonNull
    public static byte[] hash(final HashUtil.Algorithm algorithm,
                              final byte[] data) {
        Objects.requireNonNull(data, "bytes is null");
        Objects.requireNonNull(algorithm, "algorithm is null");

        final MessageDigest digest = getDigest(algorithm);
        digest.update(data);
        return digest.digest();
    }

    @NonNull
    public static MessageDigest getDigest(final HashUtil.Algorithm algorithm) {
        try {
            switch (algorithm) {
                case MD5:
                    return MessageDigest.getInstance("MD5");

                case SHA1:
                    return MessageDigest.getInstance("SHA-1");

                case SHA256:
                    return MessageDigest.getInstance("SHA-256");

                default:
                    // Reached only for an Algorithm constant that has no case here; a null
                    // algorithm already fails with NullPointerException at the switch.
                    throw new IncompatibleClassChangeError();
            }
        } catch (final NoSuchAlgorithmException e) {
            // Wraps the checked exception so callers need not declare it.
            throw new RuntimeException("No such algorithm: " + algorithm, e);
        }
    }

    public enum Algorithm {
        MD5, SHA1, SHA256
    }
}
