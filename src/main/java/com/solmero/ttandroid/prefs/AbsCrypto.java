/*
 * Two-way string cipher contract, encrypt and decrypt, either of which may throw.
 */
package com.solmero.ttandroid.prefs;

public interface AbsCrypto {
    String decrypt(final String value) throws Exception;

    String encrypt(final String value) throws Exception;
}
