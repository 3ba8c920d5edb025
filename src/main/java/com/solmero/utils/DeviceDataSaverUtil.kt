/*
 * Wraps one private SharedPreferences file that is not tied to any user or organization, with
 * typed getters and putters for it. Reads return the stored value or a caller default. Each put or
 * remove runs in its own androidx edit block, which applies the change asynchronously by default.
 * The companion names the keys kept in this file and offers a lazily built shared instance for
 * Java callers that don't use Hilt injection.
 */
package com.solmero.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.solmero.application.SolmeRoApplication
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * This is a wrapper class to save data shared between multiple users and/or organizations. If a set of data is defined
 * and saved so that all users share it, i.e. a version code for example, then this class should be used
 */
@Reusable
class DeviceDataSaverUtil @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * Uses the application context so no activity is held; every instance, Hilt-made or lazy,
     * opens the same named file and so sees the same data.
     */
    private val sharedPreferences = context.applicationContext.getSharedPreferences(
        SHARED_PREF_NAME, Context.MODE_PRIVATE
    )

    /**
     * Returns a map of every stored key, with values of whatever type each was saved as.
     */
    val all: Map<String, *>
        get() = sharedPreferences.all

    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false) =
        sharedPreferences.getBoolean(key, defaultValue)

    @JvmOverloads
    fun getFloat(key: String, defaultValue: Float = 0f) =
        sharedPreferences.getFloat(key, defaultValue)

    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0) =
        sharedPreferences.getInt(key, defaultValue)

    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L) =
        sharedPreferences.getLong(key, defaultValue)

    /**
     * Unlike the other getters there is no default parameter; a missing key returns null.
     */
    fun getString(key: String): String? =
        sharedPreferences.getString(key, null)

    /**
     * Each put commits through apply, so the call returns before the value reaches disk.
     */
    fun putBoolean(key: String, value: Boolean) =
        sharedPreferences.edit {
            putBoolean(key, value)
        }

    fun putFloat(key: String, value: Float) =
        sharedPreferences.edit {
            putFloat(key, value)
        }

    fun putInt(key: String, value: Int) =
        sharedPreferences.edit {
            putInt(key, value)
        }

    fun putLong(key: String, value: Long) =
        sharedPreferences.edit {
            putLong(key, value)
        }

    /**
     * Passing null removes the key, since the editor's putString treats null like remove.
     */
    fun putString(key: String, value: String?) =
        sharedPreferences.edit {
            putString(key, value)
        }

    fun remove(key: String) =
        sharedPreferences.edit{
            remove(key)
        }

    companion object {
        /**
         * Name of the preferences file that holds all these values; data saved under another name
         * won't be read here.
         */
        private const val SHARED_PREF_NAME = "common.not.user.specific.shared.preferences"

        // Version codes
        const val LATEST_VERSION_CODE_VALUE = "last.version.code"
        const val LAST_LOGGED_IN_ORG = "last.logged.in.org"

        const val LAST_UPDATE_SHOWN_VALUE = "last.update.shown"
        const val REJECTION_VALUE = "rejected.counter"

        const val LAST_TIME_CHECKED_PROVIDER_UPDATE_KEY = "last.time.checked.provider.update"

        const val TIME_SECURITY_DISABLED_KEY = "time.security.disabled.key"
        const val GCM_SSE_DOWNLOAD_DISABLED_KEY = "gcm.sse.download.disabled.key"

        const val SAVED_USERNAME = "saved.username"
        const val SELECTED_SERVER = "selectedServer"

        const val CONTACTS_MATCH_ENABLED = "contacts_match_enabled"

        const val KEY_ENABLE_VOIP_DEBUG = "voip.enable.debug"
        const val KEY_ENABLE_MULTIPLE_VOIP_CALLS = "voip.enable.multiple.calls"

        // Java helpers
        private val instanceLazy = lazy { DeviceDataSaverUtil(SolmeRoApplication.app) }

        /**
         * Delegates to instanceLazy, so the instance is built on the first getInstance call from
         * the application object and reused afterwards.
         */
        private val lazyInstance: DeviceDataSaverUtil by instanceLazy

        @Deprecated("Use Hilt to inject the instance (preferred), or construct a new one with a context")
        @JvmStatic fun getInstance() = lazyInstance

        const val QR_PERMISSION_REJECTED = "QR_permission_rejected"

        const val KEY_FORCE_ENABLE_SCREENSHOTS = "force.enable.screenshots"

        const val NETWORK_ROUTE_TO_XMPP = "network.route.to.xmpp"
        const val NETWORK_DISABLE_SSL_PINNING = "network.disable.ssl.pinning"

        const val NOTIFICATION_SYSTEM_VERSION = "notification_system_version"
    }
}
