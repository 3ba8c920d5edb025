package com.solmero.ttandroid.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.WorkManager;

import com.solmero.ttandroid.workmanager.worker.VacuumDatabaseWorker;

/**
 * The SDK's plain (not encrypted) preferences, kept in the "solmero_default" file: session key
 * and server, first-run and upgrade flags, and sync progress.
 */
public class SharedPreferencesHelper {

    private static final String PREFS_NAME = "solmero_default";

    private static final String KEY_REST_KEY = "restKey";
    private static final String KEY_SELECTED_BASE_URL = "selectedBaseUrl";
    private static final String KEY_FIRST_TIME_INIT = "firstTimeInit";
    private static final String KEY_UPGRADED_TO_N = "sdkUpgradedToSupportAndroidN";
    private static final String KEY_UPGRADED_TO_SQLCIPHER_4 = "upgradedToSQLCipher4";
    private static final String KEY_OUTGOING_UPGRADED_TO_SQLCIPHER_4 = "outgoingUpgradedToSQLCipher4";
    private static final String KEY_HIBERNATE = "userHibernateStatus";
    private static final String KEY_COMPLETED_INIT_STAGE = "completedInitStage";
    private static final String KEY_SSE_FREQUENCY = "sseFrequency";
    private static final String KEY_ENCRYPTION_SALT = "encryptionSalt";
    private static final String KEY_UPGRADES_MIGRATED = "upgradesMigratedToWorkManager";

    @NonNull
    public final SharedPreferences defaultPrefs;

    public SharedPreferencesHelper(@NonNull Context context) {
        defaultPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Nullable
    public String getRestKey() {
        return defaultPrefs.getString(KEY_REST_KEY, null);
    }

    public void setRestKey(@Nullable String restKey) {
        defaultPrefs.edit().putString(KEY_REST_KEY, restKey).apply();
    }

    @Nullable
    public String getSelectedBaseUrl() {
        return defaultPrefs.getString(KEY_SELECTED_BASE_URL, null);
    }

    public void setSelectedBaseUrl(@Nullable String baseUrl) {
        defaultPrefs.edit().putString(KEY_SELECTED_BASE_URL, baseUrl).apply();
    }

    /**
     * True once the first full sync after login has completed.
     */
    public boolean hasFirstTimeInit() {
        return defaultPrefs.getBoolean(KEY_FIRST_TIME_INIT, false);
    }

    public void setFirstTimeInit(boolean done) {
        defaultPrefs.edit().putBoolean(KEY_FIRST_TIME_INIT, done).apply();
    }

    public boolean isSDKUpgradedToSupportAndroidNDone() {
        return defaultPrefs.getBoolean(KEY_UPGRADED_TO_N, false);
    }

    public void setIsUpgradeToNDone(boolean done) {
        defaultPrefs.edit().putBoolean(KEY_UPGRADED_TO_N, done).apply();
    }

    public boolean isUpgradedToSQLCipher4() {
        return defaultPrefs.getBoolean(KEY_UPGRADED_TO_SQLCIPHER_4, false);
    }

    public void setUpgradedToSQLCipher4(boolean upgraded) {
        defaultPrefs.edit().putBoolean(KEY_UPGRADED_TO_SQLCIPHER_4, upgraded).apply();
    }

    public boolean isOutgoingUpgradedToSQLCipher4() {
        return defaultPrefs.getBoolean(KEY_OUTGOING_UPGRADED_TO_SQLCIPHER_4, false);
    }

    public void setOutgoingUpgradedToSQLCipher4(boolean upgraded) {
        defaultPrefs.edit().putBoolean(KEY_OUTGOING_UPGRADED_TO_SQLCIPHER_4, upgraded).apply();
    }

    public boolean getUserHibernateStatus() {
        return defaultPrefs.getBoolean(KEY_HIBERNATE, false);
    }

    public void setUserHibernateStatus(boolean hibernate) {
        defaultPrefs.edit().putBoolean(KEY_HIBERNATE, hibernate).apply();
    }

    /**
     * The last initialization stage that completed, 0 when none has.
     */
    public int getCompletedInitStage() {
        return defaultPrefs.getInt(KEY_COMPLETED_INIT_STAGE, 0);
    }

    public void setCompletedInitStage(int stage) {
        defaultPrefs.edit().putInt(KEY_COMPLETED_INIT_STAGE, stage).apply();
    }

    /**
     * Heartbeat interval of the event stream in seconds, as last announced by the server; 0 when
     * none was.
     */
    public int getSSEFrequency() {
        return defaultPrefs.getInt(KEY_SSE_FREQUENCY, 0);
    }

    public void setSSEFrequency(int frequencySeconds) {
        defaultPrefs.edit().putInt(KEY_SSE_FREQUENCY, frequencySeconds).apply();
    }

    @Nullable
    public String getEncryptionSalt() {
        return defaultPrefs.getString(KEY_ENCRYPTION_SALT, null);
    }

    public void setEncryptionSalt(@Nullable String salt) {
        defaultPrefs.edit().putString(KEY_ENCRYPTION_SALT, salt).commit();
    }

    /**
     * Periodic upkeep that older versions ran from their own timers now runs in WorkManager under
     * the login's tag; this enqueues it once per install.
     */
    public void migrateUpgradesToWorkManager(@NonNull WorkManager workManager, @NonNull String userId) {
        if (defaultPrefs.getBoolean(KEY_UPGRADES_MIGRATED, false)) {
            return;
        }
        VacuumDatabaseWorker.Companion.enqueue(workManager, userId);
        defaultPrefs.edit().putBoolean(KEY_UPGRADES_MIGRATED, true).apply();
    }

    /**
     * Clears the session values on logout.
     */
    public void close() {
        defaultPrefs.edit().clear().commit();
    }
}
