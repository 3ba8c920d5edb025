/*
 * Stores role-related strings in the private "roles_data_shared_prefs" preferences file. Values
 * written through putString and putLastSelectedRole and read through getString and
 * getLastSelectedRole go through the EncryptedStringPreference wrapper. remove() and clear() work
 * on a raw editor of the same file instead. Both objects are created in the constructor and shared
 * by every call on INSTANCE.
 */
package com.solmero.roles;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.application.SolmeRoApplication;
import com.solmero.sharedprefs.EncryptedStringPreference;
import com.solmero.ttandroid.api.TT;

/**
 * Enum singleton. The preferences file is opened once, on first use of INSTANCE, so
 * SolmeRoApplication.getApp() must already be available by then.
 */
public enum RolesDataSaver {
    INSTANCE;

    /**
     * Editor taken once from the same SharedPreferences the wrapper uses; each remove or clear
     * commits with apply(), so the write to disk is asynchronous.
     */
    private SharedPreferences.Editor editor;

    /**
     * Public keys that callers pass to putString and getString; LAST_SELECTED_FROM_ID stays
     * private and is reached only through the role methods.
     */
    public final static String ROLE_OPT_IN_OUT_NOTIFICATION = "role_opt_in_out_notification";
    public final static String LAST_ROLE_AUTO_RESPONSE = "last_role_auto_response";

    private static final String LAST_SELECTED_FROM_ID = "last_selected_from_id";

    private EncryptedStringPreference preferences;

    RolesDataSaver() {
        SharedPreferences sharedPreferences = SolmeRoApplication.getApp().getSharedPreferences("roles_data_shared_prefs", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        this.preferences = new EncryptedStringPreference(sharedPreferences);
    }

    public void putLastSelectedRole(@Nullable String roleId) {
        this.preferences.putSecureString(LAST_SELECTED_FROM_ID, roleId);
    }

    public void putString(String key, String value) {
        this.preferences.putSecureString(key, value);
    }

    public void remove(String key) {
        editor.remove(key).apply();
    }

    public void clear() {
        editor.clear().apply();
    }

    @NonNull
    public String getLastSelectedRole() {
        String roleId = this.preferences.getSecureString(LAST_SELECTED_FROM_ID);
        if (TextUtils.isEmpty(roleId)) {
            roleId = TT.getInstance().getAccountManager().getUserId();
        }
        return roleId;
    }

    public String getString(String key) {
        return this.preferences.getSecureString(key);
    }
}
