/*
 * After the application finishes initializing, passes the app-wide coroutine scope, the
 * Application, the shared data store and the TT instance to BrasarioInjector.initInjector, so the
 * Brasario setup receives these dependencies only once startup is done.
 */
package com.solmero.application.plugins

import android.app.Application
import com.solmero.brasario.BrasarioInjector
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.plugins.AfterAppInitializationPlugin
import com.solmero.sdk_common.plugins.PluginInitializationPriority
import com.solmero.ttandroid.api.TT
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class AnalyticsAfterAppInitializationPlugin @Inject constructor(
    private val sharedDataSaver: SharedDataSaver,
    private val appScope: CoroutineScope,
    private val tt: TT,
) : AfterAppInitializationPlugin {

    /**
     * Reported as Low to whatever orders the after-initialization plugins.
     */
    override val priority = PluginInitializationPriority.Low

    override fun afterApplicationInitialization(app: Application) {
        BrasarioInjector.initInjector(
            appScope,
            app,
            sharedDataSaver,
            tt,
        )
    }
}
