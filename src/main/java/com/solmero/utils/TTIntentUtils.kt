package com.solmero.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.collection.ArraySet

import com.solmero.clicktocall.CallingStateActivity
import com.solmero.clicktocall.MaskCallActivity
import com.solmero.counterpath.PbxDialActivity
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.search.view.SingleSearchActivity
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.voip.VoIPCallActivity
import com.solmero.voip.VoIPManager.CallInfo
import com.solmero.voip.VoIPSelectionActivity
import com.solmero.voip.states.CallType

import org.json.JSONObject

import timber.log.Timber
import java.util.UUID

object TTIntentUtils {

    /**
     * Gets an intent to launch [VoIPSelectionActivity] for the given [TCEntity].
     * The [callOptions] are passed to the intent as an extra.
     * This function will return null if no user to call can be found for a role group or role, or if the group is a room.
     */
    private fun getVoipSelectionIntentForEntity(context: Context, entity: TCEntity, callOptions: Set<Int>, launchOrigin: String?): Intent? = when {
        // 1) For role groups an intent for VoipSelectionActivity will
        // not be created if choosing a user for the role fails
        entity is Group && entity.isTypeRole -> {
            // The return leaves the whole function with null, not just this branch, when no user
            // can be chosen for the role group.
            val userEntity = TTUtilsForEntity.getUserToCallInRoleGroup(entity) ?: return null
            with(userEntity) { createVoipSelectionIntent(context, displayName, setOf(id), orgId, null, entity.userToProxyMap, callOptions, launchOrigin) }
        }

        // 2) For roles an intent for VoipSelectionActivity will
        // not be created if the role is missing owners
        entity is Role -> {
            // Only the first owner is called, and any other owners are ignored. The proxy map
            // files the role id under that owner's id, e.g. owner "u1" of role "r1" gives {"u1":
            // {"r1"}}.
            val userOwner = entity.owners.firstOrNull() ?: return null
            val userProxyMap = mapOf(userOwner.id to setOf(entity.id))
            with(userOwner) { createVoipSelectionIntent(context, displayName, setOf(id), orgId, null, userProxyMap, callOptions, launchOrigin) }
        }

        // 3) For User the intent is created from name/id/org_id
        entity is User -> with(entity) { createVoipSelectionIntent(context, displayName, setOf(id), orgId, null, null, callOptions, launchOrigin) }

        // 4) For other Groups an intent for VoipSelectionActivity will be created
        // from the members other than the current user,
        // except if the group is Room type in which case it returns null
        entity is Group && !entity.isRoom -> with(entity) {
            // Copying into a new ArraySet lets the current user be removed without touching the
            // group's own member set. A group of three that includes the current user yields two
            // ids. If the current user is the only member, an empty set is still passed on.
            val members = ArraySet(memberIdsSet)
            val currentUserId = TT.getInstance().accountManager.userId
            members.remove(currentUserId)
            // Only groups pass their id as localId; users, roles and role groups pass null.
            createVoipSelectionIntent(context, displayName, members, orgId, id, userToProxyMap, callOptions, launchOrigin)
        }

        else -> null
    }

    private fun createVoipSelectionIntent(context: Context, displayName: String?, memberIds: Set<String>, orgId: String?, localId: String?, userToProxyMap: Map<String, Set<String>>?, callOptions: Set<Int>, launchOrigin: String?): Intent =
            Intent(context, VoIPSelectionActivity::class.java).apply {
                putExtra("call.info", CallInfo(displayName, orgId, memberIds, null, usePcAudio = true, callType = CallType.CHOOSE, localId = localId ?: UUID.randomUUID().toString(), userToProxyMap = userToProxyMap, callOrigin = launchOrigin))
                // The option set is converted to an ArrayList so it can travel as a Serializable
                // extra, in the set's iteration order.
                putExtra("call_type_options", ArrayList(callOptions))
            }

