/*
 * Wraps one private SharedPreferences file behind the typed Shared*Key enums and TTOrgSpecificKey.
 * Reads return the stored value or a default, and writes use asynchronous apply. flowOf and
 * stateFlowFor turn a key into a flow driven by one change broadcast created with the preferences.
 * clear wipes everything, while removeLoginSessionSettings drops every enum key outside keysToKeep
 * plus any stored org-specific banner keys.
 */
package com.solmero.sdk_common.data

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import com.solmero.sdk_common.provider.AppContextProvider
import com.solmero.ttandroid.storage.datastore.SharedPrefsExtensions.addChangeBroadcast
import com.solmero.ttandroid.storage.datastore.SharedPrefsExtensions.flowOf
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlin.jvm.JvmStatic

@Reusable
class SharedDataSaver @Inject constructor(
    @ApplicationContext context: Context,
) {
    companion object {
        /**
         * Built lazily from the application context on first access, after which every read
         * returns that same object; instances made by Hilt are different objects over the same
         * file.
         */
        @Deprecated("Use Hilt to inject the instance (preferred), or construct a new one with a context")
        @JvmStatic
        val instance
            get() = instanceLazy.value

        private val instanceLazy = lazy { SharedDataSaver(AppContextProvider.appContext) }
    }

    /**
     * Using the application context keeps this object from holding an activity, and every instance
     * opens the same named file.
     */
    private val prefs: SharedPreferences = context.applicationContext.getSharedPreferences(
        "tt_shared_preferences",
        Context.MODE_PRIVATE
    )

    // Any values with keys in this set will not be removed with the login session settings
    private val keysToKeep = setOf(
        SharedBooleanKey.ENABLE_IN_APP_ALERTS,
        SharedBooleanKey.LOCAL_C2C_CONTACT_ID,
        SharedBooleanKey.MISSED_CALL_NOTIFICATION,
        SharedBooleanKey.OVERRIDE_SILENT_MODE,
        SharedIntKey.AUTO_DOWNLOAD_ATTACHMENTS_POLICY,
        SharedIntKey.OVERRIDE_SILENT_MODE_LEVEL,
    )

    /**
     * Created once per instance, so all flows from this object share one listener; clear also
     * emits on it by hand.
     */
    private val changeNotifications = prefs.addChangeBroadcast()

    fun get(key: SharedStringKey, defaultValue: String? = null) =
        prefs.getString(key.keyName, defaultValue)

    fun get(key: SharedIntKey, defaultValue: Int = key.defaultValue) =
        prefs.getInt(key.keyName, defaultValue)

    fun get(key: SharedLongKey, defaultValue: Long = key.defaultValue) =
        prefs.getLong(key.keyName, defaultValue)

    fun get(key: SharedBooleanKey) =
        prefs.getBoolean(key.keyName, key.defaultValue)

    fun get(key: SharedBooleanKey, defaultValue: Boolean) =
        prefs.getBoolean(key.keyName, defaultValue)

    /**
     * Each org-specific key type gets its own branch, and both branches cast the default and the
     * result through Boolean.
     */
    fun <T> get(key: TTOrgSpecificKey<T>, defaultValue: T): T =
        when (key) {
            is TTOrgSpecificKey.SHOW_SYNC_CONTACTS,
            is TTOrgSpecificKey.SHOW_PRIORITY_MESSAGE_BANNER_INBOX -> {
                prefs.getBoolean(key.keyName, defaultValue as Boolean) as T
            }
        }

    fun set(key: SharedStringKey, value: String?) {
        // With commit = false the change shows in memory at once and is written to disk in the
        // background.
        prefs.edit(commit = false) {
            putString(key.keyName, value)
        }
    }

    fun set(key: SharedIntKey, value: Int) {
        prefs.edit(commit = false) {
            putInt(key.keyName, value)
        }
    }


    fun set(key: SharedLongKey, value: Long) {
        prefs.edit(commit = false) {
            putLong(key.keyName, value)
        }
    }

    fun set(key: SharedBooleanKey, value: Boolean) {
        prefs.edit(commit = false) {
            putBoolean(key.keyName, value)
        }
    }

    fun <T> set(key: TTOrgSpecificKey<T>, value: T) {
        prefs.edit(commit = false) {
            when (key) {
                is TTOrgSpecificKey.SHOW_SYNC_CONTACTS,
                is TTOrgSpecificKey.SHOW_PRIORITY_MESSAGE_BANNER_INBOX -> {
                    putBoolean(key.keyName, value as Boolean)
                }
            }
        }
    }

    /**
     * The starting value comes from a synchronous get, so value is already current before the
     * flow's first emission.
     */
    fun stateFlowFor(
        key: SharedStringKey,
        scope: CoroutineScope,
        sharingStarted: SharingStarted,
        defaultValue: String? = null,
    ) = flowOf(key, defaultValue).stateIn(scope, sharingStarted, get(key, defaultValue))

    fun stateFlowFor(
        key: SharedBooleanKey,
        scope: CoroutineScope,
        sharingStarted: SharingStarted,
        defaultValue: Boolean = key.defaultValue,
    ) = flowOf(key, defaultValue).stateIn(scope, sharingStarted, get(key, defaultValue))

    fun flowOf(key: SharedStringKey, defaultValue: String? = null) =
        prefs.flowOf(key.keyName, defaultValue, changeNotifications.first)

    fun flowOf(key: SharedIntKey, defaultValue: Int = key.defaultValue) =
        prefs.flowOf(key.keyName, defaultValue, changeNotifications.first)

    fun flowOf(key: SharedLongKey, defaultValue: Long = key.defaultValue) =
        prefs.flowOf(key.keyName, defaultValue, changeNotifications.first)

    fun flowOf(key: SharedBooleanKey, defaultValue: Boolean = key.defaultValue) =
        prefs.flowOf(key.keyName, defaultValue, changeNotifications.first)

    fun clear() {
        val editor = prefs.edit()
        editor.clear()

        // Before Android R, clear() did not notify change listeners, so flows get a null key by
        // hand; from R on, the platform itself reports clear() with a null key.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            changeNotifications.first.tryEmit(null)
        }

        editor.apply()
    }

    /**
     * Gets a string from SharedPreferences and then removes it.
     */
    fun getStringAndRemove(key: String): String? {
        // Returns null when the key is absent; the value is read before the removal is applied.
        val string = prefs.getString(key, null)

        val editor = prefs.edit()
        editor.remove(key)
        editor.apply()

        return string
    }

    fun getStringSetAndRemove(key: String): Set<String>? {
        val stringSet = prefs.getStringSet(key, null)

        val editor = prefs.edit()
        editor.remove(key)
        editor.apply()

        return stringSet
    }

    /**
     * Also applies asynchronously, since the edit extension defaults to commit = false.
     */
    fun remove(key: SharedDataKey) {
        prefs.edit { remove(key.keyName) }
    }

    fun removeLoginSessionSettings() {
        prefs.edit {
            (SharedIntKey.entries + SharedLongKey.entries +
                    SharedStringKey.entries + SharedBooleanKey.entries).forEach {
                // it is a SharedDataKey, which Editor.remove cannot take, so this calls the
                // class's own remove and each key goes through its own edit.
                if (it !in keysToKeep) remove(it)
            }

            // Remove all org-specific priority message banner keys
            prefs.all.filter { (key, _) ->
                key.startsWith("show_priority_message_banner_inbox")
            }.forEach { (key, _) ->
                remove(key)
            }
        }
    }
}
