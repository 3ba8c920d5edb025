/*
 * Holds app-wide integer, string-set and string settings in a single preferences store, keyed by
 * each enum constant's name. The get and flowOf overloads pick the value kind from the key's enum
 * type. MainEditor batches writes inside edit, and every flow listens to the one change broadcast
 * created at construction. clear always commits and, on older platforms, emits a null key so flows
 * re-read.
 */
package com.solmero.ttandroid.storage.datastore.main

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.solmero.ttandroid.storage.datastore.SharedPrefsExtensions
import com.solmero.ttandroid.storage.datastore.SharedPrefsUtils
import kotlinx.coroutines.flow.Flow

/**
 * Wraps [SharedPreferences] and adds type safety and other extensions.
 */
class MainDataStore(context: Context) {
    private val prefs = SharedPrefsUtils.getEncryptedPreferences(context, "solmero_main")
    private val changeBroadcast = with(SharedPrefsExtensions) { prefs.addChangeBroadcast() }

    // IntX methods

    fun flowOf(key: IntMainKey, default: Int = key.defValue): Flow<Int> =
        with(SharedPrefsExtensions) { prefs.flowOf(key.name, default, changeBroadcast.first) }

    /**
     * Returns default when the key is absent, which is the key's defValue unless overridden; for
     * SDK_RESET_REASON that is -1.
     */
    operator fun get(key: IntMainKey, default: Int = key.defValue): Int =
        prefs.getInt(key.name, default)

    // StringSetX methods

    fun flowOf(key: StringSetMainKey, default: Set<String>? = key.defValue): Flow<Set<String>?>  =
        with(SharedPrefsExtensions) { prefs.flowOf(key.name, default, changeBroadcast.first) }

    /**
     * With the default null default, a missing key yields null rather than an empty set.
     */
    operator fun get(key: StringSetMainKey, default: Set<String>? = key.defValue): Set<String>? =
        prefs.getStringSet(key.name, default)

    // StringX methods

    fun flowOf(key: StringMainKey, default: String? = key.defValue): Flow<String?>  =
        with(SharedPrefsExtensions) { prefs.flowOf(key.name, default, changeBroadcast.first) }

    operator fun get(key: StringMainKey, default: String? = key.defValue): String? =
        prefs.getString(key.name, default)

    fun clear() {
        val edit = prefs.edit()
        edit.clear()
        // Always a blocking commit here, whatever the caller would choose for edit.
        edit.commit()
        // Older platforms don't notify change listeners on clear, so broadcast a null key.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            changeBroadcast.first.tryEmit(null)
        }
    }

    fun edit(commit: Boolean = false, action: MainEditor.() -> Unit) {
        val edit = prefs.edit()
        action.invoke(MainEditor(edit))
        if (commit) {
            edit.commit()
        } else {
            edit.apply()
        }
    }

    /**
     * Wraps one editor for the length of an edit call; nothing is written until edit commits or
     * applies it.
     */
    class MainEditor(private val edit: SharedPreferences.Editor) {

        // IntX editing methods

        fun remove(key: IntMainKey) {
            edit.remove(key.name)
        }

        fun put(key: IntMainKey, value: Int) {
            edit.putInt(key.name, value)
        }

        // StringSetX editing methods

        fun remove(key: StringSetMainKey) {
            edit.remove(key.name)
        }

        fun put(key: StringSetMainKey, value: Set<String>?) {
            edit.putStringSet(key.name, value)
        }

        // StringX editing methods

        fun remove(key: StringMainKey) {
            edit.remove(key.name)
        }

        /**
         * Declared as set, so callers write editor[key] = value; a null value removes the key, as
         * SharedPreferences.putString does.
         */
        operator fun set(key: StringMainKey, value: String?) {
            edit.putString(key.name, value)
        }
    }
}
