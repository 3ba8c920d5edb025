/*
 * Renders one patient call log row. bindContent resolves the call target, preferring a proxy over
 * the direct entity, and stores it in targetToCall. A single click listener is installed at
 * construction and reads that field when tapped, so bindContent must run before any click. The row
 * also shows the group member count and the patient name and info, and hides the divider when both
 * are empty. bindPosition does nothing for these rows.
 */
package com.solmero.inbox.calllog

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewPatientCallLogEntryBinding
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.calllog.CallLogEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.utils.CallLogUtils
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.ui.ButtonState
import com.solmero.utils.ui.R
import com.solmero.utils.ui.views.TTViewUtils

/**
 * ViewHolder for patient call log entries
 */
class PatientCallLogViewHolder(
    view: View
) : RecyclerView.ViewHolder(view), CallLogAdapter.ICallLogViewHolder {

    // Target to call, group or user, resolved from actual call target and proxy
    private lateinit var targetToCall: TCEntity

    /**
     * The cached colors below are picked by bindContent according to whether the call was missed.
     */
    private val binding = ViewPatientCallLogEntryBinding.bind(view)

    private val redColor = ContextCompat.getColor(itemView.context, R.color.tt_red)

    private val bubbleTextColor =
            ContextCompat.getColor(itemView.context, com.solmero.R.color.conversation_bubble_msg_text_color)

    private val previewTextColor =
            ContextCompat.getColor(itemView.context, com.solmero.R.color.attachment_preview_text)

    init {
        // The listener is attached once and reads targetToCall only at click time; a tap before
        // the first bindContent throws UninitializedPropertyAccessException.
        binding.callButton.setOnClickListener { v -> onCallButtonClick(v) }
    }

    private fun onCallButtonClick(view: View) {
        // Dial target and launch the in-call activity
        placeCall(targetToCall)
    }

    private fun placeCall(entity: TCEntity) {
        val context = itemView.context
        val callOptions = TTCallUtils.getCallOptions(entity, context)
        val callIntent = TTIntentUtils.getCallIntent(context, entity, callOptions, "Calls Tab")
        callIntent?.let { itemView.context.startActivity(it) }
    }

    // Binds the target, call type, duration and patient information of a [CallLogEntry].
    override fun bindContent(callLogEntry: CallLogEntry) {
        val context = itemView.context

        // Determine call type
        val isOutgoingCall = CallLogUtils.isOutgoingCall(callLogEntry, TT.getInstance().accountManager.userId!!)
        val isMissedCall = CallLogUtils.isMissedCall(callLogEntry)

        // Resolve entity and proxy
        val callTargetPair = CallLogUtils.getCallTargetPair(isOutgoingCall, callLogEntry.caller, callLogEntry.target, callLogEntry.proxyCaller, callLogEntry.proxyTarget)

        // The second member of the pair is cast to RosterEntry, which throws ClassCastException
        // for any other type; a null value is allowed here.
        val entity = callTargetPair.second as RosterEntry?

        // First member of pair is a valid proxy if not null
        val target = if (callTargetPair.first != null) callTargetPair.first else callTargetPair.second

        // Who would we call right now?
        targetToCall = target as TCEntity

        // Actions
        val callButtonState = TTCallUtils.getCallButtonState(targetToCall, context)
        // Only the enabled state changes; the listener stays attached whatever the button state
        // is.
        binding.callButton.isEnabled = callButtonState == ButtonState.CLICKABLE

        // The proxy's display name if present, else the target's, with the relation for users
        binding.displayName.text = callTargetPair.first?.displayName ?: when {
            entity is User -> {
                // A user target must carry patient metadata with a relation name, because both
                // values are force-unwrapped; a proxy's name skips this branch entirely.
                val userMetadata = entity.userPatientMetadata!!
                PatientUtils.getDisplayNameWithRelationString(context,
                        entity.displayName, userMetadata.relationName!!, userMetadata.isPatientContact)
            }
            else -> entity!!.displayName
        }

        // Outgoing takes precedence over missed, the same order
        // CallLogViewHolder.getCallStatusDrawableResource uses.
        val callStatusDrawableResId = when {
            isOutgoingCall -> com.solmero.R.drawable.ic_call_outgoing
            isMissedCall -> com.solmero.R.drawable.ic_call_missed
            else -> com.solmero.R.drawable.ic_call_incoming
        }

        // Bind call type icon
        binding.callStatus.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(itemView.context, callStatusDrawableResId), null, null, null
        )

        // Only an incoming missed call turns red, because an outgoing call never gets the missed
        // icon.
        if (callStatusDrawableResId == com.solmero.R.drawable.ic_call_missed) {
            binding.displayName.setTextColor(redColor)
            binding.callStatus.setTextColor(redColor)
        } else {
            binding.displayName.setTextColor(bubbleTextColor)
            binding.callStatus.setTextColor(previewTextColor)
        }

        // userId is force-unwrapped, so a null id throws NullPointerException.
        binding.callStatus.text = CallLogUtils.getCallStatusText(context, callLogEntry, TT.getInstance().accountManager.userId!!)

        TTViewUtils.bindOrHideIfEmpty(
                binding.callDuration,
                CallLogUtils.getCallDurationString(itemView.resources, isOutgoingCall, isMissedCall, callLogEntry.duration)
        )

        // Group call?
        val groupMembers = when (entity) {
            is Group -> TTUtilsForEntity.getUniqueMembersCount(entity)
            else -> 0
        }

        // The count appears only for groups of three or more unique members; a 2-member group or
        // any user hides it, and a 4-member group shows the plural_members text for 4.
        if (groupMembers >= 3) {
            val members = itemView.resources.getQuantityString(com.solmero.R.plurals.plural_members, groupMembers, groupMembers)
            binding.groupMembers.text = members
            binding.groupMembers.visibility = View.VISIBLE
        } else {
            binding.groupMembers.visibility = View.GONE
        }

        val patientInfoString = when (entity) {
            is Group -> PatientUtils.getPatientInfoString(context, entity.groupPatientInfo)
            is User -> PatientUtils.getPatientInfoString(context, entity.userPatientMetadata)
            else -> null
        }

        // The info string comes from the group's patient info or the user's patient metadata; any
        // other entity, including null, yields null.
        TTViewUtils.bindOrHideIfEmpty(binding.patientInfo, patientInfoString)

        val patientName = when (entity) {
            is Group -> entity.groupPatientInfo?.patientName
            is User -> entity.userPatientMetadata?.patientName
            else -> null
        }
        TTViewUtils.bindOrHideIfEmpty(binding.patientName, patientName)

        // The divider shows when at least one of the patient info and the patient name is
        // non-empty.
        binding.patientInfoDivider.visibility =
                if (patientInfoString.isNullOrEmpty() && patientName.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Patient rows keep their default corners and have no divider to toggle.
     */
    override fun bindPosition(isTop: Boolean, isBottom: Boolean) {}
}
