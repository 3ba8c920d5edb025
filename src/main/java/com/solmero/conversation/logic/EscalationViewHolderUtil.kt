/*
 * Binds an escalation message bubble in a conversation list item: the escalation name and status,
 * sender name, role tags, forward info, linkified body with optional mentions, timestamp, delivery
 * status, attachment preview and patient footer. bindEscalationTo is the only public entry and
 * calls the private helpers in a fixed order. Each helper sets visibility in every branch, so a
 * reused item does not keep an old state. Login and settings come from the ConversationViewModel,
 * and most formatting is handed to the ConversationItemViewBinder.
 */
package com.solmero.conversation.logic

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.TextView
import com.solmero.R
import com.solmero.conversation.adapter.binder.ConversationItemViewBinder
import com.solmero.conversation.attachment_preview.logic.setAndLinkifyText
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.databinding.ViewConversationBubbleContentsBinding
import com.solmero.databinding.ViewMessageFromPatientNetworkBinding
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.message.MentionMetadata
import com.solmero.utils.AutomatedTestTagger
import com.solmero.utils.ui.livedata.SingleEvent

internal object EscalationViewHolderUtil {

    private fun bindDisplayName(
        message: Message,
        itemView: View,
        messageContents: ViewConversationBubbleContentsBinding,
        login: Login
    ) {
        // Own messages show only the role name when sent through a role; without role metadata the
        // name line is hidden.
        if (message.isSentByMe(login) && message.isMine(login)) {
            if (message.getRoleMessageMetadata() != null) {
                val roleDisplayName = message.getRoleMessageMetadata()?.getRoleDisplayName()
                messageContents.tvDisplayName.text = roleDisplayName
                messageContents.tvDisplayName.visibility = VISIBLE
            } else
                messageContents.tvDisplayName.visibility = GONE
        }
        else {
            // For other senders the line is always shown. It combines role and sender name when a
            // role exists, otherwise it shows just the name. senderName is null when the locally
            // held participant is not a User.
            val roleDisplayName = message.getRoleMessageMetadata()?.getRoleDisplayName()
            val participant: Participant? = login.userManager.getParticipantLocally(message.senderId, message.rosterOrgId)
            val senderName = if (participant is User) participant.displayName else null

            if (!roleDisplayName.isNullOrEmpty()) {
                val roleAndName = itemView.context.getString(R.string.role_and_user_name, roleDisplayName, senderName)
                messageContents.tvDisplayName.text = roleAndName
            } else if (!senderName.isNullOrEmpty()) {
                messageContents.tvDisplayName.text = senderName
            }

            messageContents.tvDisplayName.visibility = VISIBLE
        }
    }

    private fun bindMessageBody(
        message: Message,
        binder: ConversationItemViewBinder,
        messageContents: ViewConversationBubbleContentsBinding,
        mentionEvent: (MentionMetadata) -> Unit,
        conversationViewModel: ConversationViewModel
    ) {

        // The organization is looked up by the message's roster org id and is null when the map
        // has no entry for it.
        val organization = conversationViewModel.getLogin()
            .organizationManager
            .organizations[
                message
                    .rosterOrgId
            ]
        // The mentions feature flag is read from the current flag environment on every bind.
        val isFeatureFlagMentionEnabled = with(FeatureFlagExtensions) { FeatureFlagManager.getCurrentEnv() }
            .get(BooleanFeature.CONVERSATION_MENTIONS)

        messageContents.tvMsgBody.run {
            // Links are turned off while the conversation is in multi-select mode.
            setAndLinkifyText(
                view = this,
                textToLinkify = message.body,
                isHyperLinked = !conversationViewModel.isInMultiSelectMode(),
                mentions = when {
                    // Mentions are passed only when the org is known, has mentions enabled and the
                    // flag is on. For example, an org with mentions enabled but the flag off gets
                    // an empty list.
                    organization == null -> {
                        emptyList()
                    }
                    organization.isMentionsEnabled && isFeatureFlagMentionEnabled -> {
                        message.mentions
                    }
                    else -> {
                        emptyList()
                    }
                },
                mentionEvent = mentionEvent
            )
            // Visibility is decided after setAndLinkifyText, from the text it left on the view, so
            // an empty body collapses the row.
            visibility = if (text?.isNotEmpty() == true) VISIBLE else GONE
        }

        messageContents.conversationItemTimeStamp.run {
            binder.bindCreatedTimeAndTTL(
                this,
                message.createdTime,
                message.expiresAtTime
            )
        }
    }

    /**
     * Status is shown only for messages that are mine. For others the view becomes INVISIBLE,
     * which keeps its layout space, and its text is cleared.
     */
    private fun bindMessageStatus(
        message: Message,
        rosterEntry: RosterEntry,
        messageContents: ViewConversationBubbleContentsBinding,
        binder: ConversationItemViewBinder,
        login: Login
    ) {
        if (message.isMine(login)) {
            messageContents.conversationItemMessageBoxStatus.visibility = VISIBLE
            binder.bindMessageStatus(
                messageContents.conversationItemMessageBoxStatus,
                message, rosterEntry
            )
        } else {
            messageContents.conversationItemMessageBoxStatus.visibility = INVISIBLE
            messageContents.conversationItemMessageBoxStatus.text = null
        }
    }

