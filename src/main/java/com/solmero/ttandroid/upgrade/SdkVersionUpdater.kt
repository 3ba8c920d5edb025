/*
 * Brings stored SDK data forward to SDK_VERSION by running, in order, every migration step whose
 * threshold is above the stored version. The steps move a token and an app PIN out of encrypted
 * preferences into the main data store and clear encrypted attachment directories. They also
 * rename preferences files, databases and attachment folders per login. Later steps read the login
 * set that the first step may have written, so the order of the if blocks matters. Decryption
 * errors record a reset reason in the main data store rather than stopping the update.
 */
package com.solmero.ttandroid.upgrade

import android.content.Context
import com.solmero.ttandroid.modules.outgoing.AttachmentHelper
import com.solmero.ttandroid.pbx.PbxDataStore
import com.solmero.ttandroid.prefs.SecureCrypto
import com.solmero.ttandroid.prefs.SecureSharedPrefsManager
import com.solmero.ttandroid.prefs.SharedPreferencesHelper
import com.solmero.ttandroid.prefs.def.StringDefaultKey
import com.solmero.ttandroid.prefs.secure.StringSecureKey
import com.solmero.ttandroid.prefs.user.UserDataStore
import com.solmero.ttandroid.storage.datastore.SharedPrefsUtils
import com.solmero.ttandroid.storage.datastore.app.AppDataStore
import com.solmero.ttandroid.storage.datastore.main.IntMainKey
import com.solmero.ttandroid.storage.datastore.main.MainDataStore
import com.solmero.ttandroid.storage.datastore.main.StringMainKey
import com.solmero.ttandroid.storage.datastore.main.StringSetMainKey
import java.io.File

object SdkVersionUpdater {
    /**
     * A new migration is added by raising this constant and adding a matching `currentVersion < N`
     * block to update.
     */
    const val SDK_VERSION = 5

    /** Runs every migration step newer than [currentVersion]; returns false if already current. */
    fun update(context: Context, mainDataStore: MainDataStore, currentVersion: Int): Boolean {
        // A store at version 2 runs steps 3, 4 and 5. A version above SDK_VERSION also reaches
        // else, where no step runs, yet it still returns true.
        return when {
            // We are at the current version, so don't perform an update.
            currentVersion == SDK_VERSION -> false

            else -> {
                // Migrate user token to MainKey.LOGINS from old version that saved the token in
                // secure storage prefs.
                if (currentVersion < 1) {
                    // The login saved here is what steps 4 and 5 later read back through
                    // StringSetMainKey.LOGINS.
                    migrateUserToken(context, mainDataStore)
                }

                // Clear all encrypted attachment directories.
                if (currentVersion < 2) {
                    AttachmentHelper.clearAllEncryptedDirectories(context)
                }

                // Migrate app pin to MainKey.APP_PIN from old version that saved the pin in
                // secure storage prefs.
                if (currentVersion < 3) {
                    migrateAppPin(context, mainDataStore)
                }

                // Migrate user preferences from single SharedPreferences to individual ones per
                // login.
                if (currentVersion < 4) {
                    moveUserPreferences(context, mainDataStore)
                }

                // Move attachments files to split-by-login directories.
                if (currentVersion < 5) {
                    migrateAttachmentDirectories(context, mainDataStore)
                }

                // The app version has been updated.
                true
            }
        }
    }

    private fun migrateAttachmentDirectories(context: Context, mainDataStore: MainDataStore) {
        // Only the first login in the set is migrated; a missing or empty set makes this a no-op.
        mainDataStore
            .get(StringSetMainKey.LOGINS)
            ?.firstOrNull()
            ?.also { AttachmentHelper.migrateDirectories(context, it) }
    }

