/*
 * Renders one incoming escalation message in a conversation list row. The constructor attaches the
 * click handlers once, and bindTo later stores the message and roster entry that those handlers
 * read. Confirming an escalation, opening the read status and showing long-press options all act
 * through the view model on whichever message was bound last, so they do nothing before bindTo
 * runs. bindTo also switches the confirm button and the avatar according to multi-select mode and
 * passes the name, status and contents views to EscalationViewHolderUtil.
 */
package com.solmero.conversation.adapter.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.conversation.adapter.binder.ConversationItemViewBinder
import com.solmero.conversation.dialog.EscalationMessageOption
import com.solmero.conversation.logic.EscalationViewHolderUtil
import com.solmero.conversation.logic.MessageViewHolderUtil
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.databinding.ConversationBubbleEscalationIncomingBinding
import com.solmero.databinding.ViewConversationBubbleContentsBinding
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.message.MentionMetadata
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.views.AvatarUtils

class IncomingEscalationViewHolder(
    private val conversationViewModel: ConversationViewModel,
    private val binding: ConversationBubbleEscalationIncomingBinding,
    private val binder: ConversationItemViewBinder,
    private val mentionEvent: (MentionMetadata) -> Unit
) : RecyclerView.ViewHolder(binding.root), MessageHolder {


    /**
     * This stays null until bindTo runs, so every listener and setDateBang checks it before using
     * it.
     */
    private var message: Message? = null
    override fun getMessage(): Message? = message
    override fun setMessage(message: Message?) { this.message = message }
    private var rosterEntry: RosterEntry? = null
    private var multiSelectMode = false

    init {
        binding.apply {
            setupClickListeners(
                messageContents = messageContents,
                binder = binder,
                itemView = itemView,
                conversationViewModel = conversationViewModel
            )
            setupEscalationConfirm()
        }

    }

    private fun ConversationBubbleEscalationIncomingBinding.setupEscalationConfirm() {
        escalationConfirm.setOnClickListener {
            // A confirm is sent only when the message carries an escalationExecution; its
            // escalationId is sent along with the message id.
            message?.escalationExecution?.run {
                message?.let { msg ->
                    conversationViewModel.confirmEscalation(msg.id, escalationId)
                }
            }
        }
    }


    private fun setupClickListeners(
        messageContents: ViewConversationBubbleContentsBinding,
        binder: ConversationItemViewBinder,
        itemView: View,
        conversationViewModel: ConversationViewModel
    ) {
        // If the user clicks on the readstatus for this message.
        messageContents.conversationItemMessageBoxStatus.setOnClickListener {
            // Taps on the read status are ignored while the view model reports multi-select mode.
            if(!conversationViewModel.isInMultiSelectMode) {
                message?.let { message -> binder.openMessageReadStatus(message.id) }
            }

        }

        itemView.setOnLongClickListener {
            if(conversationViewModel.isInMultiSelectMode) {
                false // Don't consume the event to allow the click event happen
            } else {
                // The long press is consumed only when both the message and the roster entry are
                // bound and getDialog returns a dialog. show() returns Unit, so the "!= null" test
                // is true once the dialog has been shown.
                message?.run {
                    rosterEntry?.let {
                        EscalationMessageOption.getDialog(
                            itemView,
                            it,
                            this,
                            conversationViewModel
                        )?.show() != null
                    } ?: false
                } ?: false
            }
        }
    }

    fun bindTo(
        message: Message,
        rosterEntry: RosterEntry,
        isInMultiSelectMode: Boolean
    ) {
        this.message = message
        this.rosterEntry = rosterEntry
        multiSelectMode = isInMultiSelectMode

        binding.apply {

            escalationConfirm.apply {
                // The button is disabled in multi-select mode and shown only for an active
                // execution. A null escalationExecution counts as inactive because of the "==
                // true" test.
                isEnabled = !isInMultiSelectMode
                visibility = if(message.escalationExecution?.isActive == true) View.VISIBLE else View.GONE
            }

            // Show the sender's avatar unless in multi select mode.
            if (isInMultiSelectMode) {
                conversationItemAvatarView.visibility = View.GONE // Hide avatar when in multi select mode
            } else {
                conversationItemAvatarView.apply {
                    visibility = View.VISIBLE

                    // When the message was sent as a role, the participant is looked up by the
                    // role id; otherwise by the sender id. Both lookups use the sender's
                    // organization.
                    val roleId = message.roleMessageMetadata?.roleId ?: message.senderId
                    val participant =
                        conversationViewModel.login.userManager.getParticipantLocally(
                            roleId,
                            message.senderOrgId
                        )

                    // A participant found in the local cache sets the avatar image; otherwise a
                    // placeholder replaces the recycled row's previous avatar.
                    if (participant != null) {
                        setParticipantAvatar(participant)
                        AvatarUtils.addLaunchProfileOnClickListener(this, participant, conversationViewModel.userId)
                    } else {
                        // Without a cached participant, the profile listener is built from the raw
                        // sender id and organization instead.
                        setNoAvatarAvailable("", "solmero:entity:account", false)
                        AvatarUtils.addLaunchProfileOnClickListener(this, message.senderId, message.senderOrgId, conversationViewModel.userId, "solmero:entity:account", null)
                    }
                }
            }

            // The name, status and message contents are drawn by the shared utility, which gets
            // the same binder and mention callback.
            EscalationViewHolderUtil.bindEscalationTo(
                message,
                rosterEntry,
                itemView,
                binding.escalationName,
                binding.escalationStatus,
                binding.messageContents,
                binder,
                conversationViewModel,
                mentionEvent
            )
        }
    }

    override fun hideDateBang() {
        binding.dateTextView.visibility = View.GONE
    }

    /**
     * The date header uses the bound message's creation time. It is left unchanged if nothing is
     * bound yet.
     */
    override fun setDateBang() {
        message?.let { message ->
            TTUtilsForTimes.setBangDateOnTextView(
                binding.dateTextView,
                message.createdTime
            )
        }
    }

    /**
     * The selection state comes from the message argument, which may differ from the bound
     * message.
     */
    fun setSelected(selected: Boolean, message: Message?) {
        MessageViewHolderUtil.setSelected(
            selected,
            message,
            conversationViewModel,
            binding.checkMark,
            binding.multiSelectBackground
        )
    }
}
