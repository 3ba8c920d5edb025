/*
 * Reads boolean configs from the application restrictions a device admin has pushed, through
 * RestrictionsManager.
 */
package com.solmero.sdk_common.mdm

import android.content.Context
import android.content.RestrictionsManager
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat

class RestrictionsAppConfigProvider(private val context: Context) : AppConfigProvider {

    override val priority: Int get() = 0

    fun getRestrictionBundles(): List<Bundle> {
        val restrictionsManager =
            ContextCompat.getSystemService(context, RestrictionsManager::class.java)
        // From API 34 each admin's restrictions arrive as a separate bundle; before that there is
        // one bundle. A missing manager gives an empty list, so has() returns false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            restrictionsManager?.applicationRestrictionsPerAdmin.orEmpty()
        } else listOfNotNull(restrictionsManager?.applicationRestrictions)
    }

    override fun has(config: BooleanAppConfig): Boolean {
        return getRestrictionBundles().any { bundle ->
            bundle.containsKey(config.name)
        }
    }

    override fun get(config: BooleanAppConfig): Boolean {
        // When several admins set the key, the first bundle that has it wins; a value that is not
        // a boolean yields the fallback.
        return getRestrictionBundles()
            .firstOrNull { it.containsKey(config.name) }
            ?.getBoolean(config.name, config.fallback)
            ?: config.fallback
    }
}
