/*
 * Renders a settings screen in Compose whose state comes entirely from the view model's flows, and
 * writes user changes straight into the view model's data savers instead of holding local state.
 * Choosing a duress recipient launches the navigation search contract with the user id and org id,
 * then stores the returned string under a shared key. The view model's flow then resolves that
 * stored string into a participant, so the screen updates through the same flow it already
 * collects. The incoming-alerts toggle works the same way through a device boolean key.
 */
package com.solmero.voiceassist.settings

import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solmero.sdk_common.colors.TigerConnectTheme
import com.solmero.sdk_common.data.DeviceBooleanKey
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VoiceAssistSettingsActivity : Hilt_VoiceAssistSettingsActivity() {
    private val viewModel by viewModels<VoiceAssistSettingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        setContent {
            ScreenContent()
        }
    }

    @Composable
    private fun ScreenContent() {
        TigerConnectTheme {
            SettingsContent()
        }
    }

    @Composable
    private fun SettingsContent() {
        // Registered during composition so the launcher survives recomposition; the picked result
        // is only persisted here, and the screen sees it through duressRecipient.
        val recipientPicker = rememberLauncherForActivityResult(viewModel.tcNavigation.simpleSearchResultContract) {
            it?.let { result -> saveDuressRecipient(result) }
        }
        val onBackPressedDispatcher = onBackPressedDispatcher
        // Collection stops while the activity is below STARTED, so badge and setting changes made
        // elsewhere show up when the screen returns.
        val isBadgeConnected = viewModel.isBadgeConnected.collectAsStateWithLifecycle()
        val duressRecipient = viewModel.duressRecipient.collectAsStateWithLifecycle()
        val isVoiceIncomingAlertsEnabled = viewModel.isVoiceIncomingAlertsEnabled.collectAsStateWithLifecycle()
        VoiceAssistSettingsComposables.VoiceAssistSettingsScreen(
            onBackClick = onBackPressedDispatcher::onBackPressed,
            isBadgeConnected = isBadgeConnected.value,
            duressRecipient = duressRecipient.value,
            onSelectDuressRecipientClick = { launchRecipientPicker(recipientPicker) },
            voiceIncomingAlerts = isVoiceIncomingAlertsEnabled.value,
            onVoiceIncomingAlertsChange = ::saveVoiceIncomingAlerts
        )
    }

    private fun saveDuressRecipient(result: String) {
        viewModel.sharedDataSaver.set(SharedStringKey.DEBUG_DURESS_ALERT_RECIPIENT, result)
    }

    private fun launchRecipientPicker(recipientPicker: ManagedActivityResultLauncher<Pair<String, String>, String?>) {
        // The contract input is the pair of user id and org id; both are resolved when the view
        // model is built.
        recipientPicker.launch(viewModel.login.userId to viewModel.orgId)
    }

    private fun saveVoiceIncomingAlerts(value: Boolean) {
        // The switch shows the new value only after the device flow emits it back through
        // isVoiceIncomingAlertsEnabled.
        viewModel.deviceDataSaver.set(DeviceBooleanKey.VOICE_INCOMING_ALERTS, value)
    }
}
