/*
 * Applies app-wide setup once initialization completes: enables vector resources for compat
 * drawables, registers an activity lifecycle tracker, starts login sync tracking on the IO
 * dispatcher, and keeps night mode in step with the stored dark-mode setting for as long as
 * appScope lives.
 */
package com.solmero.application.plugins

import android.app.Application
import android.app.UiModeManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.solmero.fcm.GenericActivityLifecycleTracker
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.DeviceIntKey
import com.solmero.sdk_common.plugins.AfterAppInitializationPlugin
import com.solmero.sdk_common.plugins.PluginInitializationPriority
import com.solmero.sentry.LoginSyncTransaction
import com.solmero.ttandroid.api.TT
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.flows.FlowExtensions.collectIn
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoreAfterAppInitializationPlugin @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val appScope: CoroutineScope,
    private val tt: TT,
    private val deviceDataSaver: DeviceDataSaver,
) : AfterAppInitializationPlugin {

    override val priority = PluginInitializationPriority.Medium

    /**
     * The stored value uses AppCompatDelegate constants, and each emission is translated for
     * whichever night-mode API the running Android version supports.
     */
    private fun observeDarkMode(app: Application) {
        deviceDataSaver.flowOf(
            DeviceIntKey.DARK_MODE,
        ).collectIn(appScope) { darkMode ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On Android 12 and later the mode is set through UiModeManager, where only NO and
                // YES map directly and any other value becomes MODE_NIGHT_AUTO. If the service
                // lookup returns null, the call is skipped.
                val uiModeManager = ContextCompat.getSystemService(app, UiModeManager::class.java)
                uiModeManager?.setApplicationNightMode(
                    when (darkMode) {
                        AppCompatDelegate.MODE_NIGHT_NO -> UiModeManager.MODE_NIGHT_NO
                        AppCompatDelegate.MODE_NIGHT_YES -> UiModeManager.MODE_NIGHT_YES
                        else -> UiModeManager.MODE_NIGHT_AUTO
                    },
                )
            } else {
                // Older versions set AppCompat's default night mode instead, and any value other
                // than NO or YES falls back to following the system.
                val defaultNightMode =
                    when (darkMode) {
                        AppCompatDelegate.MODE_NIGHT_NO -> AppCompatDelegate.MODE_NIGHT_NO
                        AppCompatDelegate.MODE_NIGHT_YES -> AppCompatDelegate.MODE_NIGHT_YES
                        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    }
                AppCompatDelegate.setDefaultNightMode(defaultNightMode)
            }
        }
    }

    private fun initLoginSync(tt: TT) {
        // Tracking setup runs on the IO dispatcher, so afterApplicationInitialization returns
        // without waiting for it.
        appScope.launch(dispatcherProvider.io) {
            LoginSyncTransaction.initTracking(tt)
        }
    }

    override fun afterApplicationInitialization(app: Application) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        app.registerActivityLifecycleCallbacks(GenericActivityLifecycleTracker)

        observeDarkMode(app)
        initLoginSync(tt)
    }
}
