/*
 * Runs the PBX manager on top of libsoftphone. startup loads and initializes the SIP library once,
 * registers listeners and marks the manager started; every other mutating call returns early until
 * then. setProvisions parses per-user SDK profiles and an optional single payload, wipes existing
 * registrations, saves each SIP account with libsoftphone and records a PbxLine keyed by SIP
 * address in accountsFlow. Registration callbacks write per-account states into
 * registrationStatesFlow, which the registry exposes mapped to LineRegistrationState. Both flows
 * feed the notification text, so it is rebuilt after additions, clears and state changes.
 */
package com.solmero.softphone

import android.content.Context
import com.squareup.moshi.adapter
import com.solmero.network.model.response.pbx.FullPbxProfile
import com.solmero.network.model.response.pbx.PbxProfile
import com.solmero.network.model.response.pbx.SipAccountMetadata
import com.solmero.network.model.response.pbx.StrettoPbxProfile
import com.solmero.pbx.LineRegistrationState
import com.solmero.pbx.PbxLine
import com.solmero.pbx.PbxManager
import com.solmero.pbx.PbxRegistry
import com.solmero.pbx.SipPhone
import com.solmero.pbx.SipUtils
import com.solmero.ttandroid.api.TT
import com.solmero.utils.ui.flows.FlowExtensions.set
import cz.dorvezo.ali.Xml
import cz.dorvezo.libsoftphone.Instance
import cz.dorvezo.libsoftphone.data.RegistrationState
import cz.dorvezo.libsoftphone.support.Listeners
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import timber.log.Timber

