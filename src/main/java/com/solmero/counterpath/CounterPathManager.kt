/*
 * Sets up the SIP phone stack, turns a saved or newly received provisioning response into enabled
 * SIP accounts, and surfaces incoming voice calls. Construction initializes media, registers
 * handlers, then replays any saved voice profile through applyProvision without scheduling a sync.
 * onProvisionSuccess persists credentials, drops existing accounts and applies the new profile the
 * same way. The account handler records each account's latest status in a map published through
 * LiveData, while the conversation handler turns new voice conversations into call presenters and
 * incoming-call UI. Companion helpers build account URIs, pick environment-specific hosts and
 * assemble login query parameters.
 */
package com.solmero.counterpath

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.rendator.sdk.MediaManager
import com.rendator.sdk.SipAccount
import com.rendator.sdk.SipAccountApi
import com.rendator.sdk.SipConversation
import com.rendator.sdk.SipConversationApi
import com.rendator.sdk.SipPhone
import com.rendator.sdk.StrettoUem
import com.rendator.sdk.StrettoUemApi
import com.rendator.sdk.android.SipAudioAndroid
import com.rendator.sdk.android.SipPhoneAndroid
import com.rendator.sdk.handler.SipAccountHandler
import com.rendator.sdk.handler.SipConversationHandler.SipConversationHandlerAdapter
import com.rendator.sdk.handler.SipPhoneHandler
import com.rendator.sdk.handler.StrettoUemHandler
import com.rendator.sdk.pb.Account.AccountEvents
import com.rendator.sdk.pb.Account.AccountEvents.AccountAdornmentEvent
import com.rendator.sdk.pb.Account.AccountEvents.AccountStatusChangedEvent
import com.rendator.sdk.pb.Account.AccountSettings
import com.rendator.sdk.pb.Conversation.ConversationEvents.ConversationEndedEvent
import com.rendator.sdk.pb.Conversation.ConversationEvents.ConversationStateChangedEvent
import com.rendator.sdk.pb.Conversation.ConversationEvents.NewConversationEvent
import com.rendator.sdk.pb.Media
import com.rendator.sdk.pb.Phone.PhoneEvents.PhoneErrorEvent
import com.rendator.sdk.pb.Phone.PhoneEvents.PhoneLicensingErrorEvent
import com.rendator.sdk.pb.Phone.PhoneEvents.PhoneLogEvent
import com.rendator.sdk.pb.Strettouem.StrettoUemEvents
import com.rendator.sdk.pb.Strettouem.StrettoUemGeneral
import com.solmero.BuildConfig
import com.solmero.application.SolmeRoApplication
import com.solmero.counterpath.encryption.PbxSharedPreferences
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.notification.TTNotificationManager
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.counterpath.VoiceProfile
import com.solmero.voip.VoIPManager
import com.solmero.voip.service.CallConnectionUtils
import com.solmero.voip.states.CallPresenterManager
import com.solmero.voip.states.CounterPathCallPresenter
import org.json.JSONObject
import timber.log.Timber

/**
 * Sets up and manages the Counterpath SDK
 * Manages the Provisioning of SIP accounts
 * Holds the Voice profile and Sip Phone instances
 * Handles incoming calls
 */
class CounterPathManager(context: Context, private val pbxSharedPreferences: PbxSharedPreferences) {
    /**
     * Keyed by the username@domain string from toUriString, holding the latest account and status
     * event; the LiveData below wraps this same map instance, so code mutates it and then
     * reassigns the value to notify observers.
     */
    private val accountStatuses = ArrayMap<String, Pair<SipAccount, AccountStatusChangedEvent>>()
    val accountStatusLiveData = MutableLiveData(accountStatuses)
    /**
     * Built from the saved profile JSON string, or null when nothing has been saved yet.
     */
    val voiceProfile: MutableLiveData<VoiceProfile?> = MutableLiveData(pbxSharedPreferences.voiceProfile?.let {
        VoiceProfile(JSONObject(it))
    })

