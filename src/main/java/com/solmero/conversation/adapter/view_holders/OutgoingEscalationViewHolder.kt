/*
 * Shows one outgoing escalation message in the conversation list. bindTo stores the message and
 * roster entry, then fills the escalation name and status, the confirm button, avatar, sender name
 * and role tags, forward markers, body, time, read status, attachment preview and patient footer,
 * passing most formatting to ConversationItemViewBinder. The listeners are set once in init and
 * read currentMessage and currentRosterEntry only when tapped, so they act on whatever bindTo
 * stored last. The date header is set separately through setDateBang and hideDateBang, and
 * setSelected draws the multi-select state.
 */
package com.solmero.conversation.adapter.view_holders

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.conversation.adapter.binder.ConversationItemViewBinder
import com.solmero.conversation.dialog.EscalationMessageOption
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.conversation.viewmodel.ConversationViewModel.Companion.ProfileScreenInfo
import com.solmero.databinding.ViewMessageFromPatientNetworkBinding
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.utils.AutomatedTestTagger
import com.solmero.utils.ConversationItemUtils
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.views.AvatarView

/**
 * Outgoing Escalation view
 */
class OutgoingEscalationViewHolder(
    conversationViewModel: ConversationViewModel,
    itemView: View,
    binder: ConversationItemViewBinder,
) : RecyclerView.ViewHolder(itemView), MessageHolder {
    private val viewModel: ConversationViewModel = conversationViewModel
    private val itemBinder: ConversationItemViewBinder = binder

    // Current message being processed
    override fun getMessage(): Message? = currentMessage
    /**
     * Replaces the stored message without redrawing any view, but the init listeners read this
     * field, so they target the new value from then on.
     */
    override fun setMessage(value: Message?) {
        currentMessage = value
    }

    /**
     * Null until bindTo or setMessage runs; while it is null the status tap, long press and
     * confirm tap all do nothing.
     */
    private var currentMessage: Message? = null
    /**
     * Only bindTo sets this; the long press needs it to build the options dialog.
     */
    private var currentRosterEntry: RosterEntry? = null

    /**
     * Nullable because the layout may lack this id; every use goes through a safe call, so such
     * layouts skip confirm handling.
     */
    private val confirmButton = itemView.findViewById<Button>(R.id.escalation_confirm)

    init {
        // Setting a click listener makes the view clickable, but bindTo later resets isClickable
        // from supportsGroupReadStatus, and that setting decides whether taps reach this listener.
        itemView.findViewById<TextView>(R.id.conversation_item_message_box_status).setOnClickListener {
            if (viewModel.isInMultiSelectMode()) return@setOnClickListener
            currentMessage?.let {
                itemBinder.openMessageReadStatus(
                    it.messageId,
                    it.rosterOrganizationId,
                )
            }
        }
        // Add a long press listener to allow user to access the message options
        itemView.setOnLongClickListener {
            // Returning false leaves the long press unconsumed, so no option dialog opens in
            // multi-select mode or before a bind.
            if (viewModel.isInMultiSelectMode()) return@setOnLongClickListener false
            if (currentMessage == null) return@setOnLongClickListener false
            if (currentRosterEntry == null) return@setOnLongClickListener false
            val dialog =
                EscalationMessageOption.getDialog(itemView, currentRosterEntry!!, currentMessage!!, viewModel)
            // The press counts as handled only when getDialog returns a dialog; a null dialog
            // returns false.
            dialog?.show() != null
        }
        // This listener does not check multi-select mode itself; bindTo disables the button in
        // that mode instead.
        confirmButton?.setOnClickListener {
            val message = currentMessage ?: return@setOnClickListener
            // Without an escalation execution there is no escalationId to confirm, so the tap is
            // ignored.
            val escalationExecution = message.escalationExecution ?: return@setOnClickListener
            TT.getInstance().conversationManager.confirmEscalation(message.messageId, escalationExecution.escalationId)
        }
    }

    /**
     * Binds the viewholder
     */
    fun bindTo(
        message: Message,
        rosterEntry: RosterEntry,
        trackingIds: Set<String>,
        isInMultiSelectMode: Boolean,
    ) {
        // Stored first so the listeners set in init act on this message and roster entry.
        this.currentMessage = message
        this.currentRosterEntry = rosterEntry
        AutomatedTestTagger.tagMessage(itemView, message)

        // A missing execution or display name passes an empty string into the escalation_name
        // format.
        itemView.findViewById<TextView>(R.id.escalation_name).text =
            itemView.resources.getString(R.string.escalation_name, message.escalationExecution?.displayName ?: "")
        val escalationStatusTextView = itemView.findViewById<TextView>(R.id.escalation_status)
        itemBinder.bindEscalationStatus(escalationStatusTextView, message.escalationExecution?.escalationStatus)
        confirmButton?.let {
            it.isEnabled = !isInMultiSelectMode
            // isActive() must return true; a null execution compares as null, not true, and hides
            // the button.
            it.visibility = if (message.escalationExecution?.isActive() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The avatar is hidden in multi-select mode. When the sender is not available locally, a
        // placeholder avatar is set, and tapping still launches the profile by sender id and org.
        itemView.findViewById<AvatarView>(R.id.conversation_item_avatar_view)?.let { avatarView ->
            if (isInMultiSelectMode) {
                avatarView.visibility = View.GONE
            } else {
                avatarView.visibility = View.VISIBLE
                // A local lookup only; a null result leads to the placeholder branch below.
                val participant = TT.getInstance().userManager
                    .getParticipantLocally(message.senderId, message.senderOrgId)
                if (participant != null) {
                    avatarView.setParticipantAvatar(participant)
                    avatarView.addLaunchProfileOnClickListener(participant, ProfileLaunched.From.GROUP)
                } else {
                    avatarView.setNoAvatarAvailable("", "solmero:entity:account", false)
                    avatarView.addLaunchProfileOnClickListener(
                        message.senderId,
                        message.senderOrgId,
                        "solmero:entity:account",
                        null,
                        ProfileLaunched.From.GROUP,
                    )
                }
            }
        }

        // Display name and Tag
        if (message.isSentByMe && message.isMine) {
            // Both isSentByMe and isMine must be true; then the name row shows only the role name
            // when sending as a role, and is hidden otherwise.
            if (message.roleMessageMetadata != null) {
                /**
                 * Set TXT display name as Role name if you are sending a message as Role.
                 */
                itemView.findViewById<TextView>(R.id.tv_display_name).apply {
                    text = message.roleMessageMetadata?.roleDisplayName
                    visibility = View.VISIBLE
                }
            } else {
                itemView.findViewById<TextView>(R.id.tv_display_name).apply {
                    visibility = View.GONE
                }
            }
        } else {
            val roleName = message.roleMessageMetadata?.roleDisplayName
            val txtDisplayName = message.senderDisplayName
            // With a role name, role_and_user_name is formatted with the role name and
            // senderDisplayName; a null or empty role name shows senderDisplayName alone.
            if (!roleName.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tv_display_name).text =
                    itemView.context.getString(R.string.role_and_user_name, roleName, txtDisplayName)
            } else {
                itemView.findViewById<TextView>(R.id.tv_display_name).text = txtDisplayName
            }
            itemView.findViewById<TextView>(R.id.tv_display_name).apply {
                visibility = View.VISIBLE
            }
        }

        // Display Role Tags only on group conversation or forwarded message in 1:1 conversation
        if (message.isForwarded || itemBinder.isRealGroupConversation(rosterEntry)) {
            // Own messages never show a role tag, even in a group or when forwarded.
            if (!message.isMine) {
                val roleTag = message.roleMessageMetadata?.roleTag
                if (roleTag == null || roleTag.isEmpty()) {
                    itemView.findViewById<TextView>(R.id.tv_tag_name).apply {
                        visibility = View.GONE
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.tv_tag_name).apply {
                        text = roleTag.tagName
                        visibility = View.VISIBLE
                    }
                }
            } else {
                itemView.findViewById<TextView>(R.id.tv_tag_name).apply {
                    visibility = View.GONE
                }
            }
        } else {
            itemView.findViewById<TextView>(R.id.tv_tag_name).apply {
                visibility = View.GONE
            }
        }

        // Display Original Role Tag. This will only be shown when role is forwarded.
        val originalRoleTag = message.originalRoleMessageMetadata?.roleTag
        // Does not check isForwarded; any message with a non-empty original role tag shows it.
        if (originalRoleTag == null || originalRoleTag.isEmpty()) {
            itemView.findViewById<TextView>(R.id.tv_frwd_original_tag_name).apply {
                visibility = View.GONE
            }
        } else {
            itemView.findViewById<TextView>(R.id.tv_frwd_original_tag_name).apply {
                text = originalRoleTag.tagName
                visibility = View.VISIBLE
            }
        }

        // Vertical bar marking a forwarded message
        itemView.findViewById<View>(R.id.forward_vertical_bar).visibility =
            if (message.isForwarded) View.VISIBLE else View.GONE

        // Original sender of forwarded message
        itemBinder.bindOriginalSender(
            itemView.findViewById(R.id.tv_forward_original_person),
            message,
        )

        // The listener is set or cleared on every bind because a recycled holder would otherwise
        // keep the click action of its previous message.
        if (message.isForwarded && !message.originalSenderId.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tv_forward_original_person).setOnClickListener {
                // Posts a one-shot event to the view model; the profile uses the original sender
                // id but this message's rosterOrganizationId.
                viewModel.profileScreenLiveData.value = SingleEvent(
                    ProfileScreenInfo(
                        message.originalSenderId,
                        message.rosterOrganizationId,
                        "solmero:entity:account",
                        null,
                        ProfileLaunched.From.FORWARD_DISPLAY_NAME,
                    ),
                )
            }
        } else {
            itemView.findViewById<TextView>(R.id.tv_forward_original_person).setOnClickListener(null)
        }

        itemView.findViewById<TextView>(R.id.forwarded_text_view).visibility =
            if (message.isForwarded) View.VISIBLE else View.GONE

        // The label text is set even when the label is hidden.
        itemView.findViewById<TextView>(R.id.forwarded_text_view).text =
            if (message.isSentByMe()) {
                itemView.context.getString(R.string.you_forwarded)
            } else {
                itemView.context.getString(R.string.forwarded)
            }

        // Body text
        itemBinder.bindMessageBody(itemView.findViewById(R.id.tv_msg_body), message.body)
        // Visibility is read from the TextView after bindMessageBody, so a body the binder renders
        // as empty text hides the view.
        itemView.findViewById<TextView>(R.id.tv_msg_body).visibility =
            if (itemView.findViewById<TextView>(R.id.tv_msg_body).text.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Created time
        itemBinder.bindCreatedTimeAndTTL(
            itemView.findViewById(R.id.conversation_item_time_stamp),
            message.createdTime,
            message.expiresAtTime,
        )

        // Display status of message
        val messageStatusTextView = itemView.findViewById<TextView>(R.id.conversation_item_message_box_status)

        // Only own messages show a status; others use INVISIBLE, which keeps the space, and the
        // text is cleared so a recycled view shows no stale status.
        if (message.isMine()) {
            messageStatusTextView.visibility = View.VISIBLE

            val supportsGroupReadStatus = itemBinder.supportsGroupReadStatus(rosterEntry)
            itemBinder.bindMessageStatus(messageStatusTextView, message, supportsGroupReadStatus)
            // Only rosters that support group read status let the status tap open the read-status
            // screen.
            messageStatusTextView.isClickable = supportsGroupReadStatus
        } else {
            messageStatusTextView.visibility = View.INVISIBLE
            messageStatusTextView.setText(null)
        }

        // Conversation Attachment based on Message type
        val attachmentView = itemView.findViewById<RelativeLayout>(R.id.conversation_attachment_preview)
        // The previous preview children go to poolAttachmentPreviews before removeAllViews
        // detaches them, and only then is a new preview fetched.
        itemBinder.poolAttachmentPreviews(attachmentView)
        attachmentView.removeAllViews()
        val attachmentPreview = itemBinder.getAttachmentPreview(itemView.context, message)
        val conversationPreviewView = attachmentPreview?.attachmentPreview

        if (conversationPreviewView != null) {
            // Passes long presses on the preview to itemView, so the escalation options dialog
            // opens from the attachment as well.
            conversationPreviewView.setOnLongClickListener {
                itemView.performLongClick()
            }
            attachmentView.visibility = View.VISIBLE
            attachmentView.addView(conversationPreviewView)
        } else {
            attachmentView.visibility = View.GONE
        }

        // Handles patient network messages' footer
        itemBinder.bindPatientFooter(
            ViewMessageFromPatientNetworkBinding.bind(itemView.findViewById(R.id.patient_information_box)),
            message,
        )

        // Called last, after all views are bound, with the roster entry and trackingIds.
        ConversationItemUtils.handleMessageViewEvent(message, rosterEntry, trackingIds)
    }

    override fun hideDateBang() {
        itemView.findViewById<TextView>(R.id.dateTextView).visibility = View.GONE
    }

    override fun setDateBang() {
        // Before the first bind there is no time to show, so the header is left unchanged.
        if (currentMessage == null) {
            return
        }
        TTUtilsForTimes.setBangDateOnTextView(
            itemView.findViewById<TextView>(R.id.dateTextView),
            currentMessage?.createdTime!!,
        )
    }

    fun setSelected(isSelected: Boolean, message: Message?) {
        val isMultiSelectMode = viewModel.isInMultiSelectMode()
        // Example: in multi-select mode, a message that is not selectable gets INVISIBLE, keeping
        // its space, and a selectable one gets VISIBLE; outside that mode the box is GONE.
        val shouldHideBox = isMultiSelectMode && !viewModel.isMultiSelectable(message)
        val shouldDisplayBox = isMultiSelectMode && viewModel.isMultiSelectable(message)
        itemView.findViewById<ImageView>(R.id.check_mark).apply {
            visibility = when {
                shouldHideBox -> View.INVISIBLE
                shouldDisplayBox -> View.VISIBLE
                else -> View.GONE
            }
            // The checked or unchecked image is set only in multi-select mode; otherwise the view
            // is gone anyway.
            if (isMultiSelectMode) {
                setImageResource(if (isSelected) R.drawable.ic_checked else R.drawable.ic_unchecked)
            }
        }
        itemView.findViewById<ConstraintLayout>(R.id.multi_select_background).visibility =
            if (isMultiSelectMode && isSelected) View.VISIBLE else View.GONE
    }
}