    /**
     * Shows the forward bar and label only for forwarded messages. The label reads as your own
     * forward when the current user sent the message.
     */
    private fun bindForwardInfo(
        message: Message,
        viewModel: ConversationViewModel,
        binder: ConversationItemViewBinder,
        itemView: View,
        messageContents: ViewConversationBubbleContentsBinding
    ) {
        messageContents.forwardVerticalBar.visibility = if (message.isForwarded) VISIBLE else GONE
        binder.bindOriginalSender(messageContents.tvForwardOriginalPerson, message)

        when {
            // The original sender name is clickable only when the message is forwarded and has an
            // original sender id, which openOriginalSenderProfile relies on for its non-null
            // assertion.
            message.isForwarded && !message.originalSenderId.isNullOrEmpty() -> {
                messageContents.tvForwardOriginalPerson.setOnClickListener { view ->
                    openOriginalSenderProfile(message, viewModel, view)
                }
            }
            else -> {
                messageContents.tvForwardOriginalPerson.setOnClickListener(null)
            }
        }

        messageContents.forwardedTextView.visibility = if (message.isForwarded) VISIBLE else GONE
        messageContents.forwardedTextView.setText(
            if (message.isSentByMe(viewModel.getLogin())) R.string.you_forwarded else R.string.forwarded)
    }

    private fun openOriginalSenderProfile(
        message: Message,
        model: ConversationViewModel,
        view: View,
    ) {
        // Posts a one-shot event to the profile LiveData, typed as an account entity with no
        // thread. Setting value directly needs the main thread, where click listeners run.
        model.getProfileScreenLiveData().value = SingleEvent(
            ConversationViewModel.Companion.ProfileScreenInfo(
                id = message.originalSenderId!!,
                orgId = message.rosterOrgId,
                type = "solmero:entity:account",
                threadId = null
            )
        )
    }

    private fun bindRoleTag(
        message: Message,
        rosterEntry: RosterEntry,
        binder: ConversationItemViewBinder,
        messageContents: ViewConversationBubbleContentsBinding,
        login: Login
    ) {
        val isMessageForwarded = message.isForwarded
        // The sender tag needs three things: the message is forwarded or the conversation passes
        // isRealGroupConversation, the message is not mine, and it has a non-empty role tag.
        // Comparing with == false also hides the tag when metadata is missing. For example, an
        // unforwarded message from someone else in a conversation that isRealGroupConversation
        // rejects shows no tag, even with a role.
        val roleTag = (isMessageForwarded || binder.isRealGroupConversation(rosterEntry)) &&
                !message.isMine(login) &&
                message.getRoleMessageMetadata()?.getRoleTag()?.isEmpty() == false

        if (roleTag) {
            messageContents.tvTagName.text = message.getRoleMessageMetadata()?.getRoleTag()?.getTagName()
            messageContents.tvTagName.visibility = VISIBLE
        }else {
            messageContents.tvTagName.visibility = GONE
        }

        // The original tag ignores ownership and conversation type; only non-empty original role
        // metadata matters.
        val isFwdRoleTagVisible = message.getOriginalRoleMessageMetadata() != null &&
                message.getOriginalRoleMessageMetadata()?.getRoleTag()?.isEmpty() == false

        if (isFwdRoleTagVisible) {
            messageContents.tvFrwdOriginalTagName.text = message.getOriginalRoleMessageMetadata()?.getRoleTag()?.getTagName()
            messageContents.tvFrwdOriginalTagName.visibility = VISIBLE
        }else {
            messageContents.tvFrwdOriginalTagName.visibility = GONE
        }
    }

    fun bindEscalationTo(
        message: Message,
        rosterEntry: RosterEntry,
        itemView: View,
        escalationName: TextView,
        escalationStatus: TextView,
        messageContents: ViewConversationBubbleContentsBinding,
        binder: ConversationItemViewBinder,
        conversationViewModel: ConversationViewModel,
        mentionEvent: (MentionMetadata) -> Unit
    ) {
        // Tags the item view with the message for automated tests before any content is bound.
        AutomatedTestTagger.tagMessage(itemView, message)

        // Without an escalation execution, an empty name goes into the escalation_name format and
        // the status binder receives null.
        escalationName.text = itemView.resources.getString(
                R.string.escalation_name,
                message.escalationExecution?.displayName ?: ""
            )
        binder.bindEscalationStatus(escalationStatus, message.escalationExecution?.escalationStatus)

        bindDisplayName(message, itemView, messageContents, conversationViewModel.getLogin())
        bindRoleTag(message, rosterEntry, binder, messageContents, conversationViewModel.getLogin())
        bindForwardInfo(message, conversationViewModel, binder, itemView, messageContents)
        bindMessageBody(message, binder, messageContents, mentionEvent, conversationViewModel)
        bindMessageStatus(message, rosterEntry, messageContents, binder, conversationViewModel.getLogin())
        MessageViewHolderUtil.attachPreview(message, messageContents, binder, itemView)

        // The footer binding is rebuilt from the included patient information box on each bind
        // rather than cached.
        val patientHl7Footer = ViewMessageFromPatientNetworkBinding.bind(
            messageContents.viewMessageFromPatientNetwork.patientInformationBox
        )
        binder.bindPatientFooter(patientHl7Footer, message)
    }
}
