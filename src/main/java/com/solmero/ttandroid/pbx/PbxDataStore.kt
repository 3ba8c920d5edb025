/*
 * Stores per-user PBX string values in a SharedPreferences file whose name is built from the user
 * id, wrapped in EncryptedPrefs so values are encrypted on write and decrypted on read. Decrypt
 * failures are reported to onCorrupt. A caller can observe one key as a Flow, which re-reads the
 * value on each event from the change broadcast set up at construction. clear() wipes every key,
 * and delete() also removes the file once a synchronous clear has finished.
 */
package com.solmero.ttandroid.pbx

import android.content.Context
import android.os.Build
import com.solmero.ttandroid.prefs.AbsCrypto
import com.solmero.ttandroid.prefs.EncryptedPrefs
import com.solmero.ttandroid.storage.datastore.SharedPrefsExtensions.addChangeBroadcast
import com.solmero.ttandroid.storage.datastore.SharedPrefsExtensions.flowOf
import com.solmero.ttandroid.storage.datastore.SharedPrefsUtils
import kotlinx.coroutines.flow.Flow

internal class PbxDataStore(
    private val context: Context,
    absCrypto: AbsCrypto,
    onCorrupt: (Throwable) -> Unit,
    userId: String
) {
    private val prefsName = getPrefsName(userId)
    private val prefs = EncryptedPrefs(
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE), absCrypto, onCorrupt
    )
    private val changeEvents = prefs.addChangeBroadcast()

    companion object {
        fun getPrefsName(userId: String): String {
            return "solmero_pbx_data_store_$userId"
        }
    }

    fun clear(commit: Boolean = false) {
        prefs.edit().apply {
            clear()
            if (commit) {
                commit()
            } else {
                apply()
            }
        }
        // Below API 30 the listeners are not told about clear(), so signal the change here
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            changeEvents.first.tryEmit(null)
        }
    }

    internal fun delete() {
        // Commit synchronously so the clear is complete before the file is deleted.
        clear(commit = true)
        SharedPrefsUtils.deleteSharedPreferences(context, prefsName)
    }

    fun flowOf(pbxStringKey: PbxStringKey, defValue: String? = null): Flow<String?> = prefs.flowOf(
        pbxStringKey.name, defValue,
        changeEvents.first,
    )

    fun getString(pbxStringKey: PbxStringKey, defValue: String? = null): String? = prefs.getString(pbxStringKey.name, defValue)

    fun putString(pbxStringKey: PbxStringKey, value: String?) {
        prefs.edit().putString(pbxStringKey.name, value).apply()
    }

    fun remove(pbxStringKey: PbxStringKey) {
        // Writing null through the editor drops the key, so readers get their default value.
        prefs.edit().putString(pbxStringKey.name, null).apply()
    }
}
