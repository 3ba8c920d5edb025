/*
 * Runs VoIP setup once the app has initialized. It first registers a phone account, then starts
 * the PBX configuration and launches two coroutines on the app scope using the IO dispatcher. One
 * coroutine follows the PBX line state and every organization's settings, and switches a PBX call
 * component on or off to match. The other coroutine hands the call session manager to the phone
 * foreground service.
 */
package com.solmero.application.plugins

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.solmero.application.PbxConfiguration
import com.solmero.pbx.PbxLineRepository
import com.solmero.sdk_common.plugins.AfterAppInitializationPlugin
import com.solmero.sdk_common.plugins.PluginInitializationPriority
import com.solmero.sdk_common.tt.TTExtensions
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.voip.service.CallConnectionUtils
import com.solmero.voip.service.PhoneForegroundService
import com.solmero.voip.states.CallSessionManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class VoipAfterAppInitializationPlugin @Inject constructor(
    private val pbxConfig: dagger.Lazy<PbxConfiguration>,
    private val tt: dagger.Lazy<TT>,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    private val callSessionManager: CallSessionManager,
) : AfterAppInitializationPlugin {

    override val priority: PluginInitializationPriority
        get() = PluginInitializationPriority.High

    /**
     * Inside run, PBX members resolve against the configuration returned by pbxConfig.get().
     * initializePbx is called before the line-state collector starts.
     */
    private fun startVoipServices(app: Application) {
        pbxConfig.get().run {
            initializePbx()
            // distinctUntilChanged makes the component switch only when the combined value flips.
            // collectLatest cancels a toggle that is still running if a newer value arrives.
            appScope.launch(dispatcherProvider.io) {
                // The PBX call component is enabled only while the line is ready and some org has PBX integration on
                pbxLineRepository.lineState
                    .combine(with(TTExtensions) { tt.get().allOrgsFlow() }) { lineState, orgs ->
                        lineState is PbxLineRepository.LineState.Ready &&
                            orgs.any { it.settings[OrgSetting.PBX_INTEGRATION]?.value == true }
                    }.distinctUntilChanged().collectLatest { enable ->
                        TTIntentUtils.setComponentEnabled(app, "com.solmero.PbxCallComponent", enable)
                    }
            }
            // This runs in its own coroutine, so it starts alongside the collector above rather
            // than waiting for it to finish.
            appScope.launch(dispatcherProvider.io) {
                PhoneForegroundService.startServiceWhenActive(app, callSessionManager)
            }
        }
    }

    /**
     * The phone account is registered before the VoIP services start.
     */
    override fun afterApplicationInitialization(app: Application) {
        CallConnectionUtils.registerPhoneAccount(app)
        startVoipServices(app)
    }
}
