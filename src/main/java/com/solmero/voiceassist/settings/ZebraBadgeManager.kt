/*
 * Connects the app to a wearable badge through the audio connect SDK and turns badge input into
 * app actions. The SDK's connection, button, voice trigger and SCO callbacks are registered once,
 * after app initialization, and they update two StateFlows: connection state and SCO state. A wake
 * word or a P1 press opens the voice command screen. A duress word or a P3 press sends a clinical
 * alert in the app scope. Other button events go to listeners that callers register, and callers
 * can start SCO and then wait on tryAwaitSco until it is up.
 */
package com.solmero.voiceassist.settings

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.network.common.NetworkExtensions.orThrow
import com.solmero.network.model.request.message.CreateClinicalAlertRequest
import com.solmero.pbx.PbxManager
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.sdk_common.data.TTDataSaverExtensions.selectedLogin
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions.getCurrentEnv
import com.solmero.sdk_common.navigation.TCNavigation
import com.solmero.sdk_common.plugins.AfterAppInitializationPlugin
import com.solmero.sdk_common.plugins.PluginInitializationPriority
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.settings.UserSetting
import com.zebra.audio.connect.sdk.ZebraAudioConnectSDK
import com.zebra.audio.connect.sdk.connection.DisconnectReason
import com.zebra.audio.connect.sdk.connection.ZWABluetoothDevice
import com.zebra.audio.connect.sdk.connection.ZWAConnectionListener
import com.zebra.audio.connect.sdk.event.ButtonState
import com.zebra.audio.connect.sdk.event.VoiceTriggerType
import com.zebra.audio.connect.sdk.event.ZWAButton
import com.zebra.audio.connect.sdk.event.ZWAButtonEventListener
import com.zebra.audio.connect.sdk.event.ZWAVoiceTriggerListener
import com.zebra.audio.connect.sdk.sco.ScoConnectionListener
import com.zebra.audio.connect.sdk.sco.ScoError
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Manages the connection to the Zebra badge through the Zebra Audio Connect SDK.
 */
