/*
 * Persists device-wide settings in one private SharedPreferences file. Overloads for each key enum
 * make every key read and write only its own value type. get reads the file directly, while flowOf
 * passes the key, a fallback and the first component of a change broadcast to prefs.flowOf. All
 * writes go through edit, which runs the caller's block on an Editor wrapper and then saves once.
 * The single-key set and remove methods are one-line edit calls that save with apply.
 */
package com.solmero.sdk_common.data

import android.content.Context
import android.content.SharedPreferences
import com.solmero.sdk_common.provider.AppContextProvider
import com.solmero.ttandroid.storage.datastore.SharedPrefsExtensions.addChangeBroadcast
import com.solmero.ttandroid.storage.datastore.SharedPrefsExtensions.flowOf
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * This saves and fetches settings that get persisted and aren't tied directly to the user.
 */
@Reusable
class DeviceDataSaver @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("common.not.user.specific.shared.preferences", Context.MODE_PRIVATE)

    /**
     * The broadcast is created once, when the saver is constructed, and every flowOf call on this
     * instance shares it.
     */
    private val changeFlows = prefs.addChangeBroadcast()

    /**
     * The defaultValue parameter is passed to prefs.flowOf as the fallback for a missing key. By
     * default it is the key's own default, so CONTACTS_MATCH falls back to true.
     */
    fun flowOf(key: DeviceBooleanKey, defaultValue: Boolean = key.defaultValue): Flow<Boolean> {
        return prefs.flowOf(key.keyName, defaultValue, changeFlows.first)
    }

    operator fun get(key: DeviceIntKey, default: Int = key.defaultValue): Int {
        return prefs.getInt(key.keyName, default)
    }

    /**
     * Inside the edit block the closest receiver is Editor, so this set call resolves to
     * Editor.set and not back to this method. The value is saved with apply.
     */
    operator fun set(key: DeviceIntKey, value: Int) {
        edit {
            set(key, value)
        }
    }

    /**
     * String keys carry no default of their own, so the fallback is null unless the caller passes
     * one.
     */
    fun flowOf(key: DeviceStringKey, defaultValue: String? = null): Flow<String?> {
        return prefs.flowOf(key.keyName, defaultValue, changeFlows.first)
    }

    /**
     * DeviceLongKey has no defaultValue, so an unset key reads as 0 unless the caller passes
     * another value.
     */
    operator fun get(key: DeviceLongKey, default: Long = 0): Long {
        return prefs.getLong(key.keyName, default)
    }

    operator fun set(key: DeviceLongKey, value: Long) {
        edit {
            set(key, value)
        }
    }

    fun flowOf(key: DeviceStringSetKey, defaultValue: Set<String>? = null): Flow<Set<String>?> {
        return prefs.flowOf(key.keyName, defaultValue, changeFlows.first)
    }

    fun get(key: DeviceStringKey, default: String? = null): String? {
        return prefs.getString(key.keyName, default)
    }

    fun set(key: DeviceStringKey, value: String?) {
        edit {
            set(key, value)
        }
    }

    fun flowOf(key: DeviceIntKey, defaultValue: Int = key.defaultValue): Flow<Int> {
        return prefs.flowOf(key.keyName, defaultValue, changeFlows.first)
    }

    fun get(key: DeviceBooleanKey, default: Boolean = key.defaultValue): Boolean {
        return prefs.getBoolean(key.keyName, default)
    }

    fun set(key: DeviceBooleanKey, value: Boolean) {
        edit {
            set(key, value)
        }
    }

    fun get(key: DeviceStringSetKey, default: Set<String>? = null): Set<String>? {
        return prefs.getStringSet(key.keyName, default)
    }

    fun set(key: DeviceStringSetKey, value: Set<String>?) {
        edit {
            set(key, value)
        }
    }

    /**
     * Runs [action] on an [Editor] and then saves the changes, with commit() if [commit] is true, else with apply().
     */
    fun edit(commit: Boolean = false, action: Editor.() -> Unit) {
        // A fresh editor is made on each call, so everything the action changes is saved together
        // by the single apply or commit below.
        val editor = prefs.edit()
        val editorWrapper = Editor(editor)
        with(editorWrapper, action)
        if (commit) {
            // commit writes synchronously on the calling thread. apply updates the in-memory
            // values at once and writes the file in the background.
            editor.commit()
        } else {
            editor.apply()
        }
    }

    fun remove(key: DeviceDataKey) {
        edit {
            // The parameter accepts any DeviceDataKey, so a key from any of the key enums can be
            // removed with this one method.
            remove(key)
        }
    }

    /**
     * This is a wrapper around the [android.content.SharedPreferences.Editor]
     */
    class Editor(private val prefsEditor: SharedPreferences.Editor) {
        /** Set the string value in the editor, value to be written to the persistent storage when [edit] ends */
        fun set(key: DeviceStringKey, value: String?) {
            // Passing null to putString removes the key, so later reads return the fallback.
            prefsEditor.putString(key.keyName, value)
        }

        /** Set the string set value in the editor, value to be written to the persistent storage when [edit] ends */
        fun set(key: DeviceStringSetKey, value: Set<String>?) {
            // As with strings, a null set removes the key.
            prefsEditor.putStringSet(key.keyName, value)
        }

        /** Set the boolean value in the editor, value to be written to the persistent storage when [edit] ends */
        fun set(key: DeviceBooleanKey, value: Boolean) {
            prefsEditor.putBoolean(key.keyName, value)
        }

        /** Set the int value in the editor, value to be written to the persistent storage when [edit] ends */
        fun set(key: DeviceIntKey, value: Int) {
            prefsEditor.putInt(key.keyName, value)
        }

        /** Set the long value in the editor, value to be written to the persistent storage when [edit] ends */
        fun set(key: DeviceLongKey, value: Long) {
            prefsEditor.putLong(key.keyName, value)
        }

        fun remove(key: DeviceDataKey) {
            prefsEditor.remove(key.keyName)
        }
    }

    companion object {
        /**
         * The lazy value is synchronized by default, so every caller of the deprecated instance
         * shares one saver built from AppContextProvider's context.
         */
        private val instanceLazy = lazy { createInstance() }

        /**
         * Shared instance of [DeviceDataSaver], created lazily from the application context.
         */
        @Deprecated("Use Hilt to inject the instance (preferred), or construct a new one with a context")
        @JvmStatic
        val instance: DeviceDataSaver get() = instanceLazy.value

        private fun createInstance(): DeviceDataSaver {
            return DeviceDataSaver(AppContextProvider.appContext)
        }
    }
}
