/*
 * Stores boolean settings keyed by AppDataKey in one private SharedPreferences file. Reads fall
 * back to the key's own default unless the caller passes another. Instances come from Hilt or from
 * the deprecated companion, which builds one lazily from AppContextProvider's context, and every
 * instance reads and writes the same file.
 */
package com.solmero.sdk_common.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.solmero.sdk_common.provider.AppContextProvider
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * This saves and fetches settings that get persisted and aren't tied directly to the user.
 */
@Reusable
class AppDataSaver @Inject constructor(
    @ApplicationContext context: Context,
) {
    /**
     * The application context is used so the saver never keeps a shorter-lived context alive.
     */
    private val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("tt_app_preferences", Context.MODE_PRIVATE)

    /** clears all values including [AppDataKey.BACKGROUND_SERVICE] */
    fun clear() {
        // The androidx edit extension uses apply by default, so the file is rewritten in the
        // background. Later reads in this process already see the cleared values.
        prefs.edit { clear() }
    }

    fun get(key: AppDataKey, defaultValue: Boolean = key.defaultValue): Boolean {
        return prefs.getBoolean(key.keyName, defaultValue)
    }

    fun set(key: AppDataKey, value: Boolean) {
        prefs.edit { putBoolean(key.keyName, value) }
    }

    companion object {
        /**
         * lazy synchronizes by default, so concurrent first reads of instance still create only
         * one saver.
         */
        private val instanceLazy = lazy { createInstance() }

        /**
         * Shared instance of [AppDataSaver], created lazily from the application context.
         */
        @Deprecated("Use Hilt to inject the instance (preferred), or construct a new one with a context")
        @JvmStatic
        val instance: AppDataSaver get() = instanceLazy.value

        private fun createInstance(): AppDataSaver {
            return AppDataSaver(AppContextProvider.appContext)
        }
    }
}
