/*
 * Decides whether the app offers calling for a conversation entity and which kinds, by combining
 * organization flags, organization settings, device telephony and the signed-in user's id.
 * getCallButtonState maps a role, user, group or patient roster entry to GONE, DISABLED or
 * CLICKABLE. getCallOptions runs that first and, only for CLICKABLE, returns option codes (0
 * audio, 1 video, 2 click to call). The isCapableOf… predicates are the shared building blocks,
 * and most require a non-null organization, an organization flag and a setting that defaults to
 * false. getCallerIdDialogState gates getCallerIDDialogState on device and organization
 * capability, and the inner method reads persisted flags to pick a caller-ID bottom sheet state.
 * The object also builds a looping incoming-call ringtone player and reports whether any call is
 * in progress.
 */
package com.solmero.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.provider.Settings
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.clicktocall.EnableCallerIDBottomSheetFragment
import com.solmero.clicktocall.EnableCallerIDBottomSheetFragment.State
import com.solmero.clicktocall.IncomingCallProcessor
import com.solmero.counterpath.CounterPathManager
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions.currentEnv
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.org.OrganizationManager
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.ui.ButtonState
import com.solmero.voip.states.CallPresenterManager
import timber.log.Timber

object TTCallUtils {
    /**
     * getCallerIDDialogState offers the proxy-contacts states only while the stored shown count is
     * below this value, so with 1 it returns null once the count reaches 1.
     */
    const val PROXY_CONTACTS_MESSAGE_DISPLAY_MAX_COUNT = 1

