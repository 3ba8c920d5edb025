/*
 * Builds the options menu for a message that carries an escalation execution, and runs the chosen
 * action. getDialog picks the options from who sent the message, the escalation's status and
 * level, and whether the user is a target at that level. It also checks whether the escalation
 * group exists locally. It records each option's list position, or -1 when an option is left out.
 * The click handler hands all positions to handleOption, which matches the tapped index to an
 * action. Cancelling an escalation and removing its group each go through a confirmation dialog
 * first.
 */
package com.solmero.conversation.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.escalation.EscalationDetailsActivity
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.message.escalation.EscalationExecution
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTUtilsForIntents
import timber.log.Timber

object EscalationMessageOption {
    @JvmStatic
    fun getDialog(view: View, rosterEntry: RosterEntry, message: Message, conversationViewModel: ConversationViewModel): AlertDialog.Builder? {
        // Messages without an escalation execution get no menu. null is returned, and the caller
        // must handle it.
        val ee = message.escalationExecution ?: return null

        val builder = TTAlertsUtil.getBlankAlertDialogBuilder(view.context)
        builder.setTitle(R.string.options)

        val options = arrayListOf<CharSequence>()
        val isEscalationFromMe = message.isMine
        // Acknowledge is offered only to recipients, and only while the escalation is active.
        // Skip-ahead below also requires this.
        val ackOption = ee.isActive() && !isEscalationFromMe

        val org = TT.getInstance().organizationManager.organizations[rosterEntry.orgId]

        // This is lazy, so the participant lookups run only when ackOption and the level check in
        // the skip condition pass. At level 0 or below it checks the escalation's target id. At
        // level n it checks the targets of escalationPath[n - 1], so level 2 reads path entry 1.
        val isCurrentLevelParticipant = lazy {
            if(ee.level <= 0) {
                val targetId = ee.targetId
                RoleUtils.isMyParticipant(targetId, rosterEntry.orgId)
            }
            else {
                ee.escalationPath[ee.level - 1].targets.any { RoleUtils.isMyParticipant(it.id, rosterEntry.orgId) }
            }
        }

        // True if any additional target assigned to the current level is the user's participant. A
        // null list counts as false.
        val isAdditionalTargetParticipant = lazy {
            ee.additionalTargets?.any {
                it.level == ee.level && RoleUtils.isMyParticipant(it.target.id, rosterEntry.orgId)
            } ?: false
        }

        val isEscalationEntry = rosterEntry.id == ee.escalationGroupId
        // The null-or-empty check runs before the !!, so the database lookup only happens with a
        // real group id. isDuplicated means that group is present in the local roster for this
        // org.
        val isDuplicated = !ee.escalationGroupId.isNullOrEmpty() && TT.getInstance().rosterManager.doesRosterEntryExistInDB(ee.escalationGroupId!!, rosterEntry.orgId)

        // Each index is taken from options.size just before its label is added, so indices follow
        // insertion order. -1 marks an absent option, which a tap can never produce, because list
        // positions start at 0.
        var optionIndexAck = -1
        if(ackOption) {
            optionIndexAck = options.size
            options.add(view.context.getString(R.string.acknowledge_message))
        }

        var optionIndexSkip = -1
        // Skip-ahead needs another path step to exist. With 3 path entries it is offered at levels
        // 0 to 2, but not at 3.
        if(ackOption && ee.level < ee.escalationPath.size && (isCurrentLevelParticipant.value || isAdditionalTargetParticipant.value)) {
            optionIndexSkip = options.size
            options.add(view.context.getString(R.string.escalate_ahead))
        }

        var optionIndexEscalationDetail = -1
        // Escalation details and go-to-group appear together. Both require viewing from outside
        // the escalation group while that group exists locally.
        if(!isEscalationEntry && isDuplicated) {
            optionIndexEscalationDetail = options.size
            options.add(view.context.getString(R.string.view_escalation_details))
        }

        var optionIndexEscalationGroup = -1
        if(!isEscalationEntry && isDuplicated) {
            optionIndexEscalationGroup = options.size
            options.add(view.context.getString(R.string.go_to_escalation_group))
        }

        var optionIndexCancelEscalation = -1
        if(ee.isActive() && isEscalationFromMe) {
            optionIndexCancelEscalation = options.size
            options.add(view.context.getString(R.string.cancel_escalation))
        }

        var optionIndexRemove = -1
        // Removing the group is offered only inside the group itself, after the sender's
        // escalation was cancelled.
        if(isEscalationFromMe && ee.escalationStatus == EscalationExecution.Status.cancelled && isEscalationEntry) {
            optionIndexRemove = options.size
            options.add(view.context.getString(R.string.remove_escalation_group))
        }

        var optionIndexRecall = -1
        // Recall is offered to the sender of a cancelled escalation only when no escalation group
        // exists locally.
        if(isEscalationFromMe && ee.escalationStatus == EscalationExecution.Status.cancelled && !isDuplicated) {
            optionIndexRecall = options.size
            options.add(view.context.getString(R.string.recall))
        }

        var optionIndexForward = -1
        // Forward requires the message to have reached the server and the org's FORWARD setting to
        // be exactly true. A missing org or setting hides it.
        if(message.didMessageReachedServer() && org?.settings?.get(OrgSetting.FORWARD)?.value == true) {
            optionIndexForward = options.size
            options.add(view.context.getString(R.string.forward))
        }

        var optionIndexResend = -1
        if(message.status == Message.Status.FAILED) {
            optionIndexResend = options.size
            options.add(view.context.getString(R.string.resend))
        }

        // Details is always added, and always last. With no other options it sits at index 0.
        val optionIndexDetails = options.size
        options.add(view.context.getString(R.string.details))

        // The click callback captures the indices computed above. The builder is returned without
        // being shown, so the caller decides when to display it.
        builder.setItems(options.toTypedArray()) { dialog, which ->
            handleOption(
                optionIndexAck,
                message,
                ee,
                optionIndexSkip,
                optionIndexEscalationDetail,
                view,
                optionIndexEscalationGroup,
                rosterEntry,
                optionIndexCancelEscalation,
                optionIndexRemove,
                optionIndexRecall,
                conversationViewModel,
                optionIndexForward,
                optionIndexResend,
                optionIndexDetails,
                dialog,
                which)
        }

        return builder
    }

