/*
 * Keeps per-user strings in a SharedPreferences file named from login.userId and wrapped in
 * EncryptedPrefs with login.crypto. Building an instance first moves the older shared file into
 * the per-user file. The last selected sending role is stored under one fixed key, and the user's
 * own id is returned when nothing is saved.
 */
package com.solmero.sdk_common.sending_as

import android.content.Context
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.prefs.EncryptedPrefs
import com.solmero.ttandroid.storage.datastore.SharedPrefsUtils
import java.io.File

class RolesDataSaver(
    private val login: Login,
) {
    companion object {
        const val LAST_ROLE_AUTO_RESPONSE = "last_role_auto_response"
        const val ROLE_OPT_IN_OUT_NOTIFICATION = "role_opt_in_out_notification"

        /**
         * Deletes every prefs file whose name starts with the shared prefix, which covers both the
         * legacy file and every per-user file. It needs no Login.
         */
        fun clearAll(context: Context) {
            val prefsDirectory = File(context.applicationInfo.dataDir, "shared_prefs")
            prefsDirectory.listFiles({ _, name -> name.startsWith("roles_data_shared_prefs") })
                ?.forEach { file ->
                    val prefFileName = file.nameWithoutExtension
                    SharedPrefsUtils.deleteSharedPreferences(context, prefFileName, true)
                }
        }
    }

    private val prefs: EncryptedPrefs
    private val roleDataPrefsName = "roles_data_shared_prefs_${login.userId}"

    init {
        // Migrate the old shared, non-user-specific prefs file to the per-user one
        SharedPrefsUtils.moveSharedPreferences(
            login.sdkConfig.context,
            "roles_data_shared_prefs",
            roleDataPrefsName
        )
        prefs = EncryptedPrefs(
            login.sdkConfig.context.getSharedPreferences(
                roleDataPrefsName,
                Context.MODE_PRIVATE
            ), login.crypto, {}
        )
    }

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun putLastSelectedRole(id: String?) {
        putString("last_selected_from_id", id)
    }

    fun getLastSelectedRole(): String {
        val currentId = getString("last_selected_from_id")
        // Null and empty both count as unset, so putLastSelectedRole(null) makes the user's own id
        // the result.
        return if (currentId.isNullOrEmpty()) {
            login.userId
        } else currentId
    }

    fun clear() {
        prefs.edit().clear().apply()
    }
}
