/*
 * Sets up app-wide reactions to SDK state once the application has initialized.
 * afterApplicationInitialization registers a process-lifecycle SSE tracker, then collectSdkEvents
 * launches four long-running collectors in appScope. One sends SDK events to
 * SdkEventLogoutCollector, one sends per-login events to LoginEventHandler, one sends the stored
 * reset reason to SdkResetLogoutAction, and one sends org click-to-call capability to
 * MaskedCallToggle. Those helpers call back into onMessageSent and showRemoteWipeDialog and read
 * tt and sharedDataSaver, so these members are internal rather than private. The collectors run as
 * long as appScope is active.
 */
package com.solmero.application.plugins

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.solmero.analytics.log.MessageSendTracker
import com.solmero.fcm.GenericActivityLifecycleTracker
import com.solmero.notification.TTNotificationSystem
import com.solmero.sdk_common.data.AppDataSaver
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.plugins.AfterAppInitializationPlugin
import com.solmero.sdk_common.plugins.PluginInitializationPriority
import com.solmero.sdk_common.tt.TTExtensions
import com.solmero.sse.SSELifecycleTracker
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.pubsub.event.MessageSentEvent
import com.solmero.ttandroid.storage.datastore.main.IntMainKey
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTShortcutUtil
import com.solmero.utils.TTTempFileUtil
import com.solmero.utils.ui.DispatcherProvider
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class TTSDKAfterAppInitializationPlugin @Inject constructor(
    private val deviceDataSaver: DeviceDataSaver,
    private val appDataSaver: AppDataSaver,
    internal val sharedDataSaver: SharedDataSaver,
    private val dispatcherProvider: DispatcherProvider,
    internal val tt: TT,
    private val appScope: CoroutineScope,
) : AfterAppInitializationPlugin {

    override val priority: PluginInitializationPriority = PluginInitializationPriority.Medium

    private fun collectSdkEvents(app: Application) {

        // Handle SDK-level logout and remote wipe events
        appScope.launch(dispatcherProvider.io) {
            tt.eventsManager.eventsFlow.collect(SdkEventLogoutCollector(app, this@TTSDKAfterAppInitializationPlugin))
        }

        // Handle all updates from all logins
        appScope.launch(dispatcherProvider.io) {
            // Starting at Long.MIN_VALUE means the first roster batch reporting any higher sort
            // number refreshes shortcuts.
            var lastSortNumber = Long.MIN_VALUE
            // flatMapLatest drops the merged event stream of the previous login set whenever
            // tt.logins emits, but the single LoginEventHandler and its LongRef survive, so the
            // highest sort number seen carries across login changes.
            tt.logins.flatMapLatest { LoginsFlatMapLatest()(it) }.collect(
                LoginEventHandler(Ref.LongRef().apply { this.element = lastSortNumber }, app, this@TTSDKAfterAppInitializationPlugin)
            )
        }

        // Log out all users when the SDK reports a reset
        appScope.launch {
            // distinctUntilChanged ignores repeats of the same reason, and collectLatest cancels a
            // logout still running when a new reason arrives.
            tt.mainDataStore.flowOf(IntMainKey.SDK_RESET_REASON).distinctUntilChanged().collectLatest {
                SdkResetLogoutAction(app).invokeWithReason(it)
            }
        }

        // Enable the masked call component only while an org supports click-to-call
        appScope.launch(dispatcherProvider.io) {
            // mapLatest recomputes capability for each org list, and distinctUntilChanged passes
            // on only changes, so the sequence true, true, false reaches the toggle twice.
            with(TTExtensions) { tt.allOrgsFlow() }
                .mapLatest { myOrgs -> TTCallUtils.hasAtLeastOneOrgCapableOfClickToCall(myOrgs, app) }
                .distinctUntilChanged()
                .collectLatest { MaskedCallToggle(app)(it) }
        }

    }

    override fun afterApplicationInitialization(app: Application) {
        // The tracker observes the lifecycle of the whole process, not of a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(SSELifecycleTracker(app, appDataSaver, tt, appScope))

        collectSdkEvents(app)

        TTNotificationSystem.init(app, GenericActivityLifecycleTracker)

        TTShortcutUtil.updateAppShortcuts(app, tt, sharedDataSaver)
    }


    internal fun onMessageSent(app: Application, messageSentEvent: MessageSentEvent) {
        // Exceptions are logged rather than thrown, because one escaping here would propagate out
        // of LoginEventHandler.emit and end the per-login event collection.
        try {
            if (messageSentEvent.message.attachment != null) {
                // The temporary attachment file is keyed by originalMessageId, the same id given
                // to MessageSendTracker.
                TTTempFileUtil.deleteAttachment(app, messageSentEvent.originalMessageId)
            }

            MessageSendTracker.messageSent(messageSentEvent.originalMessageId)
        } catch (e: Exception) {
            Timber.e(e, "onMessageSent")
        }
    }

    internal fun showRemoteWipeDialog(app: Application, username: String?) {
        // The dialog is launched in appScope rather than shown inline, so the SDK event collector
        // calling this does not wait on it.
        appScope.launch {
            RemoteWipeDialogTask(username, app).show()
        }
    }

}
