/*
 * Singleton that encrypts and decrypts strings with AES/ECB/PKCS5Padding under a 256-bit key
 * derived by PBKDF2 (HMAC-SHA1, 1000 iterations) from the rest key and a random salt persisted in
 * preferences. setSharedPrefsHelper must be called first, since the rest key and the salt are both
 * read through mSharedPrefs. encrypt and decrypt each build their cipher on first use under their
 * own lock and then reuse it; reset drops both, so the next call derives a key from the current
 * token. Ciphertext is Base64 text and plaintext is UTF-8. encryptCipher and decryptCipher instead
 * return a fresh, uncached cipher keyed from the account manager's auth token.
 */
package com.solmero.ttandroid.prefs;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.exceptions.TTException;

import java.security.SecureRandom;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public enum SecureCrypto implements AbsCrypto{

    INSTANCE;

    /**
     * Public and mutable, and null until setSharedPrefsHelper runs.
     */
    public SharedPreferencesHelper mSharedPrefs;

    /**
     * Each lock serialises use of one cached cipher, since doFinal and init change a Cipher's
     * state; saltLock guards first-time salt creation.
     */
    private final Object encryptLock = new Object();
    private final Object decryptLock = new Object();
    private final Object saltLock = new Object();

    /**
     * Kept so a cipher can be re-initialised after a failed doFinal.
     */
    private SecretKeySpec encryptKeySpec;
    private SecretKeySpec decryptKeySpec;
    /**
     * Volatile for the unlocked null check; set once and kept until reset.
     */
    private volatile Cipher encryptCipher;
    private volatile Cipher decryptCipher;

    private Cipher createCipher(final SecretKeySpec keySpec, final int encryptMode) throws Exception {
        final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(encryptMode, keySpec);
        return cipher;
    }

    private Cipher getDecryptCipherForKey(final String token) throws Exception {
        // Only reached while holding decryptLock from decrypt, so two threads cannot both build
        // the cipher here; the token argument is ignored once a cipher exists.
        if (decryptCipher != null) {
            return decryptCipher;
        } else {
            final long startTime = System.currentTimeMillis();
            final byte[] key = deriveRawKey(token);
            final SecretKeySpec decryptSpec = new SecretKeySpec(key, "AES/ECB/PKCS5Padding");
            final Cipher cipher = createCipher(decryptSpec, Cipher.DECRYPT_MODE);
            Timber.i("Time in getting decrypted cipher %d ms", System.currentTimeMillis() - startTime);
            decryptCipher = cipher;
            decryptKeySpec = decryptSpec;
            return cipher;
        }
    }

    private Cipher getEncryptCipherForKey(final String token) throws Exception {
        if (encryptCipher != null) {
            return encryptCipher;
        } else {
            final byte[] key = deriveRawKey(token);
            final long startTime = System.currentTimeMillis();
            final SecretKeySpec encryptSpec = new SecretKeySpec(key, "AES/ECB/PKCS5Padding");
            final Cipher cipher = createCipher(encryptSpec, Cipher.ENCRYPT_MODE);
            Timber.i("Time in getting encrypted cipher %d ms", System.currentTimeMillis() - startTime);
            encryptCipher = cipher;
            encryptKeySpec = encryptSpec;
            return cipher;
        }
    }

    private byte[] deriveRawKey(final String token) throws Exception {
        final long startTime = System.currentTimeMillis();
        byte[] salt;
        final String strSalt = mSharedPrefs.getEncryptionSalt();
        // The salt must stay the same for stored data to stay readable, because a new salt gives a
        // different key from the same token.
        if (strSalt != null) {
            salt = Base64.decode(strSalt, Base64.NO_WRAP);
        } else {
            synchronized (saltLock) {
                // Read again under the lock, so a salt saved by another thread in the meantime is
                // used instead of generating a second one.
                final String strSalt2 = mSharedPrefs.getEncryptionSalt();
                if (strSalt2 != null) {
                    salt = Base64.decode(strSalt2, Base64.NO_WRAP);
                } else {
                    salt = new byte[32];
                    final SecureRandom secureRandom = new SecureRandom();
                    secureRandom.nextBytes(salt);
                    mSharedPrefs.setEncryptionSalt(Base64.encodeToString(salt, Base64.NO_WRAP));
                }
            }
        }
        // A 256-bit PBKDF2 output yields 32 key bytes, that is, an AES-256 key.
        final KeySpec keySpec = new PBEKeySpec(token.toCharArray(), salt, 1000, 256);
        final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        final SecretKey secret = new SecretKeySpec(keyFactory.generateSecret(keySpec).getEncoded(), "AES");
        final byte[] keyBytes = secret.getEncoded();
        Timber.i("Time in getting raw key %d ms", System.currentTimeMillis() - startTime);
        return keyBytes;
    }

    public String decrypt(@NonNull final String cryptoString) throws Exception {

        final String token = mSharedPrefs.getRestKey();
        if (token == null) {
            throw new IllegalStateException("Do not use decryption util until user logged in and token has been assigned");
        }

        byte[] decryptedLog = null;
        String decryptedString;

        synchronized (decryptLock) {

            final Cipher decryptCipher = getDecryptCipherForKey(token);
            try {
                // The input is Base64 in DEFAULT mode, matching what encrypt produces.
                decryptedLog = decryptCipher.doFinal(Base64.decode(cryptoString.getBytes(), Base64.DEFAULT));
            } catch (Exception ex) {
                // Need to re-init the cipher otherwise it will not be used for further decryptions
                decryptCipher.init(Cipher.DECRYPT_MODE, decryptKeySpec);
                // Failures surface as a TTException wrapping the cause.
                throw new TTException("Unable to decrypt the data using current cipher", ex);
            }
        }
        decryptedString = decryptedLog != null ? new String(decryptedLog, "UTF-8") : null;
        return decryptedString;
    }

    public Cipher decryptCipher() throws Exception {
        // The token comes from the account manager, not from mSharedPrefs.getRestKey as in encrypt
        // and decrypt; the key still depends on the stored salt.
        String token = TT.getInstance().getAccountManager().getAuthToken();
        if (token == null) {
            throw new IllegalStateException("Do not use decryption util until user logged in and token has been assigned");
        }
        // A new key is derived on every call, with no caching and no lock.
        final byte[] key = deriveRawKey(token);
        final SecretKeySpec decryptSpec = new SecretKeySpec(key, "AES/ECB/PKCS5Padding");
        final Cipher cipher = createCipher(decryptSpec, Cipher.DECRYPT_MODE);
        return cipher;
    }

    public String encrypt(@NonNull final String plainText) throws Exception {

        final String token = mSharedPrefs.getRestKey();
        if (token == null) {
            throw new IllegalStateException("Do not use encryption util until user logged in and token has been assigned");
        }

        byte[] encryptedText = null;
        String encryptedString;

        synchronized (encryptLock) {

            final Cipher encryptCipher = getEncryptCipherForKey(token);
            try {
                encryptedText = encryptCipher.doFinal(plainText.getBytes("UTF-8"));
            } catch (Exception ex) {
                // Need to re-init the cipher otherwise it will not be used for further encryptions
                encryptCipher.init(Cipher.ENCRYPT_MODE, this.encryptKeySpec);
                throw new TTException("Unable to encrypt the data using current cipher", ex);
            }
        }
        // Base64.DEFAULT output may contain line breaks, and decrypt reads this same form.
        encryptedString = encryptedText != null ? Base64.encodeToString(encryptedText, Base64.DEFAULT) : null;
        return encryptedString;
    }

    public Cipher encryptCipher() throws Exception {
        // Builds an uncached encrypting cipher the same way decryptCipher builds its decrypting
        // one.
        String token = TT.getInstance().getAccountManager().getAuthToken();
        if (token == null) {
            throw new IllegalStateException("Do not use decryption util until user logged in and token has been assigned");
        }
        final byte[] key = deriveRawKey(token);
        final SecretKeySpec encryptKeySpec = new SecretKeySpec(key, "AES/ECB/PKCS5Padding");
        final Cipher cipher = createCipher(encryptKeySpec, Cipher.ENCRYPT_MODE);
        return cipher;
    }

    public void reset() {
        // Must be called when the token changes, because cached ciphers keep the key from their
        // first build; the key specs are replaced on the next build.
        encryptCipher = null;
        decryptCipher = null;
    }

    public void setSharedPrefsHelper(SharedPreferencesHelper mSharedPrefs) {
        this.mSharedPrefs = mSharedPrefs;
    }
}
