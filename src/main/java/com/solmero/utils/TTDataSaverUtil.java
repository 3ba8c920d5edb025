package com.solmero.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.application.SolmeRoApplication;
import com.solmero.utils.TTConstants.IntegerConstants;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

//All shared preference that are required for some action will be saved here
public class TTDataSaverUtil {
    public static final String TESTING_CONTINUE_HIBERNATE_AT_RELAUNCH = "testing_continue_hibernate_at_relaunch";
    public static final String SDK_INITIALIZED_FLAG = "init_sdk_once_key";
    public static final String ENABLE_IN_APP_ALERTS_KEY = "enable_in_app_alerts";
    public static final String OVERRIDE_SILENT_MODE_KEY = "override_silentmode";
    public static final String SHOW_SYNC_CONTACTS_KEY = "show_sync_contacts_key";
    public static final String PROXY_CONTACTS_MESSAGE_SHOWN_COUNT = "proxy_contacts_message_shown_count";
    public static final String FAILED_TO_ADD_CALLER_ID_FLAG = "failed_to_add_caller_id";
    public static final String PRIORITY_MESSAGE_BANNER_COUNT = "priority_message_banner_count";
    public static final String ESCALATE_MESSAGE_DIALOG_COUNT = "escalate_message_dialog_count";
    public static final String TRACKED_CONVERSATION_NOTIFICATIONS_KEY = "tracked_conversation_notifications_key";
    public static final String TRACKED_PRIORITY_NOTIFICATIONS_KEY = "tracked_priority_notifications_key";
    public static final String TRACKED_ESCALATION_NOTIFICATIONS_KEY = "tracked_escalation_notifications_key";
    public static final String TRACKED_CLINICAL_ALERT_NOTIFICATIONS_KEY = "tracked_clinical_alert_notifications_key";
    public static final String TRACKED_PATIENT_CARE_NOTIFICATIONS_KEY = "tracked_patient_care_notifications_key";
    public static final String TRACKED_VWR_NOTIFICATIONS_KEY = "tracked_vwr_notifications_key";
    public static final String MISSED_CALL_NOTIFICATION_KEY = "missed_call_notification_key";
    public static final String FIRST_TIME_SHOWING_NOW_YOU_CAN_CALL = "first_time_showing_now_you_can_call";
    public static final String MISSED_CALL_INFO = "missed_call_info";
    public static final String DEBUG_SEND_MULTIPLE_MESSAGES = "send_multiple_messages";
    public static final String LAST_ORGANIZATION_TOKEN_DATA_KEY = "last_org_token_data_key";
    public static final String USING_FINGERPRINT = "using_fingerprint";
    public static final String LOCAL_C2C_CONTACT_ID_ENABLED = "local_c2c_contact_id_enabled";
    public static final String LAST_PIN_ENTRY_TIMESTAMP = "last_pin_entry_timestamp_key";
    public static final String PIN_ATTEMPTS_REMAINING = "pin_attempts_remaining";
    public static final String PROMPTED_TO_USE_FINGERPRINT = "prompted_to_use_fingerprint";
    public static final String SHOW_PRIORITY_MESSAGE_BANNER_INBOX = "show_priority_message_banner_inbox";
    public static final String UPDATE_VERSION_ON_SERVER_ADMIN_FLAG = "update_version_on_server_admin_flag";
    public static final String LAST_TIME_CHECKED_DELETE_TEMPORARY_FILES = "last_time_checked_delete_temporary_files";
    public static final String DEBUG_DISABLE_C2C_CALLER_ID = "disable_c2c_caller_id";
    public static final String DEBUG_DISABLE_MARKING_CONVERSATION_AS_READ = "disable_marking_conversation_as_read";
    public static final String ROLE_SHOW_NEW_IN_INBOX = "role_ownership_changed";
    /**
     * One editor per file is created once and reused by every write; each write ends with apply(),
     * which stores asynchronously.
     */
    private final SharedPreferences.Editor appPreferencesEditor;
    private final SharedPreferences.Editor sharedPreferencesEditor;
    private final SharedPreferences appPreferences;
    private final SharedPreferences sharedPreferences;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static TTDataSaverUtil instance = null;