@Singleton
class ZebraBadgeManager @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val sharedDataSaver: SharedDataSaver,
    private val tcNavigation: TCNavigation,
    private val appScope: CoroutineScope,
    private val tt: TT,
    private val pbxManager: Lazy<PbxManager>,
) : AfterAppInitializationPlugin {
    /**
     * Stores the new object in the companion's instance as soon as it is built, so code without DI
     * can reach it. Any earlier value is overwritten.
     */
    init {
        @Suppress("LeakingThis")
        instance = this
    }

    /**
     * High priority asks the plugin runner to run afterApplicationInitialization ahead of
     * lower-priority plugins.
     */
    override val priority = PluginInitializationPriority.High

    /**
     * A read-only view for observers. Only this class's listeners write the backing flow.
     */
    val isConnected: StateFlow<Boolean>
        get() = connected
    private val connectionListener = object : ZWAConnectionListener {
        override fun onDeviceConnected(device: ZWABluetoothDevice) {
            Timber.d("Zebra device connected: ${device.name}")
            connectedMutable.value = true
        }

        override fun onDeviceDisconnected(
            device: ZWABluetoothDevice,
            reason: DisconnectReason,
        ) {
            Timber.d("Zebra device disconnected: ${device.name}, reason: $reason")
            // Only this callback sets the flag to false. Every other listener sets it to true.
            connectedMutable.value = false
        }
    }
    private val connectedMutable = MutableStateFlow(false)
    private val connected = connectedMutable.asStateFlow()

    /**
     * Duplicate registrations are ignored because this is a set. There is no remove method, so a
     * listener stays for the life of the singleton.
     */
    private val buttonEventListeners: MutableSet<ZWAButtonEventListener> = mutableSetOf()
    private val buttonEventListener = object : ZWAButtonEventListener {
        override fun onButtonEvent(button: ZWAButton, state: ButtonState) {
            Timber.d("Zebra button event: ${button.name}, state: $state")
            // Any button event proves the badge is connected, so the flag is raised even if the
            // connect callback was missed.
            connectedMutable.value = true
            // Only a PRESS of P1 or P3 is handled here. Their other states, and every other
            // button, reach the registered listeners instead.
            if (button == ZWAButton.P1 && state == ButtonState.PRESS) {
                startVoiceCommandActivity()
            } else if (button == ZWAButton.P3 && state == ButtonState.PRESS) {
                sendDuressAlert()
            } else {
                buttonEventListeners.forEach {
                    it.onButtonEvent(button, state)
                }
            }
        }
    }

    /**
     * The test-only visibility lets tests fire voice triggers directly without a real device.
     */
    @VisibleForTesting
    internal val voiceTriggerListener = object : ZWAVoiceTriggerListener {
        override fun onVoiceTriggerDetected(triggerType: VoiceTriggerType) {
            Timber.d("Zebra voice trigger detected: $triggerType")
            connectedMutable.value = true
            if (triggerType == VoiceTriggerType.WAKE_WORD) {
                startVoiceCommandActivity()
            } else if (triggerType == VoiceTriggerType.DURESS_WORD) {
                sendDuressAlert()
            }
        }
    }

    private val scoListener = object : ScoConnectionListener {
        override fun onScoFailed(error: ScoError) {
            Timber.w("Zebra SCO failed: $error")
            // A failure resets the flag, which lets tryAwaitSco keep waiting until its timeout.
            scoStateMutable.value = false
        }

        override fun onScoStarted() {
            Timber.d("Zebra SCO started")
            scoStateMutable.value = true
        }
    }
    private val scoStateMutable = MutableStateFlow(false)
    val scoState = scoStateMutable.asStateFlow()

    private fun sendDuressAlert() {
        // Both badge actions check this flag at event time, not at setup, so a change to the flag
        // takes effect on the next press or trigger.
        if (!FeatureFlagManager.getCurrentEnv()[BooleanFeature.ZEBRA_VOICE_ASSISTANT]) {
            Timber.w("ZEBRA_VOICE_ASSISTANT feature flag is disabled, not sending alert")
            return
        }
        // With no selected login or stored organization token, the alert is dropped without a log
        // entry.
        val login = sharedDataSaver.selectedLogin(tt) ?: return
        val orgToken = sharedDataSaver.get(SharedStringKey.LAST_ORGANIZATION_TOKEN) ?: return
        // Uses the first registered PBX account to build a call-back target. For example,
        // "sip:1234@host" is cut to "sip:1234" and then becomes "tel:1234". With no account,
        // destination is null.
        val destination = pbxManager.get().registry.accounts.value.values.firstOrNull()
            ?.sipAddress?.substringBefore('@')?.replace("sip:", "tel:")
        // The request runs in the app-wide scope, so it outlives the button callback. runCatching
        // turns any error into a log line, including a missing recipient or an error response
        // raised by orThrow, so nothing reaches the SDK callback.
        appScope.launch {
            runCatching {
                val championsClient = login.httpManager.messagingService
                val recipientId = sharedDataSaver.get(SharedStringKey.DEBUG_DURESS_ALERT_RECIPIENT)!!
                championsClient.createClinicalAlert(
                    orgToken,
                    CreateClinicalAlertRequest(
                        recipientId = recipientId,
                        priority = "Security",
                        messageText = "Duress alert from Zebra badge from ${login.settingsManager.get(UserSetting.DISPLAY_NAME)}",
                        callbackUrl = "https://web.env7.example/lambda-ok-status/",
                        alertSystem = "Zebra Badge",
                        sound = "5_beep",
                        choices = listOfNotNull(
                            CreateClinicalAlertRequest.Choice(action = "CLOSE"),
                            destination?.let { CreateClinicalAlertRequest.Choice(action = "CALL", actionUri = destination) },
                        )
                    )
                ).orThrow()
                Timber.i("Clinical alert sent successfully")
            }.onFailure {
                Timber.e(it, "Error sending clinical alert")
            }
        }
    }

    private fun startVoiceCommandActivity() {
        if (!FeatureFlagManager.getCurrentEnv()[BooleanFeature.ZEBRA_VOICE_ASSISTANT]) {
            Timber.w("ZEBRA_VOICE_ASSISTANT feature flag is disabled, not starting VoiceCommandActivity")
            return
        }
        // Both tokens are expected to be saved by an earlier login.
        val orgToken = sharedDataSaver.get(SharedStringKey.LAST_ORGANIZATION_TOKEN) ?: return
        val userToken = sharedDataSaver.get(SharedStringKey.LAST_USER_TOKEN) ?: return
        context.startActivity(
            tcNavigation.getVoiceCommandIntent(
                context = context,
                orgToken = orgToken,
                userToken = userToken,
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Returns false when the listener was already registered.
     */
    fun addButtonEventListener(listener: ZWAButtonEventListener): Boolean =
        buttonEventListeners.add(listener)

    override fun afterApplicationInitialization(app: Application) {
        // The SDK is initialized with all four modules before any listener is set. Each setter
        // here replaces the SDK's single listener of that kind with this class's own.
        ZebraAudioConnectSDK.apply {
            initialize(
                context,
                setOf(
                    ZebraAudioConnectSDK.Module.CONNECTION,
                    ZebraAudioConnectSDK.Module.SCO,
                    ZebraAudioConnectSDK.Module.VOICE,
                    ZebraAudioConnectSDK.Module.BUTTONS,
                )
            )
            setConnectionListener(connectionListener)
            setButtonEventListener(buttonEventListener)
            setVoiceTriggerListener(voiceTriggerListener)
            setScoListener(scoListener)
        }
    }

    fun startSco() {
        Timber.i("Starting SCO connection")
        // Success or failure is reported later through scoListener, not by this call.
        ZebraAudioConnectSDK.startScoConnection()
    }

    fun stopSco() {
        Timber.i("Stopping SCO connection")
        ZebraAudioConnectSDK.stopScoConnection()
        // The flag is cleared right away rather than waiting for a callback, so a later
        // tryAwaitSco waits for a fresh start.
        scoStateMutable.value = false
    }

    // Suspends until SCO is started or the timeout elapses
    suspend fun tryAwaitSco() {
        // StateFlow emits its current value first. If that value is already true, takeWhile ends
        // at once. Otherwise the flow ends when true arrives. If no new value arrives within
        // SCO_TIMEOUT, timeout throws, catch logs it, and the function returns normally either
        // way.
        scoState
            .takeWhile { !it }
            .timeout(SCO_TIMEOUT)
            .catch { Timber.w(it, "SCO connection timeout") }
            .collect()
    }

    companion object {
        @Deprecated("Prefer to use DI instead of this instance directly")
        var instance: ZebraBadgeManager? = null
            private set

        /**
         * One second is the maximum tryAwaitSco waits for an SCO state change.
         */
        val SCO_TIMEOUT = 1.seconds
    }
}