    private val conversationHandler = ConversationEventHandler(context)
    @SuppressLint("MissingPermission")
    private val sipPhone = SipPhoneAndroid(context, null, false)
    private val accountApi = SipAccountApi.get(sipPhone)
    private val uemApi = StrettoUemApi.get(sipPhone)
    /**
     * Created once, on the first provision, and kept afterwards: initStrettoUem skips creation
     * when this is non-null, so later profiles do not change its settings.
     */
    private var strettoUem: StrettoUem? = null
    /**
     * One-based position into the account list; stays 1 (the first account) until a profile sets
     * it.
     */
    private var nurseCallDefault = 1

    /**
     * Linear search by URI string; returns null when no account matches.
     */
    fun getAccount(sipUri: String) = accountApi.accounts.find {
        sipUri == it.toUriString()
    }

    fun getNurseCallDefaultAccount(): String {
        // Converts to a zero-based index and clamps it, e.g. a default of 3 with two accounts
        // gives 2, clamped to 1, the last account; 0 or less gives 0. With no accounts lastIndex
        // is -1 and coerceIn throws, so at least one account must exist.
        val index = (nurseCallDefault - 1)
            .coerceIn(0, accountApi.accounts.lastIndex)
        return accountApi.accounts[index].toUriString()
    }

    fun getSelectedAccount(): SipAccount? {
        // The selected account is simply the first one in API order; hasAccounts relies on this.
        return accountApi.accounts.firstOrNull()
    }

    fun hasAccounts(): Boolean {
        return getSelectedAccount() != null
    }

    fun muteMic(isMuted: Boolean) {
        val audioApi = SipAudioAndroid.get(sipPhone)
        audioApi.setMicMute(isMuted)
    }

    /**
     * Credentials are saved first so a later construction replays this profile, and old accounts
     * are removed before applying so accounts from a previous profile do not remain beside the new
     * ones.
     */
    fun onProvisionSuccess(voiceProfileString: String, username: String, password: String, enqueue: Boolean = true) {
        pbxSharedPreferences.savePbxCredentials(username, password, voiceProfileString)
        voiceProfile.value = VoiceProfile(JSONObject(voiceProfileString))
        clearAccounts()
        applyProvision(voiceProfileString, enqueue)
    }

    /**
     * Clearing preferences means the next construction finds no profile to replay; the existing
     * strettoUem instance is left as it is.
     */
    fun reset() {
        clearAccounts()
        voiceProfile.value = null
        pbxSharedPreferences.clear()
    }

    /**
     * Removes every account from the SDK, empties the status map and republishes it so observers
     * see no accounts.
     */
    private fun clearAccounts() {
        accountApi.accounts.forEach {
            accountApi.removeAccount(it)
        }
        accountStatuses.clear()
        accountStatusLiveData.value = accountStatuses
    }

    /**
     * When enqueue is true the saved username must be non-null or the !! throws;
     * onProvisionSuccess saves credentials before calling this. Audio DSCP, UEM and the nurse-call
     * default are applied before accounts are created from the same string.
     */
    private fun applyProvision(s: String, enqueue: Boolean = true) {
        // schedule the provisioning sync worker for the saved username
        if (enqueue) SyncProvisionWorker.enqueue(TT.getInstance().workManager, pbxSharedPreferences.getUsername()!!)

        val profile = VoiceProfile(JSONObject(s))
        val audioApi = SipAudioAndroid.get(sipPhone)
        audioApi.SetAudioDscp(profile.audioQos)
        initStrettoUem(s)

        nurseCallDefault = profile.nurseCallDefault

        val accountSettingsList = arrayListOf<AccountSettings>()
        // Fills the list passed in with one settings entry per account found in the response.
        accountApi.decodeProvisioningResponse(s, accountSettingsList)
        if (accountSettingsList.isNotEmpty()) {
            accountSettingsList.forEach {
                // Each account gets default settings and the shared accountHandler before being
                // enabled, so status events from enabling reach the status map.
                val account = accountApi.newAccount(it).apply {
                    configureDefaultAccountSettings(it);
                    addHandler(accountHandler);
                    enable();
                }

                // Add conversation handler
                SipConversationApi.get(account).addHandler(conversationHandler)
            }
        } else {
            // No accounts are created in this case, so hasAccounts returns false.
            Timber.e("decodeAndApplyProvision: no accounts found")
        }
    }

