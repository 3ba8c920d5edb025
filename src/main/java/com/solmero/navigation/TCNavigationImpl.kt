/*
 * Builds the Intents and activity-result contracts the shared TCNavigation interface asks for, so
 * that common code can reach app screens without depending on them. These screens cover
 * conversations, profiles, calls, media, settings and support email. The object holds no state.
 * Nearly every method only builds and returns an Intent for the caller to start; pbxSecretAccess
 * is the only method that starts activities itself. PBX and nurse calls wrap a VoipCallInfo
 * through createVoipCallIntent. Extra keys are plain strings, so each key must match the one the
 * receiving activity reads.
 */
package com.solmero.navigation

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import com.solmero.clicktocall.CallingStateActivity
import com.solmero.clicktocall.MaskCallActivity
import com.solmero.conversation.activity.ConversationActivity
import com.solmero.conversation.attachment_open.activity.MediaViewActivity
import com.solmero.conversation.attachment_open.logic.MediaInfo
import com.solmero.counterpath.PbxDialActivity
import com.solmero.counterpath.PbxLineStatusActivity
import com.solmero.counterpath.PbxLoginActivity
import com.solmero.inbox.activities.InboxActivity
import com.solmero.onboarding.R
import com.solmero.pbx.PbxServiceProvider
import com.solmero.pbx.PbxSharedPreferences
import com.solmero.profile.activities.AvatarSelectorActivity
import com.solmero.profile.activities.ProfileActivity
import com.solmero.sdk_common.navigation.TCNavigation
import com.solmero.sdk_common.navigation.model.KeywordSearchData
import com.solmero.voip.states.CallType
import com.solmero.sdk_common.navigation.model.voip.VoipCallInfo
import com.solmero.search.parity.launchers.SearchResultContract
import com.solmero.settings.activities.DebugSettingsActivity
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTUserMetadataUtil
import com.solmero.voicecommand.VoiceCommandActivity
import com.solmero.voip.VoIPCallActivity
import org.json.JSONObject
import java.util.Objects

object TCNavigationImpl : TCNavigation {
    override fun getConversationIntent(
        context: Context,
        rosterEntry: RosterEntry,
        loginId: String
    ) = with(rosterEntry) {
        // Delegates to the full overload, taking the roster entry's id, org, type and feature
        // service, with no message text.
        getConversationIntent(context, id, orgId, type, featureService, loginId, null)
    }

    /**
     * Shared by the PBX and nurse-call builders. It stores the whole VoipCallInfo under
     * "call.info" and gives each call its own data URI.
     */
    private fun createVoipCallIntent(
        context: Context,
        callInfo: VoipCallInfo
    ) = Intent(context, VoIPCallActivity::class.java).apply {
        // NEW_DOCUMENT puts the call in its own recents task. Because each call has a distinct
        // data URI, separate calls get separate tasks, while a call with a matching URI reuses its
        // task.
        flags = (flags
                or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        putExtra("call.info", callInfo)
        // For a PBX call with local id "abc", this builds "PBX:abc". setDataAndNormalize
        // lowercases the scheme, giving "pbx:abc".
        setDataAndNormalize(Uri.fromParts(callInfo.getCallType().name, callInfo.getLocalId(), null))
    }

    override fun debugSettingsIntent(context: Context): Intent =
        Intent(context, DebugSettingsActivity::class.java)

    /**
     * Opens the system app-details page for this app through a "package:<packageName>" URI.
     */
    override fun getApplicationSettingsIntent(context: Context): Intent =
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )

    /**
     * The contract takes a Boolean input and returns the chosen avatar as a Uri, null if cancelled.
     */
    override fun getAvatarSelectorContract(): ActivityResultContract<Boolean, Uri?> =
        AvatarSelectorActivity.Companion.GetAvatarContract()

    override fun getClickToCallIntent(
        context: Context,
        userId: String,
        orgId: String,
        loginId: String
    ): Intent =
        Intent(context, CallingStateActivity::class.java)
            .putExtra("user.id.extra", userId)
            .putExtra("user.org.id.extra", orgId)
            .putExtra("login_id", loginId)