@OptIn(ExperimentalStdlibApi::class)
class SoftphoneManager(
    private val context: Context,
    private val tt: TT,
    private val notificationBuilder: SoftPhoneNotificationBuilder
) : PbxManager,
    Listeners.OnRegistrationErrorMessage,
    Listeners.OnRegistrationStateChanged, Listeners.OnPermissionDenied {

    private val scope = MainScope()

    private val dorvezo = DorvezoWrapper()

    private val startedState = MutableStateFlow(false)
    /**
     * Exposed as mutable, so startup flips it to true through this same getter; every guarded
     * method reads its current value.
     */
    override fun isStarted(): MutableStateFlow<Boolean> = startedState

    /**
     * Keyed by SIP address. Insertion order matters: the first line added is the one
     * updateNotification uses for user and organization. Updates always publish a new map instance
     * so the StateFlow emits.
     */
    private val accountsFlow: MutableStateFlow<LinkedHashMap<String, PbxLine>> =
        MutableStateFlow(LinkedHashMap())

    /**
     * Keyed by the accountId libsoftphone passes to onRegistrationStateChanged; updateNotification
     * matches these ids against the SIP address keys of accountsFlow.
     */
    private val registrationStatesFlow = MutableStateFlow(emptyMap<String, RegistrationState>())

    @Suppress("TooManyFunctions")
    override val registry: PbxRegistry = object : PbxRegistry {
        override val accounts: StateFlow<Map<String, PbxLine>> = accountsFlow

        // Shared eagerly so the converted map stays current with no collectors; it is empty until
        // the first state arrives.
        override val registrationStates: StateFlow<Map<String, LineRegistrationState>> = registrationStatesFlow
            .map { states -> states.mapValues { (_, value) -> value.toLineRegistrationState() } }
            .stateIn(scope, SharingStarted.Eagerly, emptyMap())

        // Does nothing before startup. Null or empty SDK entries are skipped, but an SDK entry
        // that fails to parse throws from here before anything is cleared.
        override fun setProvisions(sdkProvisions: Map<String, String>, strettoProvision: String?) {
            if (!isStarted().value) return

            val sdkProfiles = sdkProvisions.mapNotNull { (id, json) ->
                if (json.isNullOrEmpty()) return@mapNotNull null
                // The network config flag chooses kotlinx serialization or Moshi; the same choice
                // is repeated for each payload below.
                val profile: FullPbxProfile = if (tt.networkConfig.enableKotlinxConverterLogin()) {
                    tt.networkConfig.json.decodeFromString<FullPbxProfile>(json)
                } else {
                    tt.networkConfig.moshi.adapter<FullPbxProfile>().fromJson(json)!!
                }
                id to profile
            }.toMap()
            // The payload is first read as StrettoPbxProfile and converted. If that throws, it is
            // reread as FullPbxProfile. If that also fails, the error is logged and the result is
            // null, so only SDK profiles get added.
            val strettoProfile = strettoProvision?.let { json ->
                try {
                    val profile = if (tt.networkConfig.enableKotlinxConverterLogin()) {
                        tt.networkConfig.json.decodeFromString<StrettoPbxProfile>(json)
                    } else {
                        tt.networkConfig.moshi.adapter<StrettoPbxProfile>().fromJson(json)!!
                    }
                    // One metadata entry is built per SIP account so indices line up in
                    // addAccounts. All entries share org, unit and location. nurseCallDefault is
                    // 1-based: a value of 2 flags index 1 only, and 0 flags none.
                    FullPbxProfile(
                        sipAccounts = profile.sipAccounts,
                        customSettings = PbxProfile.CustomSettings(
                            sipAccounts = List(profile.sipAccounts.size) { index ->
                                SipAccountMetadata(
                                    profile.customSettings.orgName,
                                    null,
                                    profile.customSettings.unitName,
                                    profile.customSettings.location,
                                    SipAccountMetadata.Type.Device,
                                    index == profile.customSettings.nurseCallDefault - 1,
                                    null,
                                    null
                                )
                            }
                        )
                    )
                } catch (ex: Exception) {
                    Timber.w(ex, "Format is not Stretto, trying new TC")
                    runCatching {
                        if (tt.networkConfig.enableKotlinxConverterLogin()) {
                            tt.networkConfig.json.decodeFromString<FullPbxProfile>(json)
                        } else {
                            tt.networkConfig.moshi.adapter<FullPbxProfile>().fromJson(json)!!
                        }
                    }.onFailure {
                        Timber.e(it, "Failed to parse Stretto profile")
                    }.getOrNull()
                }
            }

            // Clearing happens only after all parsing. addProfiles copies accountsFlow, so it must
            // already be empty; the single-payload lines are added afterwards.
            clearRegistry()
            addProfiles(sdkProfiles)
            if (strettoProfile != null) {
                // Lines from this payload carry a null userId.
                addAccounts(null, strettoProfile)
            }
            updateNotification()
            updateVoicemailState()
        }

        // Deletes every libsoftphone account and resets both flows to new empty maps. The
        // notification refresh is posted to the main scope rather than run inline.
        private fun clearRegistry() {
            if (!isStarted().value) return
            dorvezo.registration.deleteAll()
            accountsFlow.value = LinkedHashMap()
            registrationStatesFlow.value = mapOf()
            scope.launch {
                updateNotification()
            }
        }
    }

    /**
     * Declared after registry because it receives it; property initialization order guarantees
     * registry is set here.
     */
    private val softPhone = SipSoftPhone(scope, registry, tt, context, dorvezo)

    override val phone: SipPhone = softPhone

    override val hasAccounts: StateFlow<Boolean> =
        accountsFlow.map { it.isNotEmpty() }.stateIn(scope, SharingStarted.Eagerly, false)

    private val listeners = SoftphoneListeners()

    /**
     * Pairs sipAccounts with customSettings.sipAccounts by index, so the metadata list must be at
     * least as long. Each account is saved, then all registrations are refreshed. The map is
     * copied per line, so a repeated SIP address replaces the earlier line.
     */
    private fun addAccounts(userId: String?, profile: FullPbxProfile) {
        if (!isStarted().value) return
        profile.sipAccounts.indices.forEach { index ->
            val account: PbxProfile.SipAccountSettings = profile.sipAccounts[index].settings
            val metadata: SipAccountMetadata = profile.customSettings.sipAccounts[index]
            dorvezo.registration.saveAccount(account, metadata)
            Instance.Registration.updateAll()

            val line = PbxLine(
                userId,
                SipUtils.getSipAddress(account),
                metadata,
                account.displayName,
                account.username,
                account.domain,
            )
            accountsFlow.update { existing ->
                LinkedHashMap(existing).apply {
                    put(line.sipAddress, line)
                }
            }
        }
    }

    /**
     * Fills one copy of the current map for all profiles and publishes it once, so collectors see
     * a single update. A SIP address present in two profiles keeps the later profile's line.
     */
    private fun addProfiles(profiles: Map<String, FullPbxProfile>) {
        if (profiles.isEmpty() || !isStarted().value) return
        val newAccounts = LinkedHashMap(accountsFlow.value)
        profiles.forEach { (id, profile) ->
            profile.sipAccounts.indices.forEach { index ->
                val account: PbxProfile.SipAccountSettings = profile.sipAccounts[index].settings
                val metadata: SipAccountMetadata = profile.customSettings.sipAccounts[index]
                dorvezo.registration.saveAccount(account, metadata)
                Instance.Registration.updateAll()

                newAccounts[SipUtils.getSipAddress(account)] = PbxLine(
                    id,
                    SipUtils.getSipAddress(account),
                    metadata,
                    account.displayName,
                    account.username,
                    account.domain
                )
            }
        }
        accountsFlow.value = newAccounts
    }

    override fun onPermissionDenied(permission: String, value: Boolean) {
        Timber.v("onPermissionDenied($permission, $value)")
    }

    override fun onRegistrationErrorMessage(accountId: String?, errorMessage: String) {
        Timber.e("onRegistrationErrorMessage($accountId, $errorMessage)")
    }

    /**
     * Ids that are null are only logged. Otherwise the state is stored for that account and the
     * notification is rebuilt so its per-line text stays current.
     */
    override fun onRegistrationStateChanged(accountId: String?, registrationState: RegistrationState) {
        Timber.v("onRegistrationStateChanged($accountId, $registrationState)")
        if (accountId != null) {
            registrationStatesFlow[accountId] = registrationState
            updateNotification()
        }
    }

    /**
     * Returns true when already started or started now. If any step throws, it returns false and
     * started stays false. Library loading and Instance.init run only while Instance.preferences
     * is null, so a later start just re-registers listeners.
     */
    override fun startup(): Boolean = try {
        if (!isStarted().value) {
            if (null == Instance.preferences) {
                Instance.loadLibrary(context)
                // Provisioning comes from a raw XML resource. The parse result is force-unwrapped,
                // so a null result throws and startup returns false.
                val xml: Xml = Xml
                    .parse(context.resources.openRawResource(R.raw.provisioning))!!
                xml.setChild(
                    Xml("saas").apply {
                        setChildValue("identifier", "YOUR_DORVEZO_SAAS_IDENTIFIER")
                    })
                Instance.init(context, xml, SoftphonePreferences::class.java)
                Instance.setObserver(listeners)
            }
            listeners.register(this)
            listeners.register(softPhone)
            // Applied on every start, not only on first init.
            Instance.preferences.incomingCallsMode.set("keepAwake")
            Timber.v("Init SoftphoneManager!")
            updateNotification()
            // Set last so guarded methods stay inactive until every setup step has succeeded.
            isStarted().value = true
        }
        true
    } catch (ex: Exception) {
        Timber.e(ex, "Error starting SoftphoneManager")
        false
    }

    private fun updateNotification() {
        // Lists only states whose id matches a known line, as display name plus localized state,
        // separated by ", \n". For example, states for two known lines and one unknown id give two
        // entries and one separator; with no match, the no-lines text is used.
        val notificationText = registrationStatesFlow.value
            .toList()
            .fold(StringBuilder()) { a, (sip, state) ->
                val account = accountsFlow.value[sip]
                val localizedState = state.toLineRegistrationState().localText(context)
                if (account != null) {
                    if (a.isNotEmpty()) a.append(", \n")
                    a.append(context.resources.getString(R.string.pbx_notification_line, account.displayName, localizedState))
                }
                a
            }
            .ifEmpty {
                context.resources.getString(R.string.pbx_notification_no_lines_registered)
            }.toString()
        // The first registered line supplies the user and organization for the notification
        val account = accountsFlow.value.values.firstOrNull()
        // Passes a null user and org when no line exists.
        Instance.Notifications.update(
            notificationBuilder.buildNotification(
                title = context.resources.getText(R.string.pbx_notification_title).toString(),
                text = notificationText,
                currentSoftphoneUserId = account?.userId,
                orgId = account?.metadata?.orgId,
                context = context
            )
        )
    }

    /**
     * Hands the current lines to the phone, which is called after every provisioning.
     */
    private fun updateVoicemailState() {
        softPhone.updateVoicemailState(accountsFlow.value.values)
    }

    companion object {
        /**
         * Maps each libsoftphone state one-to-one to the app enum; used by
         * registry.registrationStates and the notification text.
         */
        fun RegistrationState.toLineRegistrationState() = when (this) {
            RegistrationState.Registered -> LineRegistrationState.Registered
            RegistrationState.Registering -> LineRegistrationState.Registering
            RegistrationState.Discovering -> LineRegistrationState.Discovering
            RegistrationState.NotRegistered -> LineRegistrationState.NotRegistered
            RegistrationState.Unregistering -> LineRegistrationState.Unregistering
            RegistrationState.None -> LineRegistrationState.None
            RegistrationState.PushHandshake -> LineRegistrationState.PushHandshake
            RegistrationState.Unauthorized -> LineRegistrationState.Unauthorized
            RegistrationState.Error -> LineRegistrationState.Error
        }
    }
}
