/*
 * Keeps per-user integer settings in a private preferences file whose name is built from the user
 * id. Reads go straight to the preferences, and writes are batched through AppEditor inside edit.
 * Every flowOf stream is driven by one change broadcast attached at construction. On older
 * platforms, clear also emits a null key into that broadcast so observers re-read.
 */
package com.solmero.ttandroid.storage.datastore.app

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.solmero.ttandroid.storage.datastore.SharedPrefsExtensions
import com.solmero.ttandroid.storage.datastore.SharedPrefsUtils
import kotlinx.coroutines.flow.Flow

/**
 * Wraps [SharedPreferences] and adds type safety and other extensions.
 */
class AppDataStore(private val context: Context, userId: String) {
    private val prefsName = getPrefsName(userId)
    private val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    /**
     * Created once per instance; its first element is the shared flow given to every flowOf call
     * and the one clear emits into.
     */
    private val changeBroadcast = with(SharedPrefsExtensions) { prefs.addChangeBroadcast() }

    /**
     * Clears with a blocking commit first, then deletes the file by name.
     */
    fun delete() {
        clear(true)
        SharedPrefsUtils.deleteSharedPreferences(context, prefsName)
    }

    /**
     * Every put and remove made in action goes to one editor and is written together; commit
     * blocks, while the default apply writes in the background.
     */
    fun edit(commit: Boolean = false, action: AppEditor.() -> Unit) {
        val edit = prefs.edit()
        action.invoke(AppEditor(edit))
        if (commit) {
            edit.commit()
        } else {
            edit.apply()
        }
    }

    // IntX methods

    fun flowOf(key: IntAppKey, default: Int = key.defValue): Flow<Int> =
        with(SharedPrefsExtensions) { prefs.flowOf(key.key, default, changeBroadcast.first) }

    operator fun get(key: IntAppKey, default: Int = key.defValue): Int =
        prefs.getInt(key.key, default)

    fun clear(commit: Boolean = false) {
        val edit = prefs.edit()
        edit.clear()
        if (commit) {
            edit.commit()
        } else {
            edit.apply()
        }
        // Older platforms don't notify change listeners on clear, so broadcast a null key.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            changeBroadcast.first.tryEmit(null)
        }
    }

    class AppEditor(private val edit: SharedPreferences.Editor) {
        fun remove(key: IntAppKey) {
            edit.remove(key.key)
        }

        fun put(key: IntAppKey, value: Int) {
            edit.putInt(key.key, value)
        }
    }

    companion object {
        fun getPrefsName(userId: String): String = "solmero_app_$userId"
    }
}
