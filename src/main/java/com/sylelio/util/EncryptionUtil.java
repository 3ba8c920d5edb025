/*
 * Converts between bytes and hex text, produces random bytes, and XORs data with a single key
 * byte, all through the instance held by getInstance. Random bytes come from nextBytes, which
 * slices 32-bit values from next into bytes. next reseeds from a SecureRandom before each linear
 * congruential step, so the seed field carries no state from one call to the next.
 * encryptOrDecrypt is its own inverse: applying it twice with the same key byte returns the
 * original bytes.
 */
package com.sylelio.util;

import java.security.SecureRandom;

public class EncryptionUtil {

    private static final EncryptionUtil instance = new EncryptionUtil();

    private long seed;
    private static final long multiplier = 0x5DEECE66DL;
    private static final SecureRandom seedSource = new SecureRandom();

    final static String serialIndex = new Long(-1752045139302153078L).toString();

    public static EncryptionUtil getInstance() {
        return instance;
    }

    // Get a byte array out of the hex string representation
    public byte[] bytesFromHexString(String hexIn) {
        int len = hexIn.length();

        // Expects an even length: for "abc" the second pass calls substring(2, 4) and throws
        // StringIndexOutOfBoundsException.
        byte[] output = new byte[(len / 2)];

        // Loop convert all values into bytes
        for (int i = 0; i < len; i += 2) {
            // Each pair is parsed as base 16 and then narrowed, so "ff" becomes 255 and then
            // (byte) -1.
            output[i / 2] = (byte) Integer.parseInt(hexIn.substring(i, i + 2), 16);
        }

        return output;
    }

    // Get a hex string representation of the byte array
    public String hexFromBytes(final byte[] data) {
        final int len = data.length;
        StringBuffer output = new StringBuffer(len * 2);

        for (int i = 0; i < len; i++) {
            int byteInt = data[i];
            String hexStr = Integer.toHexString(byteInt);
            // Negative bytes sign-extend to eight hex digits, e.g. -1 gives "ffffffff", of which
            // only the last two are kept; values 0 to 15 give one digit and are zero-padded.
            if (hexStr.length() == 8) {
                hexStr = hexStr.substring(6);
            } else if (hexStr.length() == 1) {
                hexStr = "0" + hexStr;
            }
            output.append(hexStr);
        }

        return output.toString();
    }

    public byte randomByte() {
        byte[] buf = new byte[1];
        // Get a random series of bytes.
        nextBytes(buf);
        return buf[0];
    }

    public void nextBytes(byte[] buf) {
        int nhalf = 0;
        int nbits = 0;
        int i = 0;
        while (i < buf.length) {
            if (nbits == 0) {
                // One nextInt supplies four bytes, lowest first; nbits counts how many of them are
                // still unused after the current byte.
                nhalf = nextInt();
                nbits = 3;
            } else {
                nbits--;
            }
            buf[i++] = (byte) nhalf;
            // The arithmetic shift carries sign bits down, but each cast keeps only the low eight
            // bits.
            nhalf = nhalf >> 8;
        }
    }

    public int nextInt() {
        return next(32);
    }

    // Linear congruential step, reseeded from a secure source on every call
    protected synchronized int next(int nbits) {
        // Because it reseeds first, each result depends only on the fresh SecureRandom long, not
        // on earlier calls.
        setSeed(seedSource.nextLong());

        long x = seed;
        // Keeps 48 bits after the multiply-add and returns the top nbits of them, so next(32)
        // yields bits 47 to 16.
        x = (x * multiplier + 0xBL) & ((1L << 48) - 1);
        seed = x;
        x = x >>> (48 - nbits);

        return (int) x;
    }

    private void setSeed(long seed) {
        // The incoming long is XORed with the multiplier and masked to the same 48-bit width that
        // next works in.
        this.seed = (seed ^ 0x5DEECE66DL) & ((1L << 48) - 1);
    }

    /**
     * Each byte is XORed with the same key byte, so a key of 0 returns an unchanged copy; null
     * input throws NullPointerException on input.length.
     */
    public byte[] encryptOrDecrypt(final byte[] input, byte encryptKey) {
        byte[] output = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            output[i] = (byte) (input[i] ^ encryptKey);
        }
        return output;
    }
}