    private fun moveUserPreferences(context: Context, mainDataStore: MainDataStore) {
        // orEmpty turns a missing set into an empty one, so with no login no preferences or
        // databases are renamed.
        val user = mainDataStore.get(StringSetMainKey.LOGINS).orEmpty().firstOrNull()
        if (user != null) {
            // Each legacy single preferences file is moved to the per-login name that its owning
            // store computes for this user.
            SharedPrefsUtils.moveSharedPreferences(
                context,
                "solmero_default",
                SharedPreferencesHelper.getPrefsName(user),
            )
            SharedPrefsUtils.moveSharedPreferences(
                context,
                "solmero_app",
                AppDataStore.getPrefsName(user),
            )
            SharedPrefsUtils.moveSharedPreferences(
                context,
                "solmero_user",
                UserDataStore.getPrefsName(user),
            )
            SharedPrefsUtils.moveSharedPreferences(
                context,
                "solmero_pbx_data_store",
                PbxDataStore.getPrefsName(user),
            )

            // listFiles yields null when the directory is absent, which skips the loop. For login
            // "u1", "ttandroid.db" becomes "ttandroid_u1.db", and "ttandroid.db-journal"
            // (extension "db-journal") becomes "ttandroid_u1.db-journal".
            File(context.applicationInfo.dataDir, "databases")
                .listFiles { file, name -> isTtandroidDatabase(file, name) }
                ?.forEach { file ->
                    file.renameTo(File(file.parentFile, "${file.nameWithoutExtension}_$user.${file.extension}"))
                }
        }
    }

    private fun isTtandroidDatabase(file: File, name: String) =
        name.startsWith("ttandroid.db")

    private fun migrateAppPin(context: Context, mainDataStore: MainDataStore) {
        val sharedPreferences = SharedPreferencesHelper(context)
        // The decryptor needs both REST_KEY and ENCRYPTION_SALT; if either is null the step does
        // nothing.
        sharedPreferences.get(StringDefaultKey.REST_KEY)?.let {
            sharedPreferences.get(StringDefaultKey.ENCRYPTION_SALT)?.let { salt ->
                val manager =
                    SecureSharedPrefsManager(sharedPreferences, SecureCrypto(it, salt)) { error ->
                        flagSdkResetOnError(mainDataStore, error)
                    }
                // A decryption failure reported through the manager's callback writes
                // SDK_RESET_REASON 1 instead of being thrown here.
                manager.get(StringSecureKey.APP_PIN)?.let { pin ->
                    val isLegacyPinFormat = pin.length == 4
                    // Only a 4-character PIN is copied; a PIN of any other length stays where it
                    // is.
                    if (isLegacyPinFormat) {
                        mainDataStore.edit { storeAppPin(pin) }
                    }
                }
            }
        }
    }

    private fun MainDataStore.MainEditor.storeAppPin(pin: String) {
        set(StringMainKey.APP_PIN, pin)
    }

    private fun migrateUserToken(context: Context, mainDataStore: MainDataStore) {
        val sharedPreferences = SharedPreferencesHelper(context)
        sharedPreferences.get(StringDefaultKey.REST_KEY)?.let {
            sharedPreferences.get(StringDefaultKey.ENCRYPTION_SALT)?.let { salt ->
                val manager =
                    SecureSharedPrefsManager(sharedPreferences, SecureCrypto(it, salt)) { error ->
                        flagSdkResetFromError(mainDataStore, error)
                    }
                // An empty token is skipped, so LOGINS is written only for a real user.
                manager.get(StringSecureKey.USER_TOKEN)?.let { user ->
                    if (user.isNotEmpty()) {
                        mainDataStore.edit { storeLoginSet(user) }
                    }
                }
            }
        }
    }

    private fun MainDataStore.MainEditor.storeLoginSet(user: String) {
        // put replaces the whole set, so LOGINS ends up holding exactly this one user.
        put(StringSetMainKey.LOGINS, setOf(user))
    }

    private fun flagSdkResetFromError(mainDataStore: MainDataStore, e: Throwable) {
        mainDataStore.edit { flagSdkResetFromEdit() }
    }

    private fun MainDataStore.MainEditor.flagSdkResetFromEdit() {
        // Writes the same reason value, 1, that flagSdkReset writes for the PIN migration.
        put(IntMainKey.SDK_RESET_REASON, 1)
    }

    private fun flagSdkResetOnError(mainDataStore: MainDataStore, e: Throwable) {
        mainDataStore.edit { flagSdkReset() }
    }

    private fun MainDataStore.MainEditor.flagSdkReset() {
        put(IntMainKey.SDK_RESET_REASON, 1)
    }
}
