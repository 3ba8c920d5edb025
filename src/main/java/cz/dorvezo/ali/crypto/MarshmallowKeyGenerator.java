/*
 * Builds an RSA key pair inside the requested key store on API level M and later. Generation
 * failures are absorbed by retrying briefly and then returning null instead of throwing. canRetry
 * decides which failures are worth another attempt, and tryGenerateRetrying drives the loop.
 */
package cz.dorvezo.ali.crypto;

import android.content.Context;
import android.os.Build;
import android.security.KeyStoreException;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.RSAKeyGenParameterSpec;

/**
 * Generates RSA key pairs in the given key store using {@link KeyGenParameterSpec}.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public final class MarshmallowKeyGenerator implements KeyGenerator {

    private boolean canRetry(@NonNull Throwable t, int retryCount) {
        // retryCount counts the failures before the current one, so the limit allows checks with 0
        // through 3, which means at most five attempts for transient errors.
        if (retryCount > 3) {
            return false;
        }
        boolean canRetry = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && t instanceof KeyStoreException) {
            canRetry = ((KeyStoreException) t).isTransientFailure();
        } else if ("System error".equals(t.getMessage())) {
            // If not fixed in 1st attempt, it's not gonna be fixed
            canRetry = retryCount <= 0;
        }
        return canRetry;
    }

    /**
     * Generate the key pair, retrying after failures that {@link #canRetry} allows.
     */
    private @Nullable KeyPair tryGenerateRetrying(@NonNull KeyPairGenerator kpg) {
        int retryCount = 0;
        while (true) {
            try {
                return kpg.generateKeyPair();
            } catch (Throwable t) {
                retryCount++;
                // The counter is incremented first and passed minus one, so the first failure is
                // judged with 0. An interrupted sleep is ignored and the loop carries on.
                if (canRetry(t, retryCount - 1)) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException ignored) {
                    }
                    continue;
                }
            }
            return null;
        }
    }

    @Nullable
    @Override
    public KeyPair generateKeyPair(Context context, String keyStore, String keyAlias, int publicKeyModulusLength) throws Throwable {
        // One key serves all four purposes, so the same alias can encrypt, decrypt, sign and
        // verify with PKCS#1 padding and SHA-256, and no user authentication is needed to use it.
        KeyGenParameterSpec.Builder specBuilder = new KeyGenParameterSpec.Builder(keyAlias,
                KeyProperties.PURPOSE_ENCRYPT |
                        KeyProperties.PURPOSE_DECRYPT |
                        KeyProperties.PURPOSE_SIGN |
                        KeyProperties.PURPOSE_VERIFY
        )
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                .setUserAuthenticationRequired(false)
                .setCertificateNotBefore(KeyGenerator.getNotBeforeDate())
                .setCertificateNotAfter(KeyGenerator.getNotAfterDate())
                .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(publicKeyModulusLength, RSAKeyGenParameterSpec.F4));

        KeyPairGenerator kpg = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA, keyStore);
        kpg.initialize(specBuilder.build());
        return tryGenerateRetrying(kpg);
    }
}
