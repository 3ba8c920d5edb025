/*
 * Renders one call log row in a RecyclerView. bindContent works out whether the call was outgoing
 * and whether it was missed, then hands the row to one of three binders: PBX or nurse calls, a
 * role, or a roster user or group. Each binder sets the name, the avatar and the call button, and
 * installs a click listener that builds a call intent and starts it from the item view's context.
 * bindContent then sets the call type icon, the colors, the duration and the status text.
 * bindPosition works on its own and shapes the card corners and the divider from the row's place
 * in the list.
 */
package com.solmero.inbox.calllog

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rendator.sdk.SipAccount
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.application.SolmeRoApplication
import com.solmero.counterpath.CounterPathManager.Companion.toUriString
import com.solmero.databinding.ViewCallLogEntryBinding
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.PBXCallEntity
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.calllog.CallLogEntry
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.utils.CallLogUtils
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.ui.ButtonState
import com.solmero.utils.ui.R
import com.solmero.utils.ui.views.TTViewUtils
import com.solmero.voip.states.CallPresenterUtils

/**
 * A ViewHolder for call log entries
 */
class CallLogViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), CallLogAdapter.ICallLogViewHolder {

    /**
     * Corner radius handed to setCorners in bindPosition for the rows flagged as top or bottom.
     */
    private val cardRadius = itemView.resources.getDimension(R.dimen.radius_card)

    /**
     * The colors are resolved once per holder, so rebinding a recycled row only switches between
     * these cached values.
     */
    private val redColor: Int = ContextCompat.getColor(itemView.context, R.color.tt_red)

    private val bubbleTextColor: Int =
            ContextCompat.getColor(itemView.context, com.solmero.R.color.conversation_bubble_msg_text_color)

    private val previewTextColor: Int =
            ContextCompat.getColor(itemView.context, com.solmero.R.color.attachment_preview_text)

    private val binding = ViewCallLogEntryBinding.bind(itemView)