    private TTDataSaverUtil(Context context) {
        // Two files are kept: "tt_shared_preferences" backs almost every accessor,
        // "tt_app_preferences" only the background service and wake lock flags. The application
        // context is used so the singleton holds no Activity.
        sharedPreferences = context.getApplicationContext().getSharedPreferences("tt_shared_preferences", Context.MODE_PRIVATE);
        appPreferences = context.getApplicationContext().getSharedPreferences("tt_app_preferences", Context.MODE_PRIVATE);
        sharedPreferencesEditor = sharedPreferences.edit();
        appPreferencesEditor = appPreferences.edit();
    }

    @NonNull
    public static TTDataSaverUtil getInstance() {
        // Builds from the application object, so no caller context is needed.
        if(instance == null) {
            instance = new TTDataSaverUtil(SolmeRoApplication.getApp());
        }
        return instance;
    }

    @NonNull
    public static TTDataSaverUtil getInstance(Context context) {
        // The context is used only on the very first call; once the instance exists, later
        // contexts are ignored.
        if(instance == null) {
            instance = new TTDataSaverUtil(context);
        }
        return instance;
    }

    /**
     * Set the last organization token string used by the user in the shared preference.
     *
     * @param token token string.
     */
    public void setLastOrganizationSelected(
            @Nullable final String token) {
        // A null token removes the key, as putString with null does in SharedPreferences.
        sharedPreferencesEditor.putString(LAST_ORGANIZATION_TOKEN_DATA_KEY, token).apply();
    }

    /**
     * Get the last organization token string used by the user from the shared preference.
     *
     * @return the last selected organization token string or null if there's none.
     */
    @Nullable
    public String getLastOrganizationSelected() {
        return sharedPreferences.getString(LAST_ORGANIZATION_TOKEN_DATA_KEY, null);
    }

    /**
     * Return if the last selected organization is Contacts.
     *
     * @return <code>true</code> if the last selected organization is Contacts.
     */
    public boolean isContactsLastSelectedOrg() {
        // Compares against one fixed token; a missing value reads as null and gives false.
        return "UpM28mnfW65vJkbqEATtKvxm".equals(sharedPreferences.getString(LAST_ORGANIZATION_TOKEN_DATA_KEY, null));
    }

    public boolean isBgServiceEnabled() {
        // Defaults to enabled when never set; kept in tt_app_preferences, so remove() leaves it
        // alone and only clear() resets it.
        return appPreferences.getBoolean("bgServiceEnabled", true);
    }

    public void setEnableBgService(boolean enabled) {
        appPreferencesEditor.putBoolean("bgServiceEnabled", enabled);
        appPreferencesEditor.apply();
    }

    public boolean isWakelockEnabled() {
        // Defaults to off when never set.
        return appPreferences.getBoolean("wakeLockEnabled", false);
    }

    public void setWakelock(boolean wakelock) {
        appPreferencesEditor.putBoolean("wakeLockEnabled", wakelock);
        appPreferencesEditor.apply();
    }

    /**
     * Returns the preference for automatically downloading attachments
     *
     * @return the preference from {@link IntegerConstants#AUTO_DOWNLOAD_ATTACHMENTS_OPTION_NEVER} or
     * {@link IntegerConstants#AUTO_DOWNLOAD_ATTACHMENTS_OPTION_UNMETERED} or {@link IntegerConstants#AUTO_DOWNLOAD_ATTACHMENTS_OPTION_ALWAYS}
     */
    public int getAutoDownloadAttachmentsPolicy() {
        // Defaults to AUTO_DOWNLOAD_ATTACHMENTS_OPTION_ALWAYS (2) when unset; the stored value is
        // not range-checked on read or write.
        return getInt("auto_download_attachments_key", IntegerConstants.AUTO_DOWNLOAD_ATTACHMENTS_OPTION_ALWAYS);
    }

