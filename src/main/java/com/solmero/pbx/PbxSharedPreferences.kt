/*
 * Stores PBX provisioning data in encrypted shared preferences. Credentials, voice profile and a
 * provisioning timestamp are written together, and the selected URI is written separately. Profile
 * and selected URI are exposed as flows that also react to the change broadcast fired by clear().
 */
package com.solmero.pbx

import android.content.Context
import androidx.core.content.edit
import com.solmero.ttandroid.storage.datastore.SharedPrefsExtensions
import com.solmero.ttandroid.storage.datastore.SharedPrefsUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class PbxSharedPreferences @Inject constructor(
    @ApplicationContext context: Context
) {
    private val preferences =
        SharedPrefsUtils.getEncryptedPreferences(context, "PROVISIONING_SHARED_PREFS")
    private val changeBroadcast = with(SharedPrefsExtensions) { preferences.addChangeBroadcast() }

    fun savePbxCredentials(username: String, password: String, voiceProfile: String) {
        preferences.edit {
            putString("username", username)
            putString("password", password)
            putString("voice_profile", voiceProfile)
            // Stored in milliseconds; lastProvisioned reads 0 when nothing has been saved or after
            // clear().
            putLong("last_provisioned", System.currentTimeMillis())
        }
    }

    fun clear() {
        preferences.edit {
            clear()
        }
        // Pushes a null through the broadcast after wiping the file, so flows built on it are
        // signalled about the clear.
        changeBroadcast.first.tryEmit(null)
    }

    val profileFlow: Flow<String?>
        get() = with(SharedPrefsExtensions) {
            preferences.flowOf("voice_profile", null as String?, changeBroadcast.first)
        }
    val selectedUriFlow: Flow<String?>
        get() = with(SharedPrefsExtensions) {
            preferences.flowOf("selected_uri", null as String?, changeBroadcast.first)
        }

    val password: String?
        get() = preferences.getString("password", null)

    val username: String?
        get() = preferences.getString("username", null)

    val voiceProfile: String?
        get() = preferences.getString("voice_profile", null)

    val lastProvisioned: Long
        get() = preferences.getLong("last_provisioned", 0L)

    fun setSelectedUri(selectedUri: String?) {
        preferences.edit {
            // In Android preferences a null value removes the key, so passing null deselects the
            // URI.
            putString("selected_uri", selectedUri)
        }
    }

    companion object
}