    /**
     * Sets the MIME type to message/rfc822 so only mail apps handle the intent. The recipient is
     * the support address from resources.
     */
    override fun getContactSupportIntent(
        context: Context,
        subject: String?,
        body: String?
    ): Intent =
        Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(context.resources.getString(R.string.support_email)))
            // A null subject or body falls back to the default subject resource or the generated
            // user-metadata details.
            putExtra(Intent.EXTRA_SUBJECT, subject ?: context.resources.getString(R.string.support_email_subject))
            putExtra(Intent.EXTRA_TEXT, body ?: TTUserMetadataUtil.getSupportEmailDetailsString(context))
        }

    /**
     * Sends the user through InboxActivity with the "open_conversation" action rather than opening
     * ConversationActivity directly. A null featureService or messageText is stored as a null
     * extra.
     */
    override fun getConversationIntent(
        context: Context,
        rosterId: String,
        orgId: String,
        rosterType: String,
        featureService: String?,
        loginId: String,
        messageText: String?,
        keywordSearchData: KeywordSearchData?
    ): Intent =
        with(Intent(context, InboxActivity::class.java)) {
            action = "open_conversation"
            putExtra("login_id", loginId)
            putExtra("entity_id", rosterId)
            putExtra("org_id", orgId)
            putExtra("entity_type", rosterType)
            putExtra("feature_service", featureService)
            putExtra("messageText", messageText)
            this
        }

    /**
     * Opens ConversationActivity directly, using camelCase keys that differ from the inbox route's
     * snake_case keys. This route also carries the keyword search data.
     */
    override fun getConversationWithSearchIntent(
        context: Context,
        rosterId: String,
        orgId: String,
        rosterType: String,
        loginId: String,
        keywordSearchData: KeywordSearchData?
    ): Intent =
        with(Intent(context, ConversationActivity::class.java)) {
            putExtra("rosterId", rosterId)
            putExtra("loginId", loginId)
            putExtra("orgId", orgId)
            putExtra("rosterType", rosterType)
            putExtra("keywordSearchData", keywordSearchData)
            this
        }

    override fun getIntentForComponentName(
        context: Context,
        componentName: ComponentName?
    ): Intent? {
        // Matches only on the component's class name. A null component or any unlisted name
        // returns null.
        return when (componentName?.className) {
            "com.solmero.PbxCallComponent" -> Intent(context, PbxDialActivity::class.java)
            "com.solmero.MaskedCallComponent" -> Intent(context, MaskCallActivity::class.java)
            else -> null
        }
    }

    override fun getMaskCallIntent(
        context: Context,
        proxyPhoneNumber: String?,
        orgId: String?,
        loginId: String
    ): Intent {
        // The loginId must be present in the current logins, otherwise the !! throws. The
        // organization lookup may still yield null for a null or unknown orgId.
        val organization = TT.getInstance().logins.value[loginId]!!.organizationManager.organizations[orgId]
        // Both branches dial the proxy number; the org_id extra is added only when the
        // organization supports click-to-call. A null number produces a dial intent with no data.
        return if (TTCallUtils.isCapableOfClickToCall(organization, context)) {
            Intent(
                Intent.ACTION_DIAL,
                proxyPhoneNumber?.let { Uri.fromParts("tel", it, null) }
            )
                .putExtra("org_id", orgId)
        } else {
            Intent(
                Intent.ACTION_DIAL,
                proxyPhoneNumber?.let { Uri.fromParts("tel", it, null) }
            )
        }
    }

    /**
     * Uses the SIP address as the display name when none is given. This builder marks the call as
     * PBX and passes through role ids, caller id and target id.
     */
    override fun getPbxCallIntent(
        context: Context,
        sipAddress: String,
        displayName: String?,
        orgId: String,
        callerId: String,
        loginId: String,
        roleIds: Map<String, Set<String>>?,
        targetId: String?
    ): Intent =
        createVoipCallIntent(
            context,
            VoipCallInfo(
                displayName ?: sipAddress,
                orgId,
                emptySet(),
                sipAddress,
                true,
                CallType.PBX,
                null,
                null,
                roleIds,
                callerId,
                null,
                null,
                loginId,
                targetId
            )
        )

    /**
     * Carries the entity id, org, login, entity type and feature service to ProfileActivity.
     */
    override fun getProfileIntent(
        context: Context,
        id: String,
        orgId: String,
        entityType: String,
        loginId: String,
        featureService: String?
    ): Intent =
        with(Intent(context, ProfileActivity::class.java)) {
            putExtra("id", id)
            putExtra("orgId", orgId)
            putExtra("loginId", loginId)
            putExtra("entityType", entityType)
            putExtra("feature_service", featureService)
            this
        }


    /**
     * Creates a new contract on every call.
     */
    override fun getSearchResultContract(): SearchResultContract = SearchResultContract()

    /**
     * Builds a nurse call whose display name is the call target's name. It passes no role ids or
     * target id, then adds optional extras to the built intent.
     */
    override fun getSipNurseCallIntent(
        context: Context,
        sipAddress: String,
        orgId: String,
        messageId: String?,
        callbackComponent: JSONObject?,
        callerId: String?,
        callTargetName: String,
        loginId: String
    ): Intent =
        createVoipCallIntent(
            context,
            VoipCallInfo(
                callTargetName,
                orgId,
                emptySet(),
                sipAddress,
                true,
                CallType.PBX_NURSE_CALL,
                null,
                null,
                null,
                callerId,
                null,
                null,
                loginId,
            )
        ).apply {
            // An empty message id is handled like null, so the extra is left out.
            messageId?.takeIf {
                it.isNotEmpty()
            }?.let {
                putExtra("extra.message.id", it)
            }
            // The JSON callback is stored as its string form, so the receiver must parse it back.
            callbackComponent?.let {
                putExtra(
                    "extra.view.component.callback",
                    it.toString(),
                )
            }
        }

    override fun getViewImageUrlIntent(
        context: Context,
        url: String,
        loginId: String
    ): Intent =
        Intent(
            context,
            MediaViewActivity::class.java
        ).apply {
            // The media arguments come from a MediaInfo whose only non-null value is the url.
            putExtras(MediaViewActivity.getArgs(MediaInfo(null, null, null, null, url, true), loginId))
        }

    override fun getVoiceCommandIntent(
        context: Context,
        orgId: String,
        loginId: String
    ): Intent =
        VoiceCommandActivity.getIntent(context, orgId, loginId)

    /**
     * Builds the same intent as createVoipCallIntent, for callers that already have a
     * VoipCallInfo.
     */
    override fun getVoipCallIntent(
        context: Context,
        callInfo: VoipCallInfo
    ): Intent =
        Intent(context, VoIPCallActivity::class.java).apply {
            flags = (flags
                    or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            putExtra("call.info", callInfo)
            setDataAndNormalize(Uri.fromParts(callInfo.getCallType().name, callInfo.getLocalId(), null))
        }

    /**
     * Starts activities itself instead of returning an Intent. If the PBX manager fails to start
     * up, it only shows a "not supported" toast.
     */
    override fun pbxSecretAccess(context: Context) {
        if (PbxServiceProvider.getPbxManager().startup()) {
            // Preferences are opened with the application context; requireNonNull throws if it is
            // null.
            val pref = PbxSharedPreferences(Objects.requireNonNull(context.applicationContext))
            // A saved voice profile opens the line-status screen; otherwise the user is sent to
            // PBX login.
            if (pref.voiceProfile != null) {
                context.startActivity(Intent(context, PbxLineStatusActivity::class.java))
            } else {
                context.startActivity(Intent(context, PbxLoginActivity::class.java))
            }
        } else {
            Toast.makeText(context, com.solmero.sdk_common.R.string.not_supported, Toast.LENGTH_SHORT).show()
        }
    }
}