    /**
     * Set the preference for automatically downloading attachments
     *
     * @param policy the preference from {@link IntegerConstants#AUTO_DOWNLOAD_ATTACHMENTS_OPTION_NEVER} or
     * {@link IntegerConstants#AUTO_DOWNLOAD_ATTACHMENTS_OPTION_UNMETERED} or {@link IntegerConstants#AUTO_DOWNLOAD_ATTACHMENTS_OPTION_ALWAYS}
     */
    public void setAutoDownloadAttachmentsPolicy(int policy) {
        sharedPreferencesEditor.putInt("auto_download_attachments_key", policy).apply();
    }

    public int getInt(@NonNull final String key) {
        // A missing key reads as 0, the same as a stored 0.
        return sharedPreferences.getInt(key, 0);
    }

    public int getInt(@NonNull final String key, final int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public long getLong(@NonNull final String key) {
        // A missing key reads as 0, the same as a stored 0.
        return sharedPreferences.getLong(key, 0);
    }

    public boolean getBoolean(@NonNull final String key, final boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(@NonNull final String key, final boolean value) {
        sharedPreferencesEditor.putBoolean(key, value).apply();
    }

    public void putFloat(@NonNull final String key, final float value) {
        sharedPreferencesEditor.putFloat(key, value).apply();
    }

    public void putLong(@NonNull final String key, final long value) {
        sharedPreferencesEditor.putLong(key, value).apply();
    }

    public void putInt(@NonNull final String key, final int value) {
        sharedPreferencesEditor.putInt(key, value).apply();
    }

    /**
     * Returns null if the preference does not exist.
     *
     * @param key the name of the preference to retrieve
     * @return the value of the preference, or null
     */
    @Nullable
    public String getString(@NonNull final String key) {
        return sharedPreferences.getString(key, null);
    }

    /**
     * Returns a string value of the preference
     *
     * @param key the name of the preference to retrieve
     * @param defValue the value to return if the preference does not exist
     * @return a string value of the preference
     */
    @NonNull
    public String getString(@NonNull final String key, @NonNull final String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public void putString(@NonNull final String key, @Nullable final String value) {
        sharedPreferencesEditor.putString(key, value).apply();
    }

    public void putStringSet(@NonNull final String key, @Nullable final Set<String> values) {
        sharedPreferencesEditor.putStringSet(key, values).apply();
    }

    public void remove(@NonNull final String key) {
        // Affects only tt_shared_preferences.
        sharedPreferencesEditor.remove(key).apply();
    }

    public void clear() {
        // Wipes both files, so the background service and wake lock flags fall back to their
        // defaults (true and false).
        sharedPreferencesEditor.clear().apply();
        appPreferencesEditor.clear().apply();
    }

    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Sees changes in tt_shared_preferences only. SharedPreferences keeps listeners weakly, so
        // the caller must hold a strong reference.
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Nullable
    public Set<String> getUnmodifiableStringSet(@NonNull final String key, @Nullable final Set<String> defaultValues) {
        final Set<String> set = sharedPreferences.getStringSet(key, defaultValues);
        // Wrapping makes any attempt to modify the stored set throw UnsupportedOperationException.
        // Returns null only when the key is missing and defaultValues is null.
        return set != null ? Collections.unmodifiableSet(set) : null;
    }

    /**
     * Provides a copy of a string set for conveniently editing
     *
     * @param key the name of the preference to retrieve
     * @param defaultValues the values to use if there currently is no preference in the store
     * @return a set copy of the values provided by the preference or {@code defaultValues}
     */
    @NonNull
    public Set<String> getEditableStringSet(@NonNull final String key, @NonNull final Set<String> defaultValues) {
        // defaultValues is cleared, refilled in place and returned, so it must be mutable and is
        // changed even though it is named as a default; the stored set itself is never handed out.
        final Set<String> set = sharedPreferences.getStringSet(key, null);
        if(set != null) {
            defaultValues.clear();
            defaultValues.addAll(set);
        }
        return defaultValues;
    }

    public  Map<String, ?> getAll() {
         return sharedPreferences.getAll();
    }
}
