/*
 * Runs once the application has finished initializing, and links the current identity to the
 * feature flag manager using tt, the shared and device data savers and two fixed values. The work
 * is launched on the application-wide scope with the io dispatcher. As a result,
 * afterApplicationInitialization returns at once and never waits for the link to finish.
 */
package com.solmero.application.plugins

import android.app.Application
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.sdk_common.plugins.AfterAppInitializationPlugin
import com.solmero.sdk_common.plugins.PluginInitializationPriority
import com.solmero.ttandroid.api.TT
import com.solmero.utils.ui.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeatureFlagsAfterAppInitializationPlugin @Inject constructor(
    private val deviceDataSaver: DeviceDataSaver,
    private val sharedDataSaver: SharedDataSaver,
    private val dispatcherProvider: DispatcherProvider,
    private val tt: TT,
    private val appScope: CoroutineScope
) : AfterAppInitializationPlugin {

    override val priority: PluginInitializationPriority
        get() = PluginInitializationPriority.Medium

    override fun afterApplicationInitialization(app: Application) {
        linkFeatureFlagIdentity()
    }

    /**
     * Returns the launched Job, which the caller ignores, so a failure inside linkIdentity goes to
     * appScope's exception handling rather than back to afterApplicationInitialization.
     */
    private fun linkFeatureFlagIdentity() = appScope.launch(dispatcherProvider.io) {
        FeatureFlagExtensions.linkIdentity(FeatureFlagManager, tt, sharedDataSaver, deviceDataSaver, "9.12.65", 1289)
    }
}
