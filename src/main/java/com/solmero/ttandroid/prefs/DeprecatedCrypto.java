/*
 * Decrypts and encrypts strings with AES in ECB mode, using a key built from the rest key of
 * SharedPreferencesHelper. scrambleKey rewrites the key string, which is then turned into bytes
 * and fitted to an AES length by deriveAesKey and truncatedKey. One cipher per direction is built
 * on first use and reused, so the rest key in effect at that first call keeps being used. decrypt
 * expects hex input and turns failures into null, while encrypt refuses to run without a rest key.
 */
package com.solmero.ttandroid.prefs;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * Legacy AES/ECB crypto producing hex-encoded output.
 */
public class DeprecatedCrypto implements AbsCrypto {

  private SharedPreferencesHelper prefs;
  private Cipher cachedEncryptCipher;
  private Cipher cachedDecryptCipher;

  public DeprecatedCrypto(SharedPreferencesHelper prefs) {
    this.prefs = prefs;
  }

  /**
   * An OutOfMemoryError is swallowed and null returned, which decrypt then turns into a null
   * result.
   */
  private byte[] doDecrypt(String authToken, byte[] data) throws Exception {
    byte[] result = null;
    try {
      result = getDecryptCipher(authToken).doFinal(data);
    } catch (OutOfMemoryError e) {
      // NOOP
    }
    return result;
  }

  private byte[] deriveKeyBytes(String key) throws Exception {
    key = scrambleKey(key);
    final byte[] keyBytes = key.getBytes();
    final byte[] key128 = deriveAesKey(keyBytes);
    return key128;
  }

  private byte[] deriveAesKey(byte[] keyBytes) throws Exception {
    // try 256 size aes key
    byte[] key = truncatedKey(keyBytes, 256);
    if (key != null) {
      return key;
    }
    // 192
    key = truncatedKey(keyBytes, 192);
    if (key != null) {
      return key;
    }
    // 128
    key = truncatedKey(keyBytes, 128);
    if (key != null) {
      return key;
    }
    throw new Exception("unable to get raw key");
  }

  private byte[] truncatedKey(byte[] keyBytes, int sizeInBits) throws Exception {
    byte[] truncated = null;
    final int numBytes = sizeInBits / 8;
    // Arrays.copyOf keeps the first numBytes bytes or pads with zeros; for example, a 3-byte input
    // and 256 bits give 32 bytes, the last 29 of them zero.
    final byte[] ba = java.util.Arrays.copyOf(keyBytes, numBytes);
    SecretKey tret = new SecretKeySpec(ba, "AES");
    truncated = tret.getEncoded();
    return truncated;
  }

  private String scrambleKey(String key) {
    if (key == null) {
      return null;
    }
    StringBuffer sb = new StringBuffer();
    char c1, c2;
    // Each character c becomes three: (c % 13) + 35, c itself, then (c % 9) + 35. For example, 'A'
    // (65) gives 35, 65, 37, that is "#A%".
    for (int i = 0; i < key.length(); i++) {
      c1 = key.charAt(i);
      c1 %= 13;
      c1 += 35;
      c2 = key.charAt(i);
      c2 %= 9;
      c2 += 35;
      sb.append(c1);
      sb.append(key.charAt(i));
      sb.append(c2);
    }
    return sb.toString();
  }

  public String decrypt(String cryptoString) throws Exception {
    try {
      final String key = prefs.getRestKey();
      // Any exception here, such as from a null rest key or a decrypt failure, is logged and
      // yields null rather than propagating.
      byte[] cryptoBytes = SharedPrefsUtils.hexStringToByteArray(cryptoString);
      return new String(doDecrypt(key, cryptoBytes));
    } catch (Exception e) {
      Timber.e(e, "excp");
      return null;
    }
  }

  public String encrypt(String src) throws Exception {
    final String key = prefs.getRestKey();
    if (key == null) {
      throw new IllegalStateException("Do not use encryption util until user logged in and token has been assigned");
    }
    // src.getBytes uses the platform default charset, as deriveKeyBytes does for the key.
    final byte[] bytes = getEncryptCipher(key).doFinal(src.getBytes());
    return SharedPrefsUtils.bytesArrayToHexString(bytes);
  }

  public Cipher getDecryptCipher(String key) throws Exception {
    // The cipher is cached after first use, so the key argument is ignored on later calls.
    if (cachedDecryptCipher != null) {
      return cachedDecryptCipher;
    }
    byte[] keyBytes = deriveKeyBytes(key);
    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES/ECB/PKCS5Padding");
    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, keySpec);
    cachedDecryptCipher = cipher;
    return cachedDecryptCipher;
  }

  public Cipher getEncryptCipher(String key) throws Exception {
    if (cachedEncryptCipher != null) {
      return cachedEncryptCipher;
    }
    byte[] keyBytes = deriveKeyBytes(key);
    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES/ECB/PKCS5Padding");
    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, keySpec);
    cachedEncryptCipher = cipher;
    return cachedEncryptCipher;
  }
}
