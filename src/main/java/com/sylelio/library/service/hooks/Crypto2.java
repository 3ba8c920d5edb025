/*
 * Encrypts and decrypts byte arrays with AES under a key derived lazily from the account token
 * cached by SharedPrefsManager. The first call that needs the key reads the token, expands it with
 * munge, and seeds a SecureRandom with it. A KeyGenerator then produces the key, trying 256, 192
 * and then 128 bits. The key and its size are kept in rawKey and bitDepth. Every encrypt or
 * decrypt call builds a fresh "BC" cipher from that cached key, and clearKey drops the cache so
 * the next call derives the key again.
 */
package com.sylelio.library.service.hooks;

import android.content.Context;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Crypto2
{
    public static final String AES_ALGORITHM = "AES/ECB/PKCS5Padding";
    public static final String SECURE_RANDOM_ALGORITHM = "SHA1PRNG";
    /**
     * Cached derived key; null until first use or after clearKey, and reused by every cipher built
     * afterwards.
     */
    private byte[] rawKey = null;
    /**
     * Key size in bits of the last successful derivation; stays 0 if no size succeeded.
     */
    public int bitDepth = 0;
    Context context = null;

    public Crypto2(Context context)
    {
        super();
        this.context = context;
    }

    /**
     * Encrypts data with a key derived from the accToken.
     *
     * @param cleartext
     *        the clear text
     * @return the encrypted data
     */
    public byte[] encrypt(byte[] cleartext)
             throws Exception
    {
        byte[] rawKey = getRawKey();
        // The cipher built inside this overload takes its key from the cache, so the whole array
        // is processed under the derived key.
        byte[] result = encrypt(rawKey, cleartext);
        return result;
    }

    /**
     * Decrypts data with a key derived from the accToken
     *
     * @param encrypted
     *        the encrypted data
     * @return the decrypted data
     */
    public byte[] decrypt(byte[] encrypted)
             throws Exception
    {
        byte[] rawKey = getRawKey();
        byte[] result = decrypt(rawKey, encrypted);
        return result;
    }

    /**
     * Encrypts data with a key derived from the accToken.
     *
     * @param cleartext
     *        the clear text
     * @return the encrypted data
     */
    public byte[] encrypt(byte[] cleartext, int offset, int size)
             throws Exception
    {

        // Only size bytes starting at offset are encrypted; the result holds the ciphertext with
        // PKCS5 padding added.
        Cipher cipher = getEncryptCipher();
        byte[] encrypted = cipher.doFinal(cleartext, offset, size);
        return encrypted;
    }

    /**
     * Decrypts data with a key derived from the accToken
     *
     * @param encrypted
     *        the encrypted data
     * @return the decrypted data
     */
    public byte[] decrypt(byte[] encrypted, int offset, int size)
             throws Exception
    {
        // Stays null when decryption runs out of memory, so callers get null rather than an error
        // in that case.
        byte[] decrypted = null;
        try
        {

            Cipher cipher = getDecryptCipher();
            decrypted = cipher.doFinal(encrypted, offset, size);
        }
        catch (OutOfMemoryError ex)
        {
            // Only the input size is logged, to show how large a block triggered the memory
            // failure.
            TTLog.v("OUTOFMEM", "decrypt2:insz=" + size);
        }
        return decrypted;
    }

    private byte[] getRawKey()
                      throws Exception
    {
        // Derivation runs once per instance; later calls reuse the cached bytes until clearKey
        // resets them.
        if (rawKey == null)
        {
            // If no token is cached, munge returns null and the getBytes call below throws
            // NullPointerException, leaving rawKey null.
            String seed = SharedPrefsManager.i().getCachedAccToken(context);
            seed = munge(seed);
            // If all three key sizes fail, rawKey stays null and the next call tries the whole
            // derivation again.
            rawKey = getRawKey(seed.getBytes());
        }
        return rawKey;
    }

    private String munge(String in)
    {
        if (in == null)
            return null;
        // Each input char becomes three: (c % 13) + 35, the char itself, then (c % 9) + 35. For
        // 'A' (65), 65 % 13 = 0 and 65 % 9 = 2, so "A" becomes "#A%" and the output is three times
        // the input length.
        StringBuffer out = new StringBuffer();
        Character c1, c2;
        char rawc;
        for (int i = 0; i < in.length(); i++)
        {
            rawc = in.charAt(i);
            c1 = new Character((char)((((int)rawc % 13) + 35)));
            c2 = new Character((char)((((int)rawc % 9) + 35)));
            out.append(c1);
            out.append(rawc);
            out.append(c2);
        }
        return out.toString();
    }

    private byte[] getRawKey(byte[] seed)
                      throws Exception
    {

        // Falls back from 256 to 192 to 128 bits, keeping the first size that yields a key, and
        // records that size in bitDepth.
        byte[] key = getRawKey(seed, 256);
        if (key != null)
            bitDepth = 256;
        else
        {
            key = getRawKey(seed, 192);
            if (key != null)
                bitDepth = 192;
            else
            {
                key = getRawKey(seed, 128);
                if (key != null)
                    bitDepth = 128;
            }
        }
        // Null when every size failed; bitDepth then keeps its earlier value.
        return key;
    }

    public int getBitDepth()
    {
        try
        {
            // Forces derivation so bitDepth reflects the key actually in use; a failure is printed
            // and the current bitDepth, possibly 0, is returned.
            getRawKey();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bitDepth;
    }

    private byte[] getRawKey(byte[] seed, int keysize)
                      throws Exception
    {
        byte[] raw = null;
        try
        {
            // get the raw key from seed value (accToken)
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            // Each size tried gets a new SecureRandom seeded from the same munged token, so all
            // attempts start from the same seed.
            SecureRandom sr = SecureRandom.getInstance(Crypto2.SECURE_RANDOM_ALGORITHM, "Crypto");
            sr.setSeed(seed);

            // The generator draws the key bytes for the requested size from the seeded
            // SecureRandom.
            kgen.init(keysize, sr);
            SecretKey skey = kgen.generateKey();
            raw = skey.getEncoded();

        }
        catch (Exception e)
        {
            // Any failure, such as an unsupported size or provider, is logged and turned into a
            // null return so the caller can try a smaller size.
            TTLog.v(e);

        }
        return raw;
    }

    private byte[] encrypt(byte[] rawKey, byte[] clear)
                    throws Exception
    {
        Cipher cipher = getEncryptCipher(); 
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    private byte[] decrypt(byte[] rawKey, byte[] encrypted)
                    throws Exception
    {
        byte[] decrypted = null;
        try
        {
            Cipher cipher = getDecryptCipher();
            // An OutOfMemoryError here is swallowed silently and null is returned.
            decrypted = cipher.doFinal(encrypted);
        }
        catch (OutOfMemoryError ex)
        {
        }
        return decrypted;
    }

    public Cipher getDecryptCipher()
                             throws Exception
    {
        byte[] rawKey = getRawKey();

        // The key bytes are wrapped with the full transformation string as the algorithm name, and
        // a new cipher is built on each call from the cached key.
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, Crypto2.AES_ALGORITHM);
        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance(Crypto2.AES_ALGORITHM, "BC");
        // If derivation failed, rawKey is null and building the key spec throws before the cipher
        // is initialised.
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher;
    }

    public Cipher getEncryptCipher()
                             throws Exception
    {
        byte[] rawKey = getRawKey();
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, Crypto2.AES_ALGORITHM);
        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance(Crypto2.AES_ALGORITHM, "BC");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher;
    }

    public void clearKey()
    {
        // The next operation re-reads the cached token and derives a new key from it.
        this.rawKey = null;
    }
}
