/*
 * Keeps boolean settings for one user in a private SharedPreferences file whose name comes from
 * the user id. Writes are batched through edit into a single editor, and reads come from get or
 * flowOf. flowOf observers are driven by a change broadcast that is built once, when the store is
 * created.
 */
package com.solmero.ttandroid.prefs.user

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.solmero.ttandroid.storage.datastore.SharedPrefsExtensions.addChangeBroadcast
import com.solmero.ttandroid.storage.datastore.SharedPrefsExtensions.flowOf
import com.solmero.ttandroid.storage.datastore.SharedPrefsUtils
import kotlinx.coroutines.flow.Flow

internal class UserDataStore(private val context: Context, userId: String) {
    class UserEditor(private val editor: SharedPreferences.Editor) {
        fun put(key: BooleanUserKey, value: Boolean) {
            editor.putBoolean(key.key, value)
        }

        fun remove(key: BooleanUserKey) {
            editor.remove(key.key)
        }
    }

    companion object{
        fun getPrefsName(userId: String) = "solmero_user_" + userId
    }

    private val prefsName = getPrefsName(userId)
    private val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    private val changeBroadcast = prefs.addChangeBroadcast()

    fun clear(commit: Boolean = false) {
        with(prefs.edit()) {
            clear()
            if (commit) commit() else apply()
        }
        // From Android R the platform reports a clear to change listeners itself, so the manual
        // emit is only needed on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            //all observed keys will be considered changed
            changeBroadcast.first.tryEmit(null)
        }
    }

    internal fun delete() {
        // Commits synchronously so that the clear is written before the file is deleted.
        clear(true)
        SharedPrefsUtils.deleteSharedPreferences(context, prefsName)
    }

    fun edit(commit: Boolean = false, action: UserEditor.() -> Unit) {
        with(prefs.edit()) {
            // The whole action runs against one editor, so all of its puts and removes land
            // together through a single commit or apply.
            UserEditor(this).apply(action)
            if (commit) commit() else apply()
        }
    }

    fun flowOf(key: BooleanUserKey, defValue: Boolean = key.defValue): Flow<Boolean> =
        prefs.flowOf(key.key, defValue, changeBroadcast.first)

    fun get(key: BooleanUserKey, defValue: Boolean = key.defValue): Boolean =
        prefs.getBoolean(key.key, defValue)
}
