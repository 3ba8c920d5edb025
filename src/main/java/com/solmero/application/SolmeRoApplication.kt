/*
 * Boots the app process: sets the static instance, starts crash reporting, logging, feature flags
 * and the messaging SDK, then wires SDK events into analytics, launcher shortcuts, logout, call
 * handling and crash reporting. SDK events arrive two ways: string-named pub-sub callbacks into
 * onEventReceived, and a typed Flow collected on the IO dispatcher by collectSdkEvents. PBX
 * support is created lazily into pbxManager, either during onCreate or later when a feature-flag
 * update turns PBX_RELEASE on. The order inside onCreate matters: app is assigned first and
 * TT.init runs before anything that calls TT.getInstance().
 */
package com.solmero.application

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import android.util.Pair
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import bolts.Task
import bolts.UnobservedTaskException
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.launchdarkly.sdk.android.LaunchDarklyException
import com.solmero.BuildConfig
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.analytics.SendMessageAnalyticAssistant
import com.solmero.analytics.log.CrashlyticsTree
import com.solmero.clicktocall.IncomingCallProcessor
import com.solmero.conversation.adapter.Bang
import com.solmero.conversation.adapter.CallEndedBang
import com.solmero.counterpath.CounterPathManager
import com.solmero.counterpath.encryption.PbxSharedPreferences
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions.currentEnv
import com.solmero.gcm.FcmBroadcastReceiver
import com.solmero.gcm.GenericActivityLifecycleTracker
import com.solmero.zenvovo.ZenvovoManager
import com.solmero.notification.TTNotificationManager
import com.solmero.saml.SAMLReAuthenticateActivity
import com.solmero.settings.TTLogoutUtil
import com.solmero.settings.activities.logic.PinSecurity
import com.solmero.sse.SSELifecycleTracker
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.api.SdkConfig
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.ttandroid.gcm.TTGcm
import com.solmero.ttandroid.http.retrofit.HttpManager
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.pubsub.event.ConversationAddedEvent
import com.solmero.ttandroid.pubsub.event.ConversationRemovedEvent
import com.solmero.ttandroid.pubsub.event.ConversationUpdatedEvent
import com.solmero.ttandroid.pubsub.event.InactivityEvent
import com.solmero.ttandroid.pubsub.event.OrganizationsUpdatedEvent
import com.solmero.ttandroid.security.SecurityEnforcer
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.ttandroid.sse.IncomingProxyCallHandler
import com.solmero.ttandroid.sse.VoipCallHandler
import com.solmero.utils.DeviceDataSaverUtil
import com.solmero.utils.RosterEntryTTMetadataUtil
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTAttachmentUtil
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.TTShortcutUtil
import com.solmero.utils.TTTempFileUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.voip.service.CallConnectionUtils
import com.solmero.voip.states.TwilioVideoPresenter
import dagger.hilt.android.HiltAndroidApp
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.lang.ref.WeakReference
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