    /**
     * Binds the call target, the call type icon, the colors, the duration and the status text
     * of the given [CallLogEntry].
     */
    override fun bindContent(callLogEntry: CallLogEntry) {
        val context = itemView.context

        // Determine call type
        val isOutgoingCall = CallLogUtils.isOutgoingCall(callLogEntry, TT.getInstance().accountManager.userId!!)
        val isMissedCall = CallLogUtils.isMissedCall(callLogEntry)

        // Bind entity AND proxy (if present)
        bindCallTarget(isOutgoingCall, callLogEntry)

        // Bind call type icon
        binding.callStatus.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, getCallStatusDrawableResource(isOutgoingCall, isMissedCall)), null, null, null
        )

        // Turn red as appropriate
        binding.displayName.setTextColor(if (isMissedCall) redColor else bubbleTextColor)
        // A missed call turns all three labels red; otherwise the name takes the bubble color and
        // the two secondary labels take the preview color.
        binding.callerName.setTextColor(if (isMissedCall) redColor else previewTextColor)
        binding.callStatus.setTextColor(if (isMissedCall) redColor else previewTextColor)

        // The duration string depends on direction and missed state as well as the raw duration,
        // and the view is passed along with it so an empty result can leave it hidden.
        TTViewUtils.bindOrHideIfEmpty(
                binding.callDuration,
                CallLogUtils.getCallDurationString(itemView.resources, isOutgoingCall, isMissedCall, callLogEntry.duration)
        )

        // userId is force-unwrapped here and in the direction check, so binding needs a signed-in
        // account; a null id throws NullPointerException.
        binding.callStatus.text = CallLogUtils.getCallStatusText(context, callLogEntry, TT.getInstance().accountManager.userId!!)
    }

    override fun bindPosition(isTop: Boolean, isBottom: Boolean) {
        TTDrawableUtils.setCorners(itemView.background, cardRadius, isTop, isBottom)
        // INVISIBLE rather than GONE keeps the divider's space, so the last row is as tall as the
        // others.
        binding.rowDivider.visibility = if (isBottom) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Called by the onBind process to assign the relevant call information.
     */
    private fun bindCallTarget(isOutgoingCall: Boolean, entry: CallLogEntry) {
        val isPbxCall = CallLogUtils.isPbxCall(entry)
        val isNurseCall = CallLogUtils.isNurseCall(entry)
        // Nurse calls go through the same PBX path as PBX calls, and the resolved target is cast
        // to PBXCallEntity, which throws ClassCastException for any other type.
        if (isPbxCall || isNurseCall) {
            val target = CallLogUtils.getPbxCallTarget(isOutgoingCall, entry.caller, entry.target)
            bindPbxTarget(itemView.context, target as PBXCallEntity, entry)
        } else {
            val callTargetPair = CallLogUtils.getCallTargetPair(isOutgoingCall, entry.caller, entry.target, entry.proxyCaller, entry.proxyTarget)
            // The pair holds a role first and a roster entity second; a non-null role wins and the
            // roster entity is ignored.
            if (callTargetPair.first != null) {
                val role = callTargetPair.first
                bindRole(itemView.context, role!!, entry)
            } else {
                // A null entity is allowed; bindRosterTarget clears the name, avatar and call button for it.
                val entity = callTargetPair.second as RosterEntry?
                bindRosterTarget(itemView.context, entity, entry)
            }
        }
    }

    private fun bindPbxTarget(context: Context, target: PBXCallEntity, entry: CallLogEntry) {
        val username = CallPresenterUtils.getUsernameFromSipAddress(target.number)
        // If the SIP username is "1001" and the display name is empty or also "1001", only "1001"
        // is shown; otherwise the name and the username are joined through
        // join_string_dash_string.
        val displayName = if (target.displayName.isEmpty() || target.displayName == username) {
            username
        } else {
            context.getString(R.string.join_string_dash_string, target.displayName, username)
        }

        binding.displayName.text = displayName

        binding.avatarView.setAvatar(target)

        // PBX rows never show the caller line.
        binding.callerName.visibility = View.GONE

        // The selected account is read at bind time and captured by the click listener, so a later
        // change of account is not seen until the row is bound again.
        val defaultAccount = SolmeRoApplication.app.counterPathManager?.getSelectedAccount()

        // Calling back needs a selected PBX account and a PBX-capable org
        val callState = defaultAccount != null && isPbxCapable(entry.orgId)
        binding.callButton.isEnabled = callState
        // A disabled call button is dimmed to 0.3 alpha; the listener below is still attached.
        binding.callButton.alpha = if (callState) 1f else 0.3f

        binding.callButton.setOnClickListener { v ->
            startPbxCall(entry, context, target, defaultAccount, v)
        }
    }

    /**
     * Nurse calls always go out on the nurse-call default account, whatever account is selected,
     * and carry the entry target's display name. All other calls use the PBX intent with the
     * selected account as a URI string, or null when there is none.
     */
    private fun startPbxCall(entry: CallLogEntry, context: Context, target: PBXCallEntity, defaultAccount: SipAccount?, v: View?) {
        val intent: Intent?

        when {
            CallLogUtils.isNurseCall(entry) -> {
                // Always use the default account for the nurse call callback
                val number = target.number
                val orgId = entry.orgId
                val ttApp = SolmeRoApplication.app
                val manager = ttApp.counterPathManager
                val defaultNurseCallAccount = manager?.getNurseCallDefaultAccount()
                intent =
                        TTIntentUtils.getSipCallIntent(context, number, orgId, null, null, defaultNurseCallAccount, entry.target.displayName)
            }
            else -> {
                intent = TTIntentUtils.getPbxCallIntent(
                        context, target.number,
                        entry.orgId, defaultAccount?.toUriString()
                )
            }
        }
        context.startActivity(intent)
    }

    private fun bindRole(context: Context, role: Role, entry: CallLogEntry) {
        binding.displayName.text = role.displayName
        binding.avatarView.setParticipantAvatar(role)
        // Tapping the avatar opens the role's profile, tagged as launched from the call log.
        binding.avatarView.addLaunchProfileOnClickListener(role, ProfileLaunched.From.CALL_LOG)

        binding.callButton.setOnClickListener { v -> dialRole(role, v) }

        binding.callerName.visibility = View.VISIBLE
        binding.callerName.text =
                context.getString(com.solmero.R.string.caller_text, entry.caller.displayName)

        binding.callerName.visibility = View.GONE
    }

    private fun dialRole(proxyTarget: Role, view: View?) {
        // Dial target and launch the in-call activity
        placeCall(proxyTarget)
    }

    private fun bindRosterTarget(context: Context, entry: RosterEntry?, callLogEntry: CallLogEntry) {
        // Only users and groups are bound. For null or any other entry, the name, avatar and call button are cleared.
        if (entry == null || (entry !is User && entry !is Group)) {
            binding.displayName.text = ""
            // The profile click listener is also removed, so a recycled row cannot open the
            // profile of an entry it showed before.
            binding.avatarView.setNoAvatarAvailable("", "solmero:entity:account", false)
            binding.avatarView.removeLaunchProfileOnClickListener()
            binding.callButton.isEnabled = false
            binding.callButton.alpha = 0.3f
            // Clearing the listener together with disabling the button means a tap on an empty row
            // does nothing.
            binding.callButton.setOnClickListener(null)
            binding.callerName.visibility = View.GONE
            return
        }

        binding.displayName.text = entry.displayName
        binding.avatarView.setAvatar(entry)
        binding.avatarView.addLaunchProfileOnClickListener(entry, ProfileLaunched.From.CALL_LOG)

        // Actions
        val callButtonState = TTCallUtils.getCallButtonState(entry, context)
        // Only CLICKABLE enables the button; any other ButtonState leaves it dimmed and without a
        // listener.
        val enableCallButton = callButtonState == ButtonState.CLICKABLE

        binding.callButton.isEnabled = enableCallButton
        binding.callButton.alpha = if (enableCallButton) 1f else 0.3f

        binding.callButton.setOnClickListener(if (enableCallButton) View.OnClickListener { view -> dialRosterEntry(entry, view) } else null)

        // Group calls (except patient P2P) show the caller's name
        val showCallerName = entry is Group && !PatientUtils.isPatientP2p(entry)
        // A group row shows who placed the call unless the group is a patient P2P conversation;
        // user rows always hide this line.
        binding.callerName.visibility = if (showCallerName) View.VISIBLE else View.GONE
        if (showCallerName) {
            binding.callerName.text = context.getString(com.solmero.R.string.caller_text, callLogEntry.caller.displayName)
        }
    }

    private fun dialRosterEntry(target: RosterEntry, view: View) {
        // Dial target and launch the in-call activity
        placeCall(target)
    }

    private fun isPbxCapable(orgId: String): Boolean {
        val org = TT.getInstance().organizationManager.organizations[orgId]
        // An org id missing from the organization map counts as not PBX-capable.
        return org?.let { org -> TTCallUtils.isCapableOfPbx(org) } ?: false
    }

    /**
     * Dial target and launch the in-call activity.
     */
    private fun placeCall(entity: TCEntity) {
        val context = itemView.context
        // Call options are derived from the entity itself; if getCallIntent returns null, nothing
        // is launched and the tap is dropped.
        val callOptions = TTCallUtils.getCallOptions(entity, context)
        val callIntent = TTIntentUtils.getCallIntent(context, entity, callOptions, "Calls Tab")
        callIntent?.let { itemView.context.startActivity(it) }
    }

    companion object {

        /**
         * [com.solmero.R.drawable.ic_call_outgoing] if outgoing, [com.solmero.R.drawable.ic_call_missed] if missed,
         * or [com.solmero.R.drawable.ic_call_incoming] if incoming (but not missed)
         */
        @JvmStatic
        fun getCallStatusDrawableResource(isOutgoingCall: Boolean, isMissedCall: Boolean): Int =
                when {
                    // Outgoing is checked first, so a call that is both outgoing and missed shows
                    // the outgoing icon; only incoming calls can show the missed icon.
                    isOutgoingCall -> com.solmero.R.drawable.ic_call_outgoing
                    isMissedCall -> com.solmero.R.drawable.ic_call_missed
                    else -> com.solmero.R.drawable.ic_call_incoming
                }
    }
}