    private fun getVoipCallIntentForEntity(context: Context, entity: TCEntity, callType: CallType, launchOrigin: String?): Intent? {
        val memberIds: Set<String>?
        val localId: String?
        val displayName: String?
        val orgId: String?
        val userToProxyMap: Map<String, Set<String>>?

        return when {
            // 1) For role groups an intent for VoIPCallActivity
            // will not be created if choosing a user for the role fails
            entity is Group && entity.isTypeRole -> {
                // The return leaves the function with null, so no call intent is built without a
                // chosen user.
                val userEntity = TTUtilsForEntity.getUserToCallInRoleGroup(entity) ?: return null

                memberIds = setOf(userEntity.id)
                orgId = userEntity.orgId
                localId = null
                displayName = userEntity.displayName
                userToProxyMap = entity.userToProxyMap

                createVoipCallIntent(callType, context, displayName, memberIds, orgId, localId, userToProxyMap, launchOrigin)
            }

            // 2) For roles an intent for VoIPCallActivity will
            // not be created if the role is missing owners
            entity is Role -> {
                val userEntity = entity.owners.firstOrNull() ?: return null
                userToProxyMap = mapOf(userEntity.id to setOf(entity.id))
                orgId = userEntity.orgId
                localId = null
                displayName = userEntity.displayName
                memberIds = setOf(userEntity.id)

                createVoipCallIntent(callType, context, displayName, memberIds, orgId, localId, userToProxyMap, launchOrigin)
            }

            // 3) For User the intent is created from name/id/org_id
            entity is User -> {
                orgId = entity.orgId
                localId = null
                displayName = entity.displayName
                memberIds = setOf(entity.id)
                userToProxyMap = null

                createVoipCallIntent(callType, context, displayName, memberIds, orgId, localId, userToProxyMap, launchOrigin)
            }

            // 4) For other Groups an intent for VoIPCallActivity will be created
            // from the members other than the current user,
            // except if the group is Room type in which case it returns null
            entity is Group && !entity.isRoom -> {
                val members = ArraySet(entity.memberIdsSet)
                val currentUserId = TT.getInstance().accountManager.userId
                members.remove(currentUserId)

                orgId = entity.orgId
                // The group id becomes localId, which also ends up in the data URI of the call
                // intent.
                localId = entity.id
                displayName = entity.displayName
                memberIds = members
                userToProxyMap = entity.userToProxyMap

                createVoipCallIntent(callType, context, displayName, memberIds, orgId, localId, userToProxyMap, launchOrigin)
            }

            else -> null
        }
    }

    private fun createVoipCallIntent(callType: CallType, context: Context, displayName: String?, memberIds: Set<String>, orgId: String?, localId: String?, userToProxyMap: Map<String, Set<String>>?, launchOrigin: String?) =
            getVoipCallIntent(context, CallInfo(displayName, orgId, memberIds, null, usePcAudio = true, callType = callType, localId = localId ?: UUID.randomUUID().toString(), userToProxyMap = userToProxyMap, callOrigin = launchOrigin))

    /**
     * Gets an Intent for calling the given entity
     *
     * @param context       of the current activity
     * @param entity        entity for which this call will be created
     * @param callOptions   call options; with more than one option a selection screen is opened
     * @return              an Intent of [VoIPCallActivity]/[VoIPSelectionActivity]/[CallingStateActivity] or null
     *
     */
    @JvmStatic
    fun getCallIntent(context: Context, entity: TCEntity, callOptions: Set<Int>, launchOrigin: String?): Intent? = when (callOptions.size) {
        // An empty option set means no call can be made.
        0 -> null

        // Option codes: 0 is VoIP audio, 1 is VoIP video, 2 is a masked click-to-call. Any other
        // value is logged and yields null.
        1 ->  when (val callOption = callOptions.first()) {
            0 -> getVoipCallIntentForEntity(context, entity, CallType.VOIP_AUDIO, launchOrigin)
            1 -> getVoipCallIntentForEntity(context, entity, CallType.VOIP_VIDEO, launchOrigin)
            2 -> getClickToCallIntent(context, entity, launchOrigin)
            else -> { Timber.e("Unknown Call Type: %s", callOption); null }
        }

        else -> getVoipSelectionIntentForEntity(context, entity, callOptions, launchOrigin)
    }

    /**
     * Gets an Intent for a certain component
     *
     * @param context use the activity of origin
     * @param componentName to be created
     */
    @JvmStatic
    fun getIntentForComponentName(context: Context, componentName: ComponentName?): Intent? {
        var intent: Intent? = null
        // A null component name, or a class name matching neither constant, yields null.
        when (componentName?.className) {
            PBX_CALL_COMPONENT -> intent = Intent(context, PbxDialActivity::class.java)
            MASKED_CALL_COMPONENT -> intent = Intent(context, MaskCallActivity::class.java)
        }
        return intent
    }
    