    @JvmStatic
    fun deviceHasCallingCapabilities(context: Context): Boolean {
        val packageManager = context.packageManager
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Either the generic or the CDMA telephony feature is enough to pass this step.
        val hasTelephony = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) || packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA)
        if (!hasTelephony) {
            return false
        }
        // isVoiceCapable only exists from API 22, so the version guard keeps older releases from
        // calling it, and on those releases this check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && !telephonyManager.isVoiceCapable) {
            Timber.v("The Device do not have Calling Capabilities")
            return false
        }
        // Every SIM state except absent passes, so a locked, not-ready or unknown SIM still counts
        // as capable.
        return telephonyManager.simState != TelephonyManager.SIM_STATE_ABSENT
    }

    /**
     * Call button is:
     * Gone when the entity or its organization is missing, or calling is not available for it.
     * Disabled for DND users, ourselves, roles without a user to call and groups with too many members.
     * Clickable otherwise.
     */
    @JvmStatic
    @JvmOverloads
    fun getCallButtonState(
            entity: TCEntity?,
            context: Context,
            organizationManager: OrganizationManager = TT.getInstance().organizationManager
    ): ButtonState {
        if (entity == null) {
            return ButtonState.GONE
        }
        val organizations = organizationManager.organizations
        // An entity whose organization is not in the manager's map is hidden before any type
        // checks run.
        val organization = organizations[entity.orgId] ?: return ButtonState.GONE
        return when (entity) {
            is Role -> {
                val members = entity.owners
                // A role resolves to its first owner. With no owners, user is null and the
                // recursive call returns GONE.
                val user = members.firstOrNull()

                // The recursive call passes no organizationManager, so the owner is judged through
                // the default TT instance manager and not the one given here.
                getCallButtonState(user, context)
            }
            is RosterEntry -> when {
                // Patient-messaging roster entries are judged only by the PF_ settings in this
                // branch and never reach the user, role or group branches below.
                entity.featureService == "patient_messaging" -> when {
                    // Hide call button for roster entries that only allow SMS messages
                    PatientUtils.smsOptedOut(entity) -> ButtonState.GONE

                    // A patient user or P2P patient conversation is clickable when any one of
                    // click to call, patient VOIP or patient video is available.
                    entity is User || PatientUtils.isPatientP2p(entity) -> {
                        // Hide call button only if click to call and patient p2p calls are disabled
                        if ((isCapableOfClickToCall(organization, context) || TTUtils.getBooleanOrgSetting(organization, OrgSetting.PF_VOIP) || TTUtils.getBooleanOrgSetting(organization, OrgSetting.PF_VIDEO_CALL))) {
                            ButtonState.CLICKABLE
                        } else ButtonState.GONE
                    }

                    entity is Group && PatientUtils.isPatientGroup(entity) -> {
                        if (TTUtils.getBooleanOrgSetting(organization, OrgSetting.PF_GROUP_AUDIO_CALL) || TTUtils.getBooleanOrgSetting(organization, OrgSetting.PF_GROUP_VIDEO_CALL)) {
                            when {
                                // Patient groups are capped at 4 unique members: 5 members gives
                                // DISABLED and 4 gives CLICKABLE.
                                TTUtilsForEntity.getUniqueMembersCount(entity) > 4 -> ButtonState.DISABLED
                                else -> ButtonState.CLICKABLE
                            }
                        } else ButtonState.GONE
                    }

                    else -> ButtonState.GONE
                }
                // Order matters: TigerPage and "vwr" users are hidden first, then capability
                // decides visibility, and only then DND or self turn a visible button DISABLED.
                entity is User -> {
                    when {
                        TTUtilsForEntity.isTigerPage(entity) -> ButtonState.GONE

                        entity.featureService == "vwr" -> ButtonState.GONE

                        ((entity.canReceiveCalls() && isCapableOfClickToCall(organization, context)) || isCapableOfP2pVoip(organization)) ->
                            when {
                                // DND is tested before the self check. Both give DISABLED, so the
                                // order only affects which condition matches.
                                entity.isDnd() -> ButtonState.DISABLED
                                (entity.id == TT.getInstance().accountManager.userId) -> ButtonState.DISABLED
                                else -> ButtonState.CLICKABLE
                            }

                        // The user can't receive calls and no other call type is available
                        else -> ButtonState.GONE
                    }
                }

                // Role-type entries that are not Role instances land here. The button stays
                // visible when either click to call or P2P VOIP is available for the organization.
                entity.isTypeRole() -> {
                    when {
                        TTUtilsForEntity.isTigerPage(entity) -> ButtonState.GONE

                        !isCapableOfClickToCall(organization, context) && !isCapableOfP2pVoip(organization) -> ButtonState.GONE

                        else -> {
                            // A null or empty id means there is nobody to ring, so the button is
                            // shown DISABLED rather than hidden.
                            val receivingUserId = TTUtilsForEntity.getUserIdToCallInRoleGroup(entity as Group)

                            // Disabled when the role has no user to call
                            if (receivingUserId.isNullOrEmpty()) ButtonState.DISABLED
                            else ButtonState.CLICKABLE
                        }
                    }
                }

                // For ordinary groups the checks run in order: organization group VOIP, public
                // groups, "vwr" groups, then size.
                entity is Group -> when {
                    // -- We use Org group capability to determine Call button visibility
                    !isCapableOfGroupVoip(organization) -> ButtonState.GONE

                    entity.isPublic -> ButtonState.GONE

                    entity.featureService == "vwr" -> ButtonState.GONE

                    // Regular groups are capped at 10 unique members: 11 gives DISABLED and 10
                    // gives CLICKABLE. Patient groups above use a cap of 4.
                    TTUtilsForEntity.getUniqueMembersCount(entity) > 10 -> {

                        ButtonState.DISABLED
                    }

                    else -> {
                        ButtonState.CLICKABLE
                    }
                }

                else -> ButtonState.GONE
            }

            else -> ButtonState.GONE
        }
    }

    /**
     * Can not call disabled users or ourselves.
     * We first check if [getCallButtonState] returns a [ButtonState.CLICKABLE].
     * For users and roles we return click to call if [isCapableOfClickToCall] is enabled
     * and VOIP audio/video if [isCapableOfP2pVoipAudio] / [isCapableOfP2pVoipVideo] are enabled.
     * For groups we return VOIP audio/video if [OrgSetting.GROUP_AUDIO_CALL] / [OrgSetting.GROUP_VIDEO_CALL]
     * are set to true on organization.
     * Options: 0 = VOIP audio, 1 = VOIP video, 2 = click to call.
     */
    @JvmStatic
    @Suppress("ComplexMethod")
    fun getCallOptions(entity: TCEntity?, context: Context): Set<Int> {
        if (entity == null) {
            return emptySet()
        }
        val organizations = TT.getInstance().organizationManager.organizations
        val organization = organizations[entity.orgId] ?: return emptySet()

        // The button state is computed through the default organization manager, and any
        // non-CLICKABLE result, such as a DND user or oneself, yields an empty set.
        val buttonState = getCallButtonState(entity, context)

        if (buttonState != ButtonState.CLICKABLE) {
            return emptySet()
        }

        // Options go into a set, so each code appears at most once. For example, an organization
        // with click to call and P2P audio but no video gives {2, 0}.
        return mutableSetOf<Int>().apply {
            when {
                // The patient branch follows the button-state rules, but here each PF_ setting is
                // read with an explicit false default.
                entity is RosterEntry && entity.featureService == "patient_messaging" -> {
                    when {
                        entity is User || PatientUtils.isPatientP2p(entity) -> {
                            // Call patient via click to call
                            if (isCapableOfClickToCall(organization, context)) {
                                add(2)
                            }

                            // Patient p2p audio
                            if (TTUtils.getBooleanOrgSetting(organization, OrgSetting.PF_VOIP, false)) {
                                add(0)
                            }

                            // Patient p2p video
                            if (TTUtils.getBooleanOrgSetting(organization, OrgSetting.PF_VIDEO_CALL, false)) {
                                add(1)
                            }
                        }

                        // Patient group
                        PatientUtils.isPatientGroup(entity) -> {
                            // Patient groups never get click to call (code 2), only audio and
                            // video.
                            if (TTUtils.getBooleanOrgSetting(organization, OrgSetting.PF_GROUP_AUDIO_CALL, false)) {
                                add(0)
                            }

                            if (TTUtils.getBooleanOrgSetting(organization, OrgSetting.PF_GROUP_VIDEO_CALL, false)) {
                                add(1)
                            }
                        }

                        else -> {
                            // do nothing.
                        }
                    }
                }

                else -> {
                    when {
                        // Users, roles and role-type groups share the same P2P rules, so a role
                        // offers the same codes a user would.
                        entity is User || (entity is Role) || (entity is Group && entity.isTypeRole()) -> {
                            //Call via click to call
                            if (isCapableOfClickToCall(organization, context)) {
                                add(2)
                            }

                            //P2P Audio or Video, enabled by org setting
                            if (isCapableOfP2pVoipAudio(organization)) {
                                add(0)
                            }

                            if (isCapableOfP2pVoipVideo(organization)) {
                                add(1)
                            }
                        }

                        // Group && !TypeRole
                        entity is Group -> {
                            // Plain groups get only group audio and video, judged by the group
                            // capabilities and never by click to call.
                            if (isCapableOfGroupVoipAudio(organization)) {
                                add(0)
                            }

                            if (isCapableOfGroupVoipVideo(organization)) {
                                add(1)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Derives the caller-ID sheet state from the OS contacts permission and three persisted
     * values. The default argument sits in the middle of the parameters, so Kotlin callers that
     * skip dataSaverUtil must pass applicationContext by name.
     */
    @JvmStatic
    @JvmOverloads
    fun getCallerIDDialogState(
            hasReadAndWriteContactsOSPermission: Boolean,
            dataSaverUtil: TTDataSaverUtil = TTDataSaverUtil.getInstance(),
            applicationContext: Context
    ): EnableCallerIDBottomSheetFragment.State? {
        // When no local flag is stored, it takes the current OS permission as its value.
        val hasLocalRWContactsPermission = dataSaverUtil.getBoolean("local_c2c_contact_id_enabled", hasReadAndWriteContactsOSPermission)
        val failedToAddCallerId = dataSaverUtil.getBoolean("failed_to_add_caller_id", false)
        // The counter is only read here and is compared against
        // PROXY_CONTACTS_MESSAGE_DISPLAY_MAX_COUNT.
        val proxyContactsMessageCount = dataSaverUtil.getInt("proxy_contacts_message_shown_count", 0)

        // Context:
        // The OS permission state (boolean), the local permission state (boolean), and if the user has dismissed
        // the "now you can call" screen (boolean), needs to make a 3-part determination for presenting:
        // a) The "now you can call" explanatory bottom sheet
        // b)  The "proxied contacts" bottom sheet.
        //
        var doesNotHaveReadContactsPermission = !hasLocalRWContactsPermission && !hasReadAndWriteContactsOSPermission

        //#1 has the user actually seen the "now you can call" screen already?
        val hasSeenInitialOneOnOneMessageScreenYet = dataSaverUtil.getBoolean(
                "first_time_showing_now_you_can_call",
                true
        ) && doesNotHaveReadContactsPermission

        // The first case wins over the counter. For example, with no OS permission and nothing
        // stored, the local flag defaults to false and the first-time flag defaults to true,
        // giving NO_OS_NOR_LOCAL_PERMISSION whatever the count is.
        return when {
            // Case 1: If the user has not seen the "now you can call" yet, show this screen when
            // neither the local nor the OS permission is granted.
            hasSeenInitialOneOnOneMessageScreenYet ->
                EnableCallerIDBottomSheetFragment.State.NO_OS_NOR_LOCAL_PERMISSION

            // Case 2: The proxy contacts message has been shown fewer times than the maximum.
            proxyContactsMessageCount < PROXY_CONTACTS_MESSAGE_DISPLAY_MAX_COUNT -> {
                // With count 0: OS granted but local stored false gives NO_LOCAL_PERMISSION; a
                // stored failure flag also gives it; local true with OS revoked gives
                // NO_OS_PERMISSION; anything else gives INFORM.
                when {
                    // A) If the local permission state is false while the OS permission state
                    // is true, or adding the caller ID failed
                    (!hasLocalRWContactsPermission && hasReadAndWriteContactsOSPermission) || failedToAddCallerId ->
                        State.NO_LOCAL_PERMISSION
                    // B) If the local state is true but the permission is removed
                    !hasReadAndWriteContactsOSPermission && hasLocalRWContactsPermission ->
                        State.NO_OS_PERMISSION
                    else -> {
                        // refresh proxied contacts when a contacts permission is granted
                        if (doesNotHaveReadContactsPermission.not()) {
                            // Here the refresh starts as a side effect of computing the state, and
                            // only when at least one of the two permissions is set. Both false
                            // with the first-time flag cleared still reaches INFORM, but without a
                            // refresh.
                            IncomingCallProcessor.refreshProxiedContactsIfNecessaryAsync(applicationContext)
                        }
                        State.INFORM
                    }
                }
            }

            //Case 3: the proxy contacts message has already been shown the maximum number of times.
            else -> null
        }

    }

    /**
     * Returns null unless the device can place calls and at least one organization supports click
     * to call. Otherwise it passes the live OS contacts permission to getCallerIDDialogState.
     */
    @JvmStatic
    fun getCallerIdDialogState(
            dataSaverUtil: TTDataSaverUtil = TTDataSaverUtil.getInstance(),
            applicationContext: Context
    ): State? {
        val organizations = TT.getInstance().organizationManager.organizations
        val hasAtLeastOneOrgCapableOfClickToCall = hasAtLeastOneOrgCapableOfClickToCall(
                organizations.values, applicationContext
        )
        return when {
            deviceHasCallingCapabilities(applicationContext) && hasAtLeastOneOrgCapableOfClickToCall -> {
                getCallerIDDialogState(
                        TTUtilsForPermissions.hasPermissionToReadAndWriteContacts(),
                        dataSaverUtil, applicationContext
                )
            }
            else -> null
        }
    }

    /**
     * An empty collection gives false, and null organizations count as incapable because
     * isCapableOfClickToCall rejects null.
     */
    @JvmStatic
    fun hasAtLeastOneOrgCapableOfClickToCall(organizations: Collection<Organization?>, context: Context): Boolean {
        return organizations.any {
            isCapableOfClickToCall(it, context)
        }
    }

    @JvmStatic
    fun hasAtLeastOneOrgCapableOfVoip(organizations: Collection<Organization?>): Boolean {
        return organizations.any {
            isCapableOfVoip(it)
        }
    }

    /**
     * True when either group audio or group video passes its own three-part check.
     */
    @JvmStatic
    fun isCapableOfGroupVoip(organization: Organization?): Boolean {
        return isCapableOfGroupVoipAudio(organization) || isCapableOfGroupVoipVideo(organization)
    }

    /**
     * Needs a non-null organization, its group-audio flag and the GROUP_AUDIO_CALL setting, which
     * defaults to false when absent. Video below and P2P use the same pattern.
     */
    @JvmStatic
    fun isCapableOfGroupVoipAudio(organization: Organization?): Boolean {
        return organization != null && organization.isGroupAudioEnabled &&
                (TTUtils.getBooleanOrgSetting(organization, OrgSetting.GROUP_AUDIO_CALL, false))
    }

    @JvmStatic
    fun isCapableOfGroupVoipVideo(organization: Organization?): Boolean {
        return organization != null && organization.isGroupVideoEnabled &&
                (TTUtils.getBooleanOrgSetting(organization, OrgSetting.GROUP_VIDEO_CALL, false))
    }

    @JvmStatic
    fun isCapableOfP2pVoip(organization: Organization?): Boolean {
        return isCapableOfP2pVoipAudio(organization) || isCapableOfP2pVoipVideo(organization)
    }

    @JvmStatic
    fun isCapableOfP2pVoipAudio(organization: Organization?): Boolean {
        return organization != null && organization.isVoipEnabled && (
                TTUtils.getBooleanOrgSetting(organization, OrgSetting.VOIP, false))
    }

    @JvmStatic
    fun isCapableOfP2pVoipVideo(organization: Organization?): Boolean {
        return organization != null && organization.isVideoEnabled &&
                (TTUtils.getBooleanOrgSetting(organization, OrgSetting.VIDEO_CALL, false))
    }

    /**
     * Quick call needs a telephony-capable device and PF_QUICK_CALL, but no organization flag.
     */
    @JvmStatic
    fun isCapableOfQuickCall(organization: Organization?, context: Context): Boolean {
        return organization != null && deviceHasCallingCapabilities(context) &&
                (TTUtils.getBooleanOrgSetting(organization, OrgSetting.PF_QUICK_CALL, false))
    }

    /**
     * The player uses ringtone usage on the ring stream with a fresh audio session id. Starting,
     * stopping and releasing it are left to the caller.
     */
    fun getCallIncomingMediaPlayer(context: Context, isPbx: Boolean): MediaPlayer {
        val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_RING)
                .build()
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val audioSessionId = manager.generateAudioSessionId()
        val mediaPlayer = getMediaPlayer(isPbx, context, audioAttributes, audioSessionId)
        // Looping keeps the ring going until the caller stops the player.
        mediaPlayer.isLooping = true
        return mediaPlayer
    }

    /**
     * PBX calls always use the bundled ring. Other calls try the system default ringtone and fall
     * back to the bundled sound when MediaPlayer.create returns null, for example when no default
     * ringtone can be opened.
     */
    fun getMediaPlayer(isPbx: Boolean, context: Context, audioAttributes: AudioAttributes, audioSessionId: Int): MediaPlayer {
        return if (isPbx) {
            MediaPlayer.create(context, R.raw.pbx_incoming_call_ring, audioAttributes, audioSessionId)
        } else {
            MediaPlayer.create(context, Settings.System.DEFAULT_RINGTONE_URI, null, audioAttributes, audioSessionId) ?: MediaPlayer.create(context, R.raw.pbx_incoming_call_ring, audioAttributes, audioSessionId)
        }
    }

    /**
     * These unwrap helpers read a Lazy, so isInAnyCall fetches a system service or checks a
     * permission only when the branch it is in needs that value.
     */
    private fun unwrapTelephonyManager(telephonyManager: Lazy<TelephonyManager?>) =
            telephonyManager.value

    private fun unwrapTelecomManager(telephonyManager: Lazy<TelecomManager?>) =
            telephonyManager.value

    private fun unwrapBoolean(bool: Lazy<Boolean>) =
            bool.value

    /**
     * Needs all four gates: a non-null organization, its click-to-call flag, a telephony-capable
     * device and the CLICK_TO_CALL setting.
     */
    fun isCapableOfClickToCall(organization: Organization?, context: Context): Boolean {
        return organization != null && organization.isClickToCallEnabled &&
                deviceHasCallingCapabilities(context) &&
                TTUtils.getBooleanOrgSetting(organization, OrgSetting.CLICK_TO_CALL, false)
    }

    /**
     * True if any of the four patient settings is on. Unlike the other predicates, it checks no
     * organization flag and takes a non-null organization.
     */
    fun isCapableOfPatientVoip(organization: Organization): Boolean {
        // patient p2p calls || patient group calls
        return TTUtils.getBooleanOrgSetting(organization, OrgSetting.PF_VOIP) ||
                TTUtils.getBooleanOrgSetting(organization, OrgSetting.PF_VIDEO_CALL) ||
                TTUtils.getBooleanOrgSetting(organization, OrgSetting.PF_GROUP_AUDIO_CALL) ||
                TTUtils.getBooleanOrgSetting(organization, OrgSetting.PF_GROUP_VIDEO_CALL)
    }

    /**
     * The CounterPath manager defaults to the application's instance. A null manager, or one
     * without accounts, makes PBX unavailable even when isPbxEnabled is true.
     */
    fun isCapableOfPbx(
            organization: Organization,
            counterPathManager: CounterPathManager? = SolmeRoApplication.app.counterPathManager
    ): Boolean {
        return isPbxEnabled(organization) && counterPathManager != null && counterPathManager.hasAccounts()
    }

    /**
     * True when either P2P or group VOIP is possible for the organization.
     */
    fun isCapableOfVoip(organization: Organization?): Boolean {
        return isCapableOfP2pVoip(organization) || isCapableOfGroupVoip(organization)
    }

    fun isInAnyCall(context: Context): Boolean {
        // LazyThreadSafetyMode.NONE skips locking, because these values are created and read only
        // within this single call.
        val telephonyManager = lazy(LazyThreadSafetyMode.NONE) { context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager }
        val telecomManager = lazy(LazyThreadSafetyMode.NONE) { context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager }
        @Suppress("UnsafeCallOnNullableType")
        val hasPermission = lazy(LazyThreadSafetyMode.NONE) { (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) }

        // The app's own started calls are checked first, and a true result short-circuits the
        // system queries.
        val anyCallInProgress = CallPresenterManager.hasStartedCalls()

        val inAnyCall = if (anyCallInProgress) {
            true
        } else {
            // Below API 31, a present telephony manager answers by call state, so ringing or
            // off-hook means true. On API 31 and later this step is skipped and the telecom path
            // below is used.
            if (Build.VERSION.SDK_INT < 31 && unwrapTelephonyManager(telephonyManager) != null) {
                unwrapTelephonyManager(telephonyManager)!!.callState !=
                        TelephonyManager.CALL_STATE_IDLE
            } else {
                // Falls back to the telecom manager when the telephony manager is unavailable
                if (unwrapTelecomManager(telecomManager) != null &&
                    unwrapBoolean(hasPermission)
                ) {
                    // This path is reached on API 31 and later as well as when the telephony
                    // manager is missing. Without READ_PHONE_STATE or a telecom manager, the
                    // result is false.
                    unwrapTelecomManager(telecomManager)!!.isInCall
                } else {
                    false
                }
            }
        }

        return inAnyCall
    }

    /**
     * PBX needs both the PBX_RELEASE feature flag for the current environment and the
     * organization's PBX_INTEGRATION setting.
     */
    fun isPbxEnabled(organization: Organization): Boolean {
        return FeatureFlagManager.currentEnv().get(BooleanFeature.PBX_RELEASE) &&
                TTUtils.getBooleanOrgSetting(organization, OrgSetting.PBX_INTEGRATION)
    }

}
