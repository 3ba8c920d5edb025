/*
 * Runs wake word detection in a foreground service and opens the voice command screen when the
 * word is heard. The service counts the device's active audio recordings with a callback from
 * AudioManager and pushes the count into a StateFlow. A coroutine collects that flow and starts
 * the listening job when nobody is recording. It cancels the job once two or more recordings
 * exist. The running instance is published through a companion StateFlow from the end of onCreate
 * until onDestroy.
 */
package com.solmero.voiceassist.wakeword

import android.content.Intent
import android.media.AudioManager
import android.media.AudioRecordingConfiguration
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.sdk_common.navigation.TCNavigation
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.voiceassist.wakeword.model.ListenForWakeWordUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import timber.log.Timber

@AndroidEntryPoint
class ListenForWakeWordService : Hilt_ListenForWakeWordService() {

    companion object {
        /**
         * Holds null whenever no instance has finished onCreate, so collectors of service can tell
         * whether the service is running.
         */
        private val mutableServiceFlow = MutableStateFlow<ListenForWakeWordService?>(null)
        val service = mutableServiceFlow.asStateFlow()
    }

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var sharedDataSaver: SharedDataSaver

    @Inject
    lateinit var tcNavigation: TCNavigation

    @Inject
    lateinit var wakeWordNotificationProvider: WakeWordNotificationProvider

    /**
     * Lazy because createUseCase reads the injected dispatcherProvider, which is only set once
     * Hilt injects during super.onCreate.
     */
    private val useCaseLazy = lazy { createUseCase(this) }

    private val audioManagerLazy = lazy { createAudioManager(this) }
    private val audioManager: AudioManager
        get() = audioManagerLazy.value
    /**
     * Number of active audio recordings on the whole device, including any this service makes
     * itself.
     */
    private val recorderCount = MutableStateFlow(0)

    private val recordingCallback = object : AudioManager.AudioRecordingCallback() {
        override fun onRecordingConfigChanged(configs: List<AudioRecordingConfiguration>) {
            Timber.i("onRecordingConfigChanged(%s)", configs)
            recorderCount.value = configs.size
        }
    }

    internal val useCase: ListenForWakeWordUseCase
        get() = useCaseLazy.value

    private fun createUseCase(service: ListenForWakeWordService) =
        ListenForWakeWordUseCase(
            service,
            service.dispatcherProvider
        ) {
            service.onWakeWordDetected()
        }

    private fun createAudioManager(service: ListenForWakeWordService) =
        ContextCompat.getSystemService(service, AudioManager::class.java)!!

    /**
     * Any uncaught failure in a launched coroutine, including the use case, is logged and then
     * stops the whole service.
     */
    private val serviceScope = MainScope() + CoroutineExceptionHandler { context, throwable ->
        Timber.e(throwable, "Suppressed serviceScope exception in %s", context)
        stopSelf()
    }

    /**
     * Assigning a new value cancels the previous job, so setting null stops detection and
     * launching a new job never leaves two running.
     */
    var listenJob: Job? by Delegates.observable(null) {
            _, old, _ -> old?.cancel()
    }

    private fun onWakeWordDetected() {
        Timber.i("Wake word detected")
        // FLAG_ACTIVITY_NEW_TASK is needed because a Service context has no task to start an
        // activity in; the event is ignored if either saved token is missing.
        val orgToken = sharedDataSaver.get(SharedStringKey.LAST_ORGANIZATION_TOKEN) ?: return
        val userToken = sharedDataSaver.get(SharedStringKey.LAST_USER_TOKEN) ?: return
        startActivity(
            tcNavigation.getVoiceCommandIntent(
                this,
                orgToken,
                userToken,
            ).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
    }

    override fun onBind(intent: Intent?): IBinder? {
        Timber.i("onBind(%s)", intent)
        // Returning null means clients cannot bind; the service is only started.
        return null
    }

    override fun onCreate() {
        super.onCreate()
        startForeground(
            wakeWordNotificationProvider.notificationId,
            wakeWordNotificationProvider.notification
        )
        audioManager.registerAudioRecordingCallback(
            recordingCallback,
            Handler(Looper.getMainLooper())
        )
        // Seeds the count, since the callback fires only on later changes. Because StateFlow drops
        // repeated equal values, the same count never restarts detection.
        recorderCount.value = audioManager.activeRecordingConfigurations.size
        serviceScope.launch {
            recorderCount.collect { numRecorders ->
                Timber.d("numRecorders: %d", numRecorders)
                // A count of 1 matches neither branch and leaves the current job as it is; for
                // example, 0 starts listening, and if that listening then counts as 1 it keeps
                // running.
                when {
                    numRecorders >= 2 -> {
                        Timber.i("Another app wants to record audio, stopping wake word detection")
                        listenJob = null
                    }
                    numRecorders == 0 -> {
                        listenJob = serviceScope.launch {
                            Timber.i("Starting wake word detection")
                            useCase()
                        }
                    }
                }
            }
        }
        mutableServiceFlow.value = this
    }

    override fun onDestroy() {
        super.onDestroy()
        audioManager.unregisterAudioRecordingCallback(recordingCallback)
        // Cancelling the scope also cancels listenJob, which was launched inside it.
        serviceScope.cancel("onDestroy")
        mutableServiceFlow.value = null
    }
}
