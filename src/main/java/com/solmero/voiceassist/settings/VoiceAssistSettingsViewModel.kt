/*
 * Exposes the badge connection and two stored settings as StateFlows for the settings activity. It
 * also exposes the data savers so the activity can write to them directly. Writes come back to the
 * screen through each saver's flowOf stream. The login and org id are read once, when the view
 * model is built.
 */
package com.solmero.voiceassist.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.sdk_common.data.DeviceBooleanKey
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.sdk_common.data.TTDataSaverExtensions.selectedLogin
import com.solmero.sdk_common.entity.LoadEntityUtils
import com.solmero.sdk_common.navigation.TCNavigation
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.flows.FlowExtensions.WhileActive
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class VoiceAssistSettingsViewModel @Inject constructor(
    zebraBadgeManager: ZebraBadgeManager,
    val sharedDataSaver: SharedDataSaver,
    val deviceDataSaver: DeviceDataSaver,
    tt: TT,
    val tcNavigation: TCNavigation,
    dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    /**
     * The !! makes construction throw when there is no selected login or no stored organization
     * token, so the screen requires both.
     */
    val login: Login = sharedDataSaver.selectedLogin(tt)!!
    val orgId: String = sharedDataSaver.get(SharedStringKey.LAST_ORGANIZATION_TOKEN)!!
    val isBadgeConnected: StateFlow<Boolean> = zebraBadgeManager.isConnected

    // Resolves the stored recipient id to its participant, or null when none is set
    val duressRecipient: StateFlow<Participant?> = sharedDataSaver.flowOf(SharedStringKey.DEBUG_DURESS_ALERT_RECIPIENT)
        .transformLatest { value ->
            if (value.isNullOrEmpty()) {
                // An empty stored value counts as unset, so storing "" shows no recipient.
                emit(null)
            } else {
                // transformLatest cancels the previous participant lookup when a new id arrives;
                // if id A is replaced by B, A's flow stops and cannot overwrite B.
                emitAll(LoadEntityUtils.getParticipantFlow(login.userManager, value, orgId, login.eventsManager))
            }
        }.flowOn(dispatcherProvider.io)
        .stateIn(viewModelScope, SharingStarted.WhileActive(), null)
    /**
     * Reads false until the stored value arrives.
     */
    val isVoiceIncomingAlertsEnabled: StateFlow<Boolean> = deviceDataSaver.flowOf(DeviceBooleanKey.VOICE_INCOMING_ALERTS)
        .stateIn(viewModelScope, SharingStarted.WhileActive(), false)
}