    /**
     * Gets an intent to dial a proxy phone number.
     * If the organisation is capable of Click to Call, its id is added to the intent.
     *
     * @param context The context of the current activity
     * @param proxyPhoneNumber The proxy phone number to dial
     * @param orgId the organisation id
     */
    @JvmStatic
    fun getMaskCallIntent(context: Context, proxyPhoneNumber: String?, orgId: String?): Intent {
        // An unknown orgId gives a null organization, which is passed to the capability check as
        // is.
        return if (TTCallUtils.isCapableOfClickToCall(TT.getInstance().organizationManager.organizations[orgId], context)) {
            // Pass organization id in the Click to Call Intent.
            Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", proxyPhoneNumber, null)).apply {
                // The organization id is added only when the organization can use Click to Call.
                putExtra("organization_id", orgId)
            }
        } else {
            // Create the default dial intent.
            Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", proxyPhoneNumber, null))
        }
    }

    /**
     * Gets an Intent for a PBX call
     */
    @JvmStatic
    fun getPbxCallIntent(context: Context, sipAddress: String?, orgId: String, callerId: String?) =
            getVoipCallIntent(context, CallInfo(sipAddress, orgId, emptySet(), sipAddress, usePcAudio = true, callType = CallType.PBX, callerId = callerId))

    /**
     * Gets an Intent to select a single recipient
     *
     * @param context the current context
     * @param state state passed to the search screen
     * @param orgId organization id passed to the search screen
     */
    @JvmStatic
    fun getSelectSingleRecipientIntent(context: Context, state: SingleSearchActivity.State, orgId: String): Intent {
        return Intent(context, SingleSearchActivity::class.java).apply {
            putExtra("state", state)
            putExtra("orgId", orgId)
        }
    }

    /**
     * Gets a SIP call Intent
     *
     * @param context       context of the current activity
     * @param sipAddress    SIP address to call
     * @param orgId         organization ID
     * @param messageId     actionable message ID
     * @param callbackComponent component JSON for return info
     * @param callerId      caller id
     * @param callTargetName   display call target name
     * @return              Intent to call this SIP address
     */
    @JvmStatic
    fun getSipCallIntent(context: Context, sipAddress: String, orgId: String, messageId: String?, callbackComponent: JSONObject?, callerId: String?, callTargetName: String): Intent {
        val intent = getVoipCallIntent(context, CallInfo(callTargetName, orgId, emptySet(), sipAddress, usePcAudio = true, callType = CallType.PBX_NURSE_CALL, callerId = callerId))
        // A null or empty message id is left out of the intent entirely.
        if (messageId.isNullOrEmpty().not()) {
            intent.putExtra("extra.message.id", messageId)
        }
        if (callbackComponent != null) {
            // The callback component travels as its JSON string and must be parsed again by the
            // receiver.
            intent.putExtra("extra.view.component.callback", callbackComponent.toString())
        }
        return intent
    }

    /**
     * Gets an Intent for a VoIP call
     *
     * @param context   context of the current activity
     * @param callInfo  CallInfo of the call: PcAudio/PcVideo/PBX
     * @return          Intent for the corresponding [CallType]
     */
    @JvmStatic
    fun getVoipCallIntent(context: Context, callInfo: CallInfo): Intent {
        val callIntent: Intent = Intent(context, VoIPCallActivity::class.java).apply {
            putExtra("call.info", callInfo)
        }
        // The data URI is built from the call type name and the local id, so under
        // FLAG_ACTIVITY_NEW_DOCUMENT two intents with the same type and local id count as the same
        // document, while different types or local ids open separate ones. Normalizing lowercases
        // the scheme, so "VOIP_AUDIO" becomes "voip_audio".
        callIntent.setDataAndNormalize(Uri.fromParts(callInfo.callType.name, callInfo.localId, null))
        // Each call screen opens as its own document task rather than inside the caller's task.
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // The origin is also inside the CallInfo extra. It is repeated under the same "Launch
        // Origin" key that the click-to-call intent uses.
        callIntent.putExtra("Launch Origin", callInfo.callOrigin)
        return  callIntent
    }

    /**
     * Returns false for some Samsung, HMD Global and LGE models where no content transition between activities is used.
     */
    @JvmStatic
    fun isSceneTransitionAllowed(): Boolean = when (Build.MANUFACTURER) {
        "samsung" -> when (Build.MODEL) {
            "SM-J415F",
            "SM-J415G",
            "SM-J610F",
            "SM-T387V" -> false
            else -> true
        }
        "HMD Global" -> when (Build.MODEL) {
            "Nokia 2 V" -> false
            else -> true
        }
        "LGE" -> when (Build.MODEL) {
            "LM-X410.FGN", "LM-X220", "LM-X320" -> false
            else -> true
        }
        else -> true
    }

    /**
     * This enables or disables the two call components in the manifest independently.
     * DONT_KILL_APP keeps the app process alive while the state changes. The class names must
     * match the constants that getIntentForComponentName checks.
     */
    @JvmStatic
    fun setComponentEnabledSetting(packageManager: PackageManager, isClickToCallEnabled: Boolean, isPbxEnabled: Boolean) {
        packageManager.setComponentEnabledSetting(
                ComponentName("com.solmero", PBX_CALL_COMPONENT),
                if (isPbxEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP)

        packageManager.setComponentEnabledSetting(
                ComponentName("com.solmero", MASKED_CALL_COMPONENT),
                if (isClickToCallEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP)
    }

    fun getClickToCallIntent(context: Context?, callInfo: CallInfo): Intent {
        // Requires at least one recipient id, since first() throws on an empty set. Only the first
        // recipient is called, and no avatar is passed.
        return getClickToCallIntent(context, callInfo.displayName, null, callInfo.recipientIds.first(), callInfo.orgId, callInfo.callOrigin)
    }

    /**
     * Gets an intent for a masked call to a [TCEntity] or null if the conditions are not met.
     * This function will return null for a Group Entity that is not a role group or a patient messaging group.
     */
    @JvmStatic
    fun getClickToCallIntent(context: Context, entity: TCEntity, launchOrigin: String?): Intent? = when {
        // make a masked call for role groups by choosing a user from the group
        entity is Group && entity.isTypeRole -> {
            // A role group is called through the single user chosen for it, or the function
            // returns null.
            val userEntity = TTUtilsForEntity.getUserToCallInRoleGroup(entity) ?: return null
            getClickToCallIntent(context, userEntity, launchOrigin)
        }

        // for a Role use the first owner of the role or abort if missing
        entity is Role -> {
            val userEntity = entity.owners.firstOrNull() ?: return null
            getClickToCallIntent(context, userEntity, launchOrigin)
        }

        // for User use display name/photo/id/org_id
        entity is User -> with(entity) { getClickToCallIntent(context, displayName, avatarUrl, id, orgId, launchOrigin) }

        // for patient messaging groups call the guessed patient contact (or return null if none is found),
        // otherwise call the patient
        entity is Group && "patient_messaging" == entity.featureService -> with(entity) {
            // Assumes every patient messaging group has patient info; the !! throws if it is
            // missing.
            val patientInfo = groupPatientInfo!!
            if (patientInfo.isPatientContact) {
                val patientContactId = PatientUtils.guessPatientContactId(entity)
                // A null or empty guessed contact id yields null instead of an intent with no
                // user.
                if (!TextUtils.isEmpty(patientContactId)) getClickToCallIntent(context, displayName, avatarUrl, patientContactId, orgId, launchOrigin) else null
            }
            else getClickToCallIntent(context, displayName, avatarUrl, patientInfo.patientId, orgId, launchOrigin)
        }
        else -> null
    }

    /**
     * Gets an intent to launch the masked call screen
     *
     * @param context of the current activity
     * @param displayName display name of the user to call
     * @param avatar avatar url of the user to call
     * @param userId id of the user to call
     * @param orgId organization id of the user to call
     * @param launchOrigin origin from which the call is launched
     */
    @JvmStatic
    fun getClickToCallIntent(context: Context?, displayName: String?, avatar: String?, userId: String?, orgId: String?, launchOrigin: String?): Intent = Intent(context, CallingStateActivity::class.java).apply {
        putExtra("user.display.name.extra", displayName)
        putExtra("user.id.extra", userId)
        putExtra("user.avatar.extra", avatar)
        putExtra("user.org.id.extra", orgId)
        putExtra("Launch Origin", launchOrigin)
    }

    /**
     * These names are used both to toggle the components and to map a component back to its
     * activity, so renaming one affects both places.
     */
    const val PBX_CALL_COMPONENT = "com.solmero.PbxCallComponent"
    const val MASKED_CALL_COMPONENT = "com.solmero.MaskedCallComponent"
}
