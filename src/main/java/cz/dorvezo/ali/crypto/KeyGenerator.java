/*
 * Defines how an RSA key pair is created under an alias in a named key store, and supplies the
 * certificate validity window that implementations share.
 */
package cz.dorvezo.ali.crypto;

import android.content.Context;

import androidx.annotation.Nullable;

import java.security.KeyPair;
import java.util.Calendar;
import java.util.Date;

public interface KeyGenerator {

    /**
     * Generate a key pair for the given key alias in the given key store.
     *
     * @param context the context
     * @param keyStore the key store
     * @param keyAlias the key alias
     * @param publicKeyModulusLength the modulus length of the newly generated public key
     * @return the newly generated key pair, or {@code null}
     * @throws Throwable the throwable if any error occurs during the generation of the key pair
     */
    @Nullable
    KeyPair generateKeyPair(Context context, String keyStore, String keyAlias, int publicKeyModulusLength) throws Throwable;

    /**
     * The validity starts at the current instant, taken from the default-locale calendar.
     */
    static Date getNotBeforeDate() {
        return Calendar.getInstance().getTime();
    }

    /**
     * The validity ends 50 years after now; a key generated in year N expires in year N+50.
     */
    static Date getNotAfterDate() {
        Calendar timeZero = Calendar.getInstance();
        timeZero.add(Calendar.YEAR, 50);
        return timeZero.getTime();
    }
}
