/*
 * Reads boolean configs from SharedPreferences; its priority of 1 ranks it above
 * RestrictionsAppConfigProvider when both are in the manager's list.
 */
package com.solmero.sdk_common.mdm

import android.content.SharedPreferences

class SharedPrefsAppConfigProvider(private val prefs: SharedPreferences) : AppConfigProvider {
    override val priority: Int get() = 1

    override fun has(config: BooleanAppConfig): Boolean {
        return prefs.contains(config.name)
    }

    override fun get(config: BooleanAppConfig): Boolean {
        return prefs.getBoolean(config.name, config.fallback)
    }
}
