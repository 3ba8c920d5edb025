/*
 * Protects a random 32-byte main key with an RSA key pair held in AndroidKeyStore under
 * "main_decrypt_key_alias_1". Creation encrypts the key with the public key, signs the plain key
 * with the private key, and stores the ciphertext followed by the signature in "_key_persistent".
 * Loading fetches the pair, reads that file and decrypts it, and accepts the result only if it is
 * 32 bytes and the signature verifies. Any missing piece on load yields null, which
 * createMainEncryptionKey treats as the signal to build a new pair and key.
 */
package cz.dorvezo.ali.crypto;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * Stores the main encryption key encrypted and signed with an RSA key pair
 * kept in the Android KeyStore.
 */
@SuppressWarnings("PublicConstructor")
public class KeyMasterKeyStoreStrategy implements KeyStoreStrategy {

    private static final String RSA_ENCRYPTION_ALGORITHM = "RSA/ECB/PKCS1Padding";
    private static final String RSA_SIGNATURE_ALGORITHM = "SHA256withRSA";
    private static final int RSA_KEY_MODULUS_LENGTH = 4096;
    /**
     * Shared by every instance and created once when the class is initialised.
     */
    private static final KeyGenerator KEY_GENERATOR = KeyGeneratorFactory.createKeyGenerator();

    private static byte[] decryptAndVerify(KeyPair keyPair, byte[] encryptedKey) throws Throwable {
        byte[] encryptedMainKey = null;
        byte[] signature = null;
        try {
            // With a 4096-bit modulus the PKCS#1 ciphertext is exactly 512 bytes, so the first 512
            // bytes are the encrypted key and everything after them is the signature, normally
            // another 512. A blob shorter than 512 bytes gives a negative length here, and the
            // allocation throws to the caller.
            encryptedMainKey = new byte[RSA_KEY_MODULUS_LENGTH / Byte.SIZE];
            signature = new byte[encryptedKey.length - encryptedMainKey.length];

            System.arraycopy(encryptedKey, 0, encryptedMainKey, 0, encryptedMainKey.length);
            System.arraycopy(encryptedKey, encryptedMainKey.length, signature, 0, signature.length);

            Cipher cipher = Cipher.getInstance(RSA_ENCRYPTION_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            byte[] decryptedKey = cipher.doFinal(encryptedMainKey);

            // Data has 32 bytes
            if (decryptedKey.length != 32) {
                return null;
            }

            // Verify the signature
            Signature verification = Signature.getInstance(RSA_SIGNATURE_ALGORITHM);
            verification.initVerify(keyPair.getPublic());
            verification.update(decryptedKey);
            // The signature covers the decrypted plain key, which is what signAndEncrypt signed,
            // so a swapped ciphertext or a swapped signature both fail here.
            boolean isVerified = verification.verify(signature);

            if (!isVerified) {
                return null; // Couldn't verify the key, it's been changed
            }

            return decryptedKey;
        } finally {
            if (encryptedMainKey != null) {
                Arrays.fill(encryptedMainKey, (byte) 0);
            }
            if (signature != null) {
                Arrays.fill(signature, (byte) 0);
            }
        }
    }

    private static KeyPair generateKeyPair(Context context) throws Throwable {
        return KEY_GENERATOR.generateKeyPair(
                context,
                "AndroidKeyStore",
                "main_decrypt_key_alias_1",
                RSA_KEY_MODULUS_LENGTH);
    }

    @Nullable
    private static KeyPair loadKeyPairFromAndroidKeyStore() throws Throwable {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        // A null parameter loads AndroidKeyStore without a password. A missing private key,
        // certificate or public key each means there is no usable pair.
        ks.load(null);
        PrivateKey privateKey = (PrivateKey) ks.getKey("main_decrypt_key_alias_1", null);
        if (privateKey == null) {
            return null;
        }
        Certificate certificate = ks.getCertificate("main_decrypt_key_alias_1");
        if (certificate == null) {
            return null;
        }
        PublicKey publicKey = certificate.getPublicKey();
        if (publicKey == null) {
            return null;
        }
        return new KeyPair(publicKey, privateKey);
    }

    @Nullable
    private static byte[] loadPersistedEncryptedKey(Context context) throws Throwable {
        try (InputStream input = context.openFileInput("_key_persistent")) {
            if (input != null) {
                // available() serves as the file length. Files over 4096 bytes and short single
                // reads are rejected as null, a missing file also gives null, and other I/O errors
                // propagate.
                int inputLength = input.available();

                if (inputLength > 4096) {
                    return null; // If the length is bigger -> this is bug or something has been changed
                }

                byte[] data = new byte[inputLength];
                int read = input.read(data);
                if (read != inputLength) {
                    return null;
                }

                return data;
            }
        } catch (FileNotFoundException ignored) {
        }
        return null;
    }

    private static void persistEncryptedKey(Context context, byte[] encryptedKey) throws Throwable {
        try (OutputStream output = context.openFileOutput("_key_persistent", Context.MODE_PRIVATE)) {
            output.write(encryptedKey);
        }
    }

    @Nullable
    private static byte[] signAndEncrypt(KeyPair keyPair, byte[] key) throws Throwable {
        byte[] encryptedKey = null;
        byte[] signature = null;
        try {
            // First encrypt with public key
            Cipher cipher = Cipher.getInstance(RSA_ENCRYPTION_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, keyPair.getPublic());
            encryptedKey = cipher.doFinal(key);

            // Then sign and append signature to the output data
            if (encryptedKey.length == RSA_KEY_MODULUS_LENGTH / Byte.SIZE) {
                Signature signature1 = Signature.getInstance(RSA_SIGNATURE_ALGORITHM);
                signature1.initSign(keyPair.getPrivate());
                signature1.update(key);
                signature = signature1.sign();
                byte[] output = new byte[encryptedKey.length + signature.length];

                System.arraycopy(encryptedKey, 0, output, 0, encryptedKey.length);
                System.arraycopy(signature, 0, output, encryptedKey.length, signature.length);
                return output;
            }
        } finally {
            if (encryptedKey != null) {
                Arrays.fill(encryptedKey, (byte) 0);
            }
            if (signature != null) {
                Arrays.fill(signature, (byte) 0);
            }
        }
        return null;
    }

    @Override
    public void createMainEncryptionKey(Context context) throws Throwable {
        byte[] key = null;
        try {
            // An existing key that decrypts and verifies is kept, so repeated calls don't replace
            // it; the loaded copy is only wiped.
            key = tryLoadMainEncryptionKey(context);
            if (key == null) {
                // Runs when loading failed for any reason, such as a missing pair or file, a wrong
                // length or a bad signature. The new blob overwrites the old file.
                KeyPair keyPair = generateKeyPair(context);
                key = RandomBytesGenerator.generateAESKey(32);
                byte[] signedAndEncryptedKey = signAndEncrypt(keyPair, key);
                persistEncryptedKey(context, signedAndEncryptedKey);
            }
        } finally {
            if (key != null) {
                // Clean the key data
                Arrays.fill(key, (byte) 0);
            }
        }
    }

    @Nullable
    @Override
    public byte[] tryLoadMainEncryptionKey(Context context) throws Throwable {
        KeyPair keyPair = loadKeyPairFromAndroidKeyStore();
        if (keyPair == null) {
            return null;
        }

        byte[] encryptedKey = loadPersistedEncryptedKey(context);
        if (encryptedKey == null) {
            return null; // Not found
        }

        return decryptAndVerify(keyPair, encryptedKey);
    }
}