    private fun initStrettoUem(s: String) {
        if (strettoUem == null) {
            // Decodes UEM settings from the same provisioning string and tags them with the app
            // version name.
            val uemSettings = StrettoUemApi.get(sipPhone).decodeProvisioningResponse(s)
            val general = StrettoUemGeneral()
            general.clientVersion = BuildConfig.VERSION_NAME
            strettoUem = uemApi.newStrettoUem(uemSettings, general)
        }
    }

    /**
     * Inner so it can reach strettoUem and pass the enclosing manager to a new presenter.
     */
    private inner class ConversationEventHandler(private val context: Context): SipConversationHandlerAdapter() {

        override fun onConversationEndedEvent(p0: SipConversation, p1: ConversationEndedEvent) {
            Timber.d("onConversationEndedEvent: %s, %s",p0, p1)
            // A report is sent after every ended conversation, but only once provisioning has
            // created the UEM instance.
            strettoUem?.let {
                it.SendReport()
            }
        }

        override fun onConversationStateChangedEvent(p0: SipConversation, p1: ConversationStateChangedEvent) {
            Timber.d("onConversationStateChangedEvent: %s, %s",p0, p1)
        }

        override fun onNewConversationEvent(conversation: SipConversation, event: NewConversationEvent) {
            Timber.d("onNewConversationEvent: %s", conversation)
            // URI of the receiving account, passed into the call info for the new conversation.
            val account = conversation.api.account
            val sipUri = account.toUriString()
            // 1200: voice conversation
            if (event.conversationType == 1200) {
                val callInfo = VoIPManager.convertCounterPathCallToCallInfo(conversation, sipUri)
                // The local id becomes the call id, and that id is the key for the presenter
                // lookup; an existing presenter is reused, otherwise a new one is bound to this
                // conversation.
                callInfo.callId = callInfo.localId
                val presenter = CallPresenterManager.getPresenter(callInfo.callId) ?: CounterPathCallPresenter(null, callInfo, this@CounterPathManager).also {
                    it.activeConversation = conversation
                }

                // Below API 26 the || short-circuits and addIncomingCall is never tried; otherwise
                // the notification is shown only when addIncomingCall returns false.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !CallConnectionUtils.addIncomingCall(
                    context, callInfo)) {
                    TTNotificationManager.showIncomingCallNotification(callInfo, presenter)
                }
                // Sent whichever path displayed the call.
                conversation.sendRingingResponse()
            }
        }
    }

    /**
     * Only logs phone errors, licensing errors and log messages.
     */
    private val sipPhoneHandler = object: SipPhoneHandler {
        override fun onErrorEvent(p0: SipPhone?, p1: PhoneErrorEvent) {
            Timber.e("onErrorEvent: %s", p1.errorText)
        }

        override fun onLicensingErrorEvent(p0: SipPhone?, p1: PhoneLicensingErrorEvent) {
            Timber.e("onLicensingErrorEvent: %s", p1.errorText)
        }

        override fun onLogEvent(p0: SipPhone?, p1: PhoneLogEvent) {
            Timber.d("onLogEvent: %s", p1.logMessage)
        }
    }

    private val accountHandler = object : SipAccountHandler {
        override fun onAccountAdornmentEvent(sipAccount: SipAccount, event: AccountAdornmentEvent) {
            Timber.d("onAccountAdornmentEvent, %s, %s", sipAccount.toUriString(), event.message)
        }

        override fun onLicensingError(sipAccount: SipAccount, event: AccountEvents.LicensingErrorEvent) {
            Timber.e("onLicensingError: %s, %s", sipAccount.toUriString(), event)
        }

        override fun onSipAccountStatusChangedEvent(sipAccount: SipAccount, event: AccountStatusChangedEvent) {
            Timber.d("onSipAccountStatusChangedEvent: %s, %s", sipAccount.toUriString(), statusText(event.accountStatus))
            // Each status event replaces the previous one for the same URI, so the map holds one
            // entry per username@domain.
            accountStatuses[sipAccount.toUriString()] = Pair(sipAccount, event)
            accountStatusLiveData.value = accountStatuses
        }
    }

    /**
     * Only logs connection failures and report responses.
     */
    private val uemHandler = object : StrettoUemHandler.StrettoUemHandlerAdapter() {
        override fun onStrettoUemConnectionFailed(client: StrettoUemApi, msg: StrettoUemEvents.OnStrettoUemConnectionFailed) {
            Timber.e("onStrettoUemConnectionFailed: %s", msg.errorValue)
        }

        override fun onStrettoUemReportResponse(client: StrettoUemApi, msg: StrettoUemEvents.OnStrettoUemReportResponse) {
            Timber.d("onStrettoUemReportResponse: %s", msg.toString())
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the handler
     * properties: applyProvision attaches accountHandler, which would still be null if this ran
     * earlier.
     */
    init {
        val settings = Media.MediaStackSettings()
        MediaManager.get(sipPhone).initializeMediaStack(settings)
        sipPhone.addHandler(sipPhoneHandler)
        sipPhone.setLoggingEnabled(SolmeRoApplication.IS_DEBUG)
        sipPhone.setLogLevel(4)
        uemApi.addHandler(uemHandler)
        sipPhone.enableBackgroundingSupport(sipPhone.handle())
        sipPhone.enableNetworkChangeManager(sipPhone.handle())
        // restore accounts from a previously saved provision without scheduling a sync
        pbxSharedPreferences.voiceProfile?.let {
            // Passing false restores accounts without scheduling another sync worker.
            applyProvision(it, false)
        }
    }

    companion object {
        /**
         * Turns account status codes into readable labels for logging; unknown codes, and null,
         * are printed as the number or "null".
         */
        private fun statusText(integer: Int?) =
            when (integer) {
                1 -> "Registered"
                2 -> "Failure"
                3 -> "Unregistered"
                4 -> "Registering"
                5 -> "Unregistering"
                6 -> "Waiting to Register"
                7 -> "Refreshing"
                else -> integer.toString()
            }

        fun buildSipUriString(username: String, domain: String) = "$username@$domain"

        fun SipAccount.toUriString() = buildSipUriString(settings.username, settings.domain)

        /**
         * The host depends on whether the current environment authority is flagged as a debug
         * environment.
         */
        fun getPbxAuthority() = if (FeatureFlagManager.isDebugEnv(TTEnvironmentPointer.getAuthority())) "dev-pbx-admin.example" else "prod-pbx-admin.example"

        fun getPbxLoginUrl() =
            if (FeatureFlagManager.isDebugEnv(TTEnvironmentPointer.getAuthority())) "https://dev-pbx-admin.example/login"
            else "https://prod-pbx-admin.example/login"

        fun getQueryMap(username: String, password: String, deviceId: String): Map<String, String> =
            HashMap<String, String>().apply {
                put("username", username)
                put("password", password)
                put("os", Build.VERSION.RELEASE)
                put("type", "sdk.android.phone")
                put("device", Build.MODEL)
                put("uuid", deviceId)
                put("responseformat", "application/json")
                put("spid", username.split("@").last())
            }
    }
}
