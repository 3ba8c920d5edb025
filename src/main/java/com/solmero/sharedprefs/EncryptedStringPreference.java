/*
 * Stores string preferences encrypted: values are encrypted through SecureCrypto before being
 * written and decrypted after being read, so the SharedPreferences file holds only ciphertext. One
 * editor, created once in the constructor, is shared by every write.
 */
package com.solmero.sharedprefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.solmero.ttandroid.prefs.SecureCrypto;

import timber.log.Timber;

public class EncryptedStringPreference {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public EncryptedStringPreference(@NonNull SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    public void clear() {
        // Unlike the other writes, which use apply, commit writes to disk before returning.
        editor.clear().commit();
    }

    /**
     * Returns null both when the key is absent and when decryption throws.
     */
    public String getSecureString(String key) {
        String enc = prefs.getString(key, null);
        if (enc == null)
            return null;

        try {
            return SecureCrypto.INSTANCE.decrypt(enc);
        } catch (Exception e) {
            Timber.e(e, "Error decrypting key: %s", key);
            return null;
        }
    }

    /**
     * A null value removes the key and returns true. The method returns false only when encryption
     * throws or yields null, and then the stored value is left unchanged.
     */
    public boolean putSecureString(String key, String val) {
        if (val == null) {
            editor.remove(key).apply();
            return true;
        }

        String enc = null;
        try {
            enc = SecureCrypto.INSTANCE.encrypt(val);
        } catch (Exception e) {
            Timber.e(e, "Error encrypting key: %s", key);
        }
        if (enc != null) {
            editor.putString(key, enc).apply();
            return true;
        }
        return false;
    }

    public void remove(String key) {
        editor.remove(key).apply();
    }
}
