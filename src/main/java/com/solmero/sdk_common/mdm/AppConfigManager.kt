/*
 * Resolves boolean managed-configuration values by asking an ordered list of providers, and lets
 * callers observe them. A broadcast receiver toggles restrictionsFlow whenever the device's
 * application restrictions change. flow() maps every emission to a fresh get(), so the flag's own
 * value carries no meaning. get() uses the highest-priority provider that has the key, and
 * otherwise the config's fallback.
 */
package com.solmero.sdk_common.mdm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED
import android.content.IntentFilter
import android.content.SharedPreferences

import com.solmero.utils.ui.flows.FlowExtensions.toggle

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest

@Singleton
class AppConfigManager @Inject constructor(
    @ApplicationContext context: Context
) {
    private val restrictionsFlow = MutableStateFlow(false)

    /**
     * Sorted with the highest priority first, so the firstOrNull in getTopProvider picks the
     * winning source.
     */
    private val providers: List<AppConfigProvider> = buildList {
        add(RestrictionsAppConfigProvider(context))
    }.sortedByDescending { it.priority }

    private val lazyPrefs: Lazy<SharedPreferences?> = lazy {
        null
    }

    val sharedPrefs: SharedPreferences?
        get() = null

    init {
        // Reacts to managed configs changes.
        context.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    restrictionsFlow.toggle()
                }
            },
            IntentFilter(ACTION_APPLICATION_RESTRICTIONS_CHANGED)
        )
    }

    /**
     * mapLatest drops an unfinished read when a newer change arrives.
     */
    fun flow(config: BooleanAppConfig): Flow<Boolean> = restrictionsFlow.mapLatest {
        get(config)
    }

    operator fun get(config: BooleanAppConfig): Boolean =
        getTopProvider(config)?.get(config) ?: config.fallback

    fun getTopProvider(config: BooleanAppConfig): AppConfigProvider? =
        providers.firstOrNull { it.has(config) }
}
