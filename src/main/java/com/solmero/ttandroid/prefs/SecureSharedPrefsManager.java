/*
 * Reads and writes encrypted string values in SharedPreferences, storing each as crypto.encrypt
 * output under its plain key. Typed getters and setters convert booleans and integers to and from
 * strings and default to prefsHelper.defaultPrefs. Reads depend on token: until setToken gives a
 * non-null value, or after close, every getSecure* call returns the caller's default without
 * touching the file. Writes go through putSecure, which any caller can use with its own editor.
 * Errors on both paths are logged and reported instead of thrown.
 */
package com.solmero.ttandroid.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.ttandroid.NonFatalErrorReporter;

import timber.log.Timber;

/**
 * Wrapper class for accessing secure (encrypted) preferences<br/>
 * <ul>
 * <li>For SolmeRo secure keys, use prefixed methods - setXXX and getXXX</li>
 * <li>For any other keys, use
 * {@link #setSecure(android.content.SharedPreferences, String, String)
 * setSecure} and
 * {@link #getSecureString(android.content.SharedPreferences, String, String)
 * getSecureString} methods</li>
 * </ul>
 */
public class SecureSharedPrefsManager {
    public final static String KEY_APP_PIN = "ttkey05";
    private final static Boolean DEFAULT_FALSE = Boolean.FALSE;

    /**
     * Only checked for null; its value is not used for encryption here.
     */
    private String token = null;
    private SharedPreferencesHelper prefsHelper;
    private AbsCrypto crypto;

    public SecureSharedPrefsManager(final SharedPreferencesHelper prefsHelper, final AbsCrypto crypto) {
        this.prefsHelper = prefsHelper;
        this.crypto = crypto;
    }

    public void close() {
        token = null;
    }

    public String getAccountId() {
        return getSecureString("ttaccountid", "");
    }

    public String getAppPin() {
        return getSecureString(KEY_APP_PIN, "");
    }

    @Nullable
    public String getAuthToken() {
        // Combines the rest key and the decrypted rest secret as "key:secret", so "k1" and "s1"
        // give "k1:s1"; an empty or null part gives null.
        final String authToken = prefsHelper.getRestKey();
        if (TextUtils.isEmpty(authToken)) {
            return null;
        }
        // Returns "" when token is null, so this method also returns null then.
        final String authSecret = getRestSecret();
        if (TextUtils.isEmpty(authSecret)) {
            return null;
        }
        return authToken + ":" + authSecret;
    }

    public String getRestSecret() {
        return getSecureString("ttkey02", "");
    }

    // using the default solmero prefs

    public Boolean getSecureBoolean(final String key, final Boolean defaultValue) {
        return getSecureBoolean(prefsHelper.defaultPrefs, key, defaultValue);
    }

    public Integer getSecureInteger(final String key, final Integer defaultValue) {
        return getSecureInteger(prefsHelper.defaultPrefs, key, defaultValue);
    }

    public String getSecureString(final String key, final String defaultValue) {
        return getSecureString(prefsHelper.defaultPrefs, key, defaultValue);
    }

    @NonNull
    public String getUserResource() {
        return getSecureString("ttkey03", "");
    }

    public String getUserToken() {
        return getSecureString("ttkey04", "");
    }

    public boolean isAccountVerified() {
        return getSecureBoolean("ttaccverified", DEFAULT_FALSE);
    }

    public boolean isExternalAuth() {
        return getSecureBoolean("ttexternalauth", DEFAULT_FALSE);
    }

    public void putSecure(final SharedPreferences.Editor editor, final String key, @Nullable final String value) {
        try {
            // A null value stores null, which SharedPreferences treats as removing the key; if
            // encryption throws, the editor gets no change for this key.
            editor.putString(key, value == null ? null : crypto.encrypt(value));
        } catch (final Exception ex) {
            Timber.e(ex, "excp");
            NonFatalErrorReporter.INSTANCE.reportException(ex);
        }
    }

    public void setAccountId(String id) {
        setSecure("ttaccountid", id);
    }

    public void setAccountVerified(boolean verified) {
        setSecure("ttaccverified", Boolean.valueOf(verified));
    }

    public void setAppPin(String pin) {
        setSecure(KEY_APP_PIN, pin);
    }

    public void setExternalAuth(boolean externalAuth) {
        setSecure("ttexternalauth", Boolean.valueOf(externalAuth));
    }

    public void setRestSecret(String secret) {
        setSecure("ttkey02", secret);
    }

    public void setSecure(final String key, final String encodedValue) {
        setSecure(prefsHelper.defaultPrefs, key, encodedValue);
    }

    public void setToken(final String token) {
        this.token = token;
    }

    public void setUserResource(@NonNull String resource) {
        setSecure("ttkey03", resource);
    }

    public void setUserToken(String token) {
        setSecure("ttkey04", token);
    }

    // using other named prefs

    public Boolean getSecureBoolean(final SharedPreferences customPrefs, final String key, final Boolean defaultValue) {
        // defaultValue must be non-null because toString is called on it.
        final String defAsString = defaultValue.toString();
        // Any decrypted text other than "true", ignoring case, gives false.
        return Boolean.parseBoolean(getSecureString(customPrefs, key, defAsString));
    }

    public Integer getSecureInteger(final SharedPreferences customPrefs, final String key, final Integer defaultValue) {
        final String defAsString = defaultValue.toString();
        // A decrypted value that is not a decimal integer, or is null, makes parseInt throw
        // NumberFormatException to the caller, since the call is outside getSecureString's try.
        return Integer.parseInt(getSecureString(customPrefs, key, defAsString));
    }

    public String getSecureString(final SharedPreferences customPrefs, final String key, final String defaultValue) {
        // if the token is null just return the default value and not generate an exception for it
        if (token == null) {
            return defaultValue;
        }
        try {
            // A missing key returns the default, while a null from crypto.decrypt is returned as
            // null.
            final String intermediate = customPrefs.getString(key, null);
            return intermediate == null ? defaultValue : crypto.decrypt(intermediate);
        } catch (final Exception ex) {
            Timber.e(ex, "excp");
            NonFatalErrorReporter.INSTANCE.reportException(ex);
            // Decrypt failures also yield the default, so a wrong key looks like an unset value.
            return defaultValue;
        }
    }

    public void setSecure(final SharedPreferences customPrefs, final String key, final String encodedValue) {
        try {
            final SharedPreferences.Editor editSess = customPrefs.edit();
            putSecure(editSess, key, encodedValue);
            // Each call uses its own editor and apply, so the write is asynchronous and separate
            // from other setSecure calls.
            editSess.apply();
        } catch (final Exception ex) {
            Timber.e(ex, "excp");
            NonFatalErrorReporter.INSTANCE.reportException(ex);
        }
    }

    public void setSecure(final String key, final Boolean value) {
        // Stored as "true" or "false" text, which getSecureBoolean parses back.
        setSecure(key, value.toString());
    }

    public void setSecure(final SharedPreferences customPrefs, final String key, final Boolean value) {
        setSecure(customPrefs, key, value.toString());
    }

    public void setSecure(final String key, final Integer value) {
        // Stored as decimal text for getSecureInteger.
        setSecure(key, value.toString());
    }

    public void setSecure(final SharedPreferences customPrefs, final String key, final Integer value) {
        setSecure(customPrefs, key, value.toString());
    }
}