    internal fun handleOption(
            optionIndexAck: Int,
            message: Message,
            ee: EscalationExecution,
            optionIndexSkip: Int,
            optionIndexEscalationDetail: Int,
            view: View,
            optionIndexEscalationGroup: Int,
            rosterEntry: RosterEntry,
            optionIndexCancelEscalation: Int,
            optionIndexRemove: Int,
            optionIndexRecall: Int,
            conversationViewModel: ConversationViewModel,
            optionIndexForward: Int,
            optionIndexResend: Int,
            optionIndexDetails: Int,
            dialog: DialogInterface,
            optionIndex: Int) {

        // when tests optionIndex against each stored index in order. Present options have distinct
        // indices, so each tap selects one branch. Example: a recipient of an active escalation,
        // who is not a current target, views it inside the group with forwarding allowed and no
        // failure. That gives Ack=0, Forward=1 and Details=2, so tapping 1 starts forwarding.
        when (optionIndex) {
            optionIndexAck -> {
                TT.getInstance().conversationManager.confirmEscalation(message.messageId, ee.escalationId)
            }
            optionIndexSkip -> {
                TT.getInstance().conversationManager.skipEscalationStep(message.messageId, ee.escalationId)
                AnalyticsWrapper.trackMessageEscalated("Escalate Forward")
            }
            optionIndexEscalationDetail -> {
                // Details are opened for the message that triggered the escalation, not the tapped
                // one.
                val intent = EscalationDetailsActivity.getLaunchIntent(view.context, ee.triggeredMessageId!!)
                view.context.startActivity(intent)
                AnalyticsWrapper.trackMessageEscalated("Escalation Details")
            }
            optionIndexEscalationGroup -> {
                val intent = TTUtilsForIntents
                        .getConversationIntent(view.context, ee.escalationGroupId!!, rosterEntry.orgId,
                                "solmero:entity:group", "escalation")
                view.context.startActivity(intent)
                AnalyticsWrapper.trackMessageEscalated("Go to Escalation Group")
            }
            optionIndexCancelEscalation -> {
                showCancelEscalationDialog(view.context, message.messageId)
            }
            optionIndexRemove -> {
                showRemoveEscalationGroupDialog(view.context, ee)
            }
            optionIndexRecall -> {
                // Recall and forward do not act immediately. They start multi-select mode on the
                // view model with this message preselected.
                conversationViewModel.startMultiSelect(ConversationViewModel.RECALL, listOf(message.messageId))
            }
            optionIndexForward -> {
                conversationViewModel.startMultiSelect(ConversationViewModel.FORWARD, listOf(message.messageId))
            }
            optionIndexResend -> {
                DialogActions.resendMessage(message)
            }
            optionIndexDetails -> {
                DialogActions.showMessageDetails(view.context, message)
            }
        }
    }

    private fun showCancelEscalationDialog(context: Context, messageId: String) {
        // The cancel request is sent only on Yes. Nevermind has no listener and just dismisses the
        // dialog.
        TTAlertsUtil.getBlankAlertDialogBuilder(context)
            .setTitle(R.string.cancel_escalation)
            .setMessage(R.string.cancel_escalation_description)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                TT.getInstance().conversationManager.cancelEscalation(messageId)
            }
            .setNegativeButton(R.string.nevermind, null)
            .show()
    }

    private fun showRemoveEscalationGroupDialog(context: Context, execution: EscalationExecution) {
        TTAlertsUtil.getBlankAlertDialogBuilder(context)
            .setTitle(R.string.remove_escalation_group)
            .setMessage(R.string.remove_escalation_group_now_description)
            .setPositiveButton(R.string.remove) { _, _ ->
                TT.getInstance().rosterManager.deleteGroup(execution.escalationGroupId!!, execution.orgId, object: GenericAPICallStatusListener {
                    override fun onSuccess() {
                        Timber.v("Remove escalation group success")
                    }

                    override fun onError(throwable: Throwable?) {
                        Timber.e(throwable,"Remove escalation group error")
                    }
                })
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

}
