/*
 * Stores provisioning credentials and a save timestamp in a preferences file encrypted through the
 * AndroidX security library, or in a plain private file of the same name if that setup throws.
 * Every getter reads from the one preferences instance chosen at construction. savePbxCredentials
 * writes the four values together, and clear removes them all.
 */
package com.solmero.counterpath.encryption

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.solmero.utils.ui.exceptions.ErrorReporter
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class PbxSharedPreferences @Inject constructor(
    @ApplicationContext context: Context,
    errorReporter: ErrorReporter
) {

    /**
     * On failure the error is logged and reported, and an unencrypted MODE_PRIVATE file is used
     * instead, so reads and writes keep working.
     */
    private val preferences: SharedPreferences = try {
        val masterKey: MasterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        EncryptedSharedPreferences.create(
            context,
            "PROVISIONING_SHARED_PREFS",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    } catch (ex: Exception) {
        Timber.e(ex, "Error trying to build MasterKey")
        errorReporter.report(ex)
        context.applicationContext.getSharedPreferences(
            "PROVISIONING_SHARED_PREFS",
            Context.MODE_PRIVATE
        )
    }

    fun clear() {
        with(preferences.edit()) {
            clear()
            apply()
        }
    }

    fun getUsername(): String? {
        return preferences.getString(KEY_USERNAME, null)
    }

    fun getPassword(): String? {
        return preferences.getString(KEY_PASSWORD, null)
    }

    val voiceProfile: String?
        get() = preferences.getString(KEY_VOICE_PROFILE, null)

    /**
     * Returns 0 when nothing has been saved, or after clear.
     */
    fun getLastProvisioned(): Long {
        return preferences.getLong(KEY_LAST_PROVISIONED, 0L)
    }


    fun savePbxCredentials(
        username: String,
        password: String,
        voiceProfile: String
    ) {
        with(preferences.edit()) {
            putString(KEY_USERNAME, username)
            putString(KEY_PASSWORD, password)
            putString(KEY_VOICE_PROFILE, voiceProfile)
            // The timestamp is wall-clock milliseconds at save time. apply makes the values
            // visible to this instance at once but writes them to disk in the background.
            putLong(KEY_LAST_PROVISIONED, System.currentTimeMillis())
            apply()
        }
    }

    companion object {
        private const val KEY_USERNAME = "username"
        private const val KEY_PASSWORD = "password"
        private const val KEY_VOICE_PROFILE = "voice_profile"
        private const val KEY_LAST_PROVISIONED = "last_provisioned"
    }
}