@Suppress("DEPRECATION")
@HiltAndroidApp
class SolmeRoApplication :
    Hilt_SolmeRoApplication(),
    TTPubSub.Listener,
    Configuration.Provider,
    ImageLoaderFactory,
    ErrorReporter {

    /**
     * Log.ASSERT is 7, the highest Android priority, so a minimum of 8 hides every WorkManager log
     * line unless IS_DEBUG is set.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(if (IS_DEBUG) Log.INFO else Log.ASSERT + 1)
            .build()

    // Scope for application-wide coroutines
    private val appScope = MainScope()

    /**
     * Stays null until initCounterPathManager succeeds; a failed native library load leaves it
     * null, so later calls try again.
     */
    private var pbxManager: CounterPathManager? = null

    /**
     * The collector runs in appScope for as long as the event flow keeps emitting. Events are
     * handled one at a time in the order they arrive, so a slow branch delays every later event.
     */
    private fun collectSdkEvents() {
        appScope.launch(Dispatchers.IO) {
            TT.getInstance().eventsManager.eventsFlow.collect { event ->
                when (event) {
                    is ConversationAddedEvent -> {
                        // Only room conversations count as a public group join; joining a
                        // one-to-one conversation is not tracked here.
                        if (event.rosterEntry.isRoom) {
                            AnalyticsWrapper.trackPublicGroupJoined(event.rosterEntry.orgId)
                        }
                    }
                    is ConversationUpdatedEvent -> {
                        // The metadata update returns whether it changed anything; the whole
                        // shortcut list is rebuilt only then, while the single shortcut's details
                        // below are refreshed on every update.
                        if (RosterEntryTTMetadataUtil.updateRostersLastMessageInMetadata(
                                event.rosterEntry,
                                event.rosterEntry.getLatestMessage(),
                                true,
                            )
                        ) {
                            TTShortcutUtil.updateAppShortcuts()
                        }
                        TTShortcutUtil.updateShortcutDetails(this@SolmeRoApplication, event.rosterEntry, this@SolmeRoApplication)
                    }
                    is ConversationRemovedEvent -> {
                        TTShortcutUtil.disableRemovedConversationShortcut(
                            this@SolmeRoApplication,
                            event.rosterEntry.id,
                            event.rosterEntry.orgId
                        )
                    }
                    is OrganizationsUpdatedEvent -> {
                        // The PIN check can start a screen, so it is switched to the main thread;
                        // the code then returns to the IO dispatcher for the alias update.
                        withContext(Dispatchers.Main) {
                            PinSecurity.checkPinJustEnabledByAdminAndLaunchPinCreationIfNeeded(this@SolmeRoApplication)
                        }
                        updateCallIntentAliases()
                    }
                    is InactivityEvent -> {
                        // Inactivity signs the user out with argument 3, which is distinct from
                        // the 1 and 2 passed for remote wipe and forced logout in onEventReceived.
                        TTLogoutUtil.logout(this@SolmeRoApplication, 3)
                    }
                }
            }
        }
    }

    /**
     * Built when the object is constructed, before onCreate, so the init block below can register
     * it with the process lifecycle; initSSEService and terminateSSEService forward login and
     * logout to it.
     */
    private val sseLifecycleTracker = SSELifecycleTracker(this)

    /**
     * Retrieve a class that given a phone number will parse the number and
     * allow formatting the number in many ways to support region specific formats.
     * @return PhoneNumberUtil Returns an instance of {@code PhoneNumberUtil} for the current context
     */
    @Deprecated("Doesn't scale for multi-module. Please get from DI")
    val phoneNumberUtil: PhoneNumberUtil by lazy {
        // Created on first access and reused afterwards.
        PhoneNumberUtil.createInstance(this)
    }
    /**
     * If the constructor throws, Kotlin's lazy stores no value and tries again on the next access;
     * initPbxIfEnabled catches the KeyStoreException.
     */
    val pbxSharedPreferences: PbxSharedPreferences by lazy {
        // Creating these preferences may throw KeyStoreException when running on a JVM.
        PbxSharedPreferences(this, this)
    }
    /**
     * Read-only view of pbxManager; it is null while PBX is off or failed to initialize.
     */
    val counterPathManager: CounterPathManager?
        get() = pbxManager

    /**
     * Observing the process lifecycle from construction lets the tracker see the first move to the
     * foreground.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(sseLifecycleTracker)
    }

    private fun isPbxEnabled(): Boolean {
        // The && short-circuits, so the encrypted preferences, and the KeyStoreException they can
        // raise, are only touched once the flag is on.
        return FeatureFlagManager.currentEnv().get(BooleanFeature.PBX_RELEASE) && pbxSharedPreferences.voiceProfile != null
    }

    /**
     * Identifies the current user and their organizations to the feature flag service.
     */
    @Throws(LaunchDarklyException::class, NoSuchAlgorithmException::class)
    private fun identifyFeatureFlagUser() {
        // The !! throws a NullPointerException when no user id is set; the organization ids passed
        // are the keys of the current organization map, so an empty map sends an empty list.
        FeatureFlagManager.identify(
            TT.getInstance().accountManager.userId!!,
            TT.getInstance().organizationManager.organizations.keys.toList(),
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE,
        )
    }

    /**
     * Safe to call repeatedly: initCounterPathManager returns early once a manager exists. Both
     * onCreate and waitToInitializePbx call it.
     */
    @VisibleForTesting
    fun initPbxIfEnabled() {
        try {
            // need to check this because currently we only init CPM when PBX_RELEASE is enabled
            if (isPbxEnabled()) {
                initCounterPathManager()
            }
        } catch (e: KeyStoreException) {
            Timber.e(e, "Error getting shared preferences, likely running on JVM")
        }
    }

    fun initCounterPathManager() {
        // Guards against a second manager when onCreate and a flag update both reach this method.
        if (pbxManager != null) {
            return
        }
        try {
            // If this constructor throws, pbxManager stays null, and waitToInitializePbx keeps
            // retrying on later flag updates.
            pbxManager = CounterPathManager(this, pbxSharedPreferences)
        } catch (e: UnsatisfiedLinkError) {
            Timber.e(e, "Error loading PBX library")
        }
    }

    fun initSSEService() {
        // Called after the login sync; starts the server-sent-events connection through the
        // lifecycle tracker.
        sseLifecycleTracker.onLoginSyncComplete()
    }

    fun terminateSSEService() {
        // Counterpart of initSSEService, called on logout.
        sseLifecycleTracker.onLogout()
    }

    fun isAppOpen(): Boolean {
        // Reflects the foreground state that the tracker has seen through the process lifecycle.
        return sseLifecycleTracker.isAppOpen
    }

    companion object {
        /**
         * Compile-time switch for debug-only setup in onCreate, such as the debug log tree and the
         * security and network toggles.
         */
        @JvmField
        val IS_DEBUG = false

        /**
         * Each string is passed to addListeners in onCreate, and onEventReceived branches on the
         * same strings. A new event therefore needs both an entry here and a branch there.
         */
        private val listenedEventNames = arrayOf(
            "remoteWipe",
            "TT.orgManagerInitialized",
            "forced_logout",
            "dndAutoForwardDisabled",
            "msg_sent_to_server",
            "TT.messageStatusUpdated",
            "hibernate",
            "incoming_proxy_call",
            "voip_call",
            "TT.messageAdded",
            "orgSettingValueUpdated",
            "click_to_call_number_changed",
            "click_to_call_label_changed"
        )

        /**
         * Use this function for any code that needs access to the application itself rather than its main context (application context).
         * This is needed, for example, to make service classes available in the code where dependency injection is not possible.
         * Also may be used  to invoke the applications methods like `updateCallIntentAliases()` or `initCounterPathManager()`
         */
        @Deprecated("This doesn't scale to multi-module apps, please get context another way if possible")
        @JvmStatic
        @get:JvmName("getAppInstance")
        lateinit var app: SolmeRoApplication
            /**
             * Assigned only in onCreate. Reading it earlier throws
             * UninitializedPropertyAccessException, as for any unset lateinit property.
             */
            private set

        // The form most callers use, Kotlin and Java alike.
        @JvmStatic
        fun getApp(): SolmeRoApplication = app

        /**
         * @deprecated This doesn't scale for multi-module apps, please try to get ErrorReporter from DI
         */
        @JvmStatic
        @Deprecated(
            "This doesn't scale for multi-module apps, please try to get ErrorReporter from DI",
            ReplaceWith("errorReporter.report")
        )
        /**
         * Routes through report, so network errors, cancellations and missing activities are
         * dropped here too.
         */
        fun logException(throwable: Throwable) {
            app.report(throwable)
        }
    }

    override fun newImageLoader(): ImageLoader {
        // Reuses the SDK's OkHttp client for image loading, so it depends on TT.init having
        // succeeded.
        return CoilUtils.newImageLoader(this, TT.getInstance().sdkConfig.okHttpClient)
    }

    override fun onCreate() {
        super.onCreate()

        // Set first so that any code reached later in onCreate can use the static instance.
        app = this

        // Started before Crashlytics is used for custom keys and exception reports below.
        FirebaseApp.initializeApp(this)

        // Bolts tasks that fail with nobody reading their result are logged and sent through
        // report.
        Task.setUnobservedExceptionHandler(::onUnobservedTaskException)

        // Initialize logging
        Timber.plant(CrashlyticsTree())
        // The Crashlytics tree is planted in every build; the debug tree is added only when
        // IS_DEBUG is set.
        if (IS_DEBUG) {
            Timber.plant(Timber.DebugTree())
        }

        // Initialize LaunchDarkly
        FeatureFlagManager.init(this, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)

        // Cleaning up Unsent Message Attachments
        TTAttachmentUtil.clearAttachmentsDirectory(this)

        // Two separate stores: the device store holds the debug toggles and the selected server,
        // and the TT store holds the hibernate test flag.
        val deviceDataSaver = DeviceDataSaverUtil(this)
        val ttDataSaver = TTDataSaverUtil.getInstance(this)

        // Each toggle defaults to false when it has never been set on the device.
        if (IS_DEBUG) {
            SecurityEnforcer.SECURITY_ENFORCER_DISABLED =
                deviceDataSaver.getBoolean("time.security.disabled.key", false)
            TTGcm.PENDING_EVENTS_FETCHER_DISABLED =
                deviceDataSaver.getBoolean("gcm.sse.download.disabled.key", false)
            HttpManager.DEBUG_ROUTE_TO_XMPP =
                deviceDataSaver.getBoolean("network.route.to.xmpp", false)
            HttpManager.DEBUG_DISABLE_SSL_PINNING =
                deviceDataSaver.getBoolean("network.disable.ssl.pinning", false)
        }

        // Only UnsatisfiedLinkError is caught here; any other exception from SdkConfig or TT.init
        // leaves onCreate.
        try {
            val sdkConfig =
                SdkConfig(applicationContext, authorityString = "com.solmero", hasMetadata = false) { reportThrowable(it) }
            TT.init(sdkConfig)
        } catch (e: UnsatisfiedLinkError) {
            Timber.e(e, "Error loading library")
        }

        AnalyticsWrapper.init(this, IS_DEBUG, false)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The activity tracker is registered before the receivers below, which take it as their
        // callback.
        this.registerActivityLifecycleCallbacks(GenericActivityLifecycleTracker)
        // The pub-sub listeners are attached only after TT.init, since they need the SDK instance.
        TT.getInstance().ttPubSub.addListeners(this, *listenedEventNames)
        collectSdkEvents()

        FirebaseCrashlytics.getInstance().setCustomKey("Is Debug Build", IS_DEBUG)

        registerBroadcastReceivers()

        ZenvovoManager.connect()

        // Test-only flag that makes a fresh launch call the hibernate endpoint.
        if (ttDataSaver.getBoolean("testing_continue_hibernate_at_relaunch", false)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // The flag is removed before the network call, so a failed or crashed call is
                    // not repeated on the next launch.
                    ttDataSaver.remove("testing_continue_hibernate_at_relaunch")
                    HttpUtils.executeOrThrow(TT.getInstance().httpManager.authService.loginHibernate())
                } catch (t: Throwable) {
                    Timber.e(t, "Error hibernating")
                }
            }
        }

        // Also refreshed later whenever the click-to-call number, label or setting changes.
        IncomingCallProcessor.refreshProxiedContactsIfNecessaryAsync(this)

        TTShortcutUtil.updateAppShortcuts()

        // Registering the phone account is limited to Android O (API 26) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CallConnectionUtils.registerPhoneAccount(this)
        }

        // If possible, restore the server from the previous session
        if (IS_DEBUG && !TT.getInstance().accountManager.isLoggedIn) {
            val lastSelectedServer = deviceDataSaver.getString("selectedServer")
            // A null or empty stored server leaves the default base URL in place.
            if (!lastSelectedServer.isNullOrEmpty()) {
                TTEnvironmentPointer.setBaseUrl(lastSelectedServer)
            }
        }
        // The collector starts before the first attempt, so no flag update is missed. If the
        // attempt in the next line succeeds, the collector's null check fails on every update, and
        // it ignores them without cancelling.
        waitToInitializePbx()
        initPbxIfEnabled()
        // Runs in every launch so the call components match the organizations already loaded.
        updateCallIntentAliases()
    }

    // Initializes PBX once the feature flag update enables it, then stops listening.
    private fun waitToInitializePbx() {
        appScope.launch {
            // A collector on a shared flow does not finish by itself, so this loop runs until the
            // cancel below.
            FeatureFlagManager.updateSharedFlow.collect {
                // Example: a flag update whose booleans include PBX_RELEASE while the manager is
                // still null triggers another attempt; updates without that flag are skipped.
                if (counterPathManager == null && it.booleans.contains(
                        BooleanFeature.PBX_RELEASE
                    )
                ) {
                    initPbxIfEnabled()
                    // If the pbxManager was created then it is initialized.
                    if (counterPathManager != null) {
                        // Other listeners learn that PBX became available during this session.
                        TT.getInstance().ttPubSub.publishEvent("TC App: PBX Initialized")
                        // This cancels only this launched coroutine's own scope, not appScope, so
                        // collectSdkEvents keeps running.
                        cancel()
                    }
                }
            }
        }
    }

    private fun registerBroadcastReceivers() {
        val intentFilter = IntentFilter()
        // The two registration actions reach this receiver only through LocalBroadcastManager, so
        // they must be sent locally, not as system broadcasts.
        intentFilter.addAction("com.solmero.gcm.REGISTRATION_COMPLETE")
        intentFilter.addAction("com.solmero.gcm.REGISTRATION_FAILED")
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        val callback = GenericActivityLifecycleTracker
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(FcmBroadcastReceiver(callback), intentFilter)
        // A second receiver gets connectivity changes from the system; both receivers share the
        // activity tracker as their callback.
        applicationContext.registerReceiver(
            FcmBroadcastReceiver(callback),
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        // The notification manager receives the same tracker callback as the receivers.
        TTNotificationManager.init(this, callback)
    }

    /**
     * The task argument is not used; only the exception is logged and reported.
     */
    private fun onUnobservedTaskException(task: Task<*>, throwable: UnobservedTaskException) {
        Timber.e(throwable, "Unobserved exception in bolts task")
        report(throwable)
    }

    private fun reportThrowable(throwable: Throwable) {
        report(throwable)
    }

    private fun showAutoForwardDisabledDialog(
        activityRef: WeakReference<Activity?>,
        payload: Any?,
    ) {
        // The weak reference does not keep the activity alive while the UI-thread Runnable waits
        // to run; if the activity was destroyed, nothing is shown.
        val activity = activityRef.get()
        if (!TTUtils.isActivityAlive(activity)) return
        var isTeamManagerEnabled = false
        // The payload is expected to be a Pair whose second item is a Boolean. Example: Pair(x,
        // true) shows the dialog; Pair(x, null), a non-Pair, or false shows nothing.
        if (payload is Pair<*, *>) {
            isTeamManagerEnabled = payload.second as? Boolean ?: false
        }
        if (isTeamManagerEnabled) {
            // The !! cannot fail here, because the alive check above returned early for a missing
            // activity.
            TTAlertsUtil.getBlankAlertDialogBuilder(activity!!)
                .setMessage(R.string.auto_forward_disable_by_admin)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    /**
     * pair.first is the temporary id under which the send-analytics assistant stored photo, resend
     * and markup details. Those entries are read, then removed, whether or not a roster entry is
     * found.
     */
    private fun onMessageSent(pair: Pair<String?, Message>) {
        try {
            val message = pair.second
            val rosterManager = TT.getInstance().rosterManager
            val rosterEntry =
                rosterManager.getRosterEntryForInbox(message.rosterId, message.recipientOrgId)
            val tempId = pair.first
            val photoType = SendMessageAnalyticAssistant.INSTANCE.getPhotoType(tempId)
            if (photoType != null) {
                SendMessageAnalyticAssistant.INSTANCE.removeAttachmentAnalytic(tempId)
            }
            val isResendMessage = SendMessageAnalyticAssistant.INSTANCE.isResendMessage(tempId)
            if (isResendMessage) {
                SendMessageAnalyticAssistant.INSTANCE.removeResendMessage(tempId)
            }
            val isMarkupMessage = SendMessageAnalyticAssistant.INSTANCE.isMarkupMessage(tempId)
            if (isMarkupMessage) {
                SendMessageAnalyticAssistant.INSTANCE.removeMarkupMessage(tempId)
            }
            if (rosterEntry != null) {
                AnalyticsWrapper.trackMessageSent(
                    rosterEntry,
                    message,
                    message.isForwarded,
                    isResendMessage,
                    photoType,
                    isMarkupMessage,
                )
                // Messages sent by an escalation are also tracked as escalation messages, with the
                // type "Normal".
                if (message.escalationExecution != null) {
                    AnalyticsWrapper.trackEscalationMessageSent(
                        rosterEntry,
                        message,
                        message.isForwarded,
                        isResendMessage,
                        photoType,
                        isMarkupMessage,
                        "Normal"
                    )
                }
            }
            // The temporary attachment file is deleted only when a temporary id exists and the
            // sent message has an attachment.
            if (tempId != null && message.hasAttachment()) {
                TTTempFileUtil.deleteAttachment(this, tempId)
            }
        } catch (ex: Exception) {
            // Any failure is logged and swallowed, so one bad message does not break event
            // handling.
            Timber.e(ex, "onMessageSent")
        }
    }

    @Throws(LaunchDarklyException::class, NoSuchAlgorithmException::class)
    override fun onEventReceived(event: String, data: Any?) {
        when (event) {
            "TT.messageAdded" -> {
                val message = data as Message
                // Only bang messages are inspected here; ordinary chat messages return at once.
                if (!message.isBang) {
                    return
                }
                val bang = Bang.parseBang(message.body)
                if (bang is CallEndedBang) {
                    // Only calls this user placed are counted; incoming call-end bangs are
                    // ignored.
                    if (!bang.isAnOutgoingCall) {
                        return
                    }
                    when (bang.bangType) {
                        "end_proxy_call", "missed_proxy_call" -> {
                            val orgId = message.rosterOrganizationId
                            AnalyticsWrapper.trackOutboundCallCompleted(
                                orgId,
                                message.recipientId,
                                bang.getDuration(TT.getInstance().accountManager.userId)
                            )
                        }
                        else -> Unit
                    }
                }
            }
            "TT.orgManagerInitialized" -> {
                // Organizations are now known, so call aliases, the activity tracker and the
                // feature-flag identity are updated in that order.
                updateCallIntentAliases()
                appScope.launch { GenericActivityLifecycleTracker.onOrgsInitialized() }
                identifyFeatureFlagUser()
            }
            "voip_call" -> {
                val callData = data as VoipCallHandler.VoipCallData
                // Launched in appScope on the main dispatcher, so the presenter can touch the UI.
                appScope.launch { TwilioVideoPresenter.onVoipCallEvent(this@SolmeRoApplication, callData) }
            }
            "incoming_proxy_call" -> {
                val callData = data as IncomingProxyCallHandler.CallData
                Timber.d(
                    "Proxy SSE, DN: %s Number: %s Id: %s",
                    callData.callerDisplayName,
                    callData.callerPhoneNumber,
                    callData.callerId
                )
                // The call is handled before the timing analytics, so a parse failure below cannot
                // block it.
                IncomingCallProcessor.handleIncomingCall(this, callData)
                val queuedTime = callData.queuedTime
                // Timing is tracked only for calls already started that carry a queued time.
                if (callData.isCallStarted && !queuedTime.isNullOrEmpty()) {
                    try {
                        val sentTimeInMillis = Util.messageTimeInMillis(queuedTime)
                        // Example: a call queued at 12:00:00.000 and processed at 12:00:02.500 is
                        // tracked as 2500 ms under the "GCM" label.
                        val timeSinceSentInMillis = System.currentTimeMillis() - sentTimeInMillis
                        AnalyticsWrapper.trackCallTime(timeSinceSentInMillis, "GCM")
                    } catch (e: ParseException) {
                        Timber.e(e, "Error while parsing call time")
                    }
                }
            }
            "hibernate" -> {
                val hibernate = data as Boolean
                // Only true opens the re-authentication screen; false does nothing.
                if (hibernate) {
                    val lastActivity = GenericActivityLifecycleTracker.getCurrentActivity()
                    // With no current activity there is nothing to start the screen from, so the
                    // event is ignored.
                    if (lastActivity != null) {
                        val intent =
                            Intent(lastActivity, SAMLReAuthenticateActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        lastActivity.startActivity(intent)
                    }
                }
            }
            "remoteWipe" -> {
                Timber.v("REMOTE WIPE")
                AnalyticsWrapper.trackLogout("Received Remote Logout")
                // Remote wipe signs out with argument 1 after recording the logout reason.
                TTLogoutUtil.logout(this, 1)
            }
            "forced_logout" -> {
                // Example: a payload of Int 1 records the clock-sync reason; any other value, or
                // null, records a null explanation.
                val explanationRes: String? = if (data is Int && data == 1) {
                    "Device Clock was Out of Sync"
                } else {
                    null
                }
                AnalyticsWrapper.trackLogout(explanationRes)
                TTLogoutUtil.logout(this, 2)
            }
            "dndAutoForwardDisabled" -> {
                val currentActivity = GenericActivityLifecycleTracker.getCurrentActivity()
                val activityRef = WeakReference(currentActivity)
                // Dialogs must be shown on the UI thread; with no current activity the call is
                // skipped.
                currentActivity?.runOnUiThread { showAutoForwardDisabledDialog(activityRef, data) }
            }
            "msg_sent_to_server" -> {
                // The cast is unchecked: only the Pair type is verified at runtime, not its item
                // types.
                onMessageSent(data as Pair<String?, Message>)
            }
            "TT.messageStatusUpdated" -> {
                val message = data as Message
                // Message.Status is compared by identity, so only the FAILED constant matches.
                if (message.status === Message.Status.FAILED) {
                    AnalyticsWrapper.trackMessageSentFailed()
                }
            }
            "click_to_call_number_changed" -> {
                // Update the contacts list if the PBX number changed
                IncomingCallProcessor.refreshProxiedContactsIfNecessaryAsync(this)
            }
            "click_to_call_label_changed" -> {
                // Update the contacts list to reflect the new label
                IncomingCallProcessor.refreshProxiedContactsIfNecessaryAsync(this)
            }
            "orgSettingValueUpdated" -> {
                val orgSettingTypePair = data as Pair<OrgSetting, Organization>
                val updatedOrgSetting = orgSettingTypePair.first
                // Only a change to the click-to-call setting refreshes the contacts; other
                // settings are ignored.
                if (updatedOrgSetting === OrgSetting.CLICK_TO_CALL) {
                    // Update the contacts list to reflect the new org settings
                    IncomingCallProcessor.refreshProxiedContactsIfNecessaryAsync(this)
                }
            }
        }
    }

    /**
     * Example: an UnknownHostException or a CancellationException is dropped, while an
     * IllegalStateException is recorded in Crashlytics. Subclasses of the listed types are dropped
     * as well.
     */
    override fun report(throwable: Throwable) {
        // Network errors, cancellations and missing activities are not sent to crash reporting
        if (throwable is TTNetworkException ||
            throwable is HttpException ||
            throwable is SocketException ||
            throwable is SocketTimeoutException ||
            throwable is UnknownHostException ||
            throwable is CancellationException ||
            throwable is ActivityNotFoundException
        ) {
            return
        }

        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    fun updateCallIntentAliases() {
        // Reads the organizations the SDK holds now; with an empty map, any returns false for the
        // PBX argument.
        val organizations = TT.getInstance().organizationManager.organizations.values
        // Enables or disables the call components from two answers: whether at least one
        // organization can use click-to-call, and whether any organization is PBX capable.
        TTIntentUtils.setComponentEnabledSetting(
            packageManager,
            TTCallUtils.hasAtLeastOneOrgCapableOfClickToCall(organizations, this),
            organizations.any { TTCallUtils.isCapableOfPbx(it) }
        )
    }
}
