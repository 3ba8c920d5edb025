/*
 * Runs every injected post-startup plugin once with the application, from highest to lowest
 * priority.
 */
package com.solmero.application

import android.app.Application
import com.solmero.sdk_common.plugins.AfterAppInitializationPlugin
import javax.inject.Inject

class AppInitializer @Inject constructor(
    private val initializers: Set<@JvmSuppressWildcards AfterAppInitializationPlugin>
) {
    fun afterApplicationInitialization(app: Application) {
        // The sort is stable, so plugins with equal priority keep the set's iteration order.
        initializers.sortedByDescending { it.priority }.forEach {
            it.afterApplicationInitialization(app)
        }
    }
}
