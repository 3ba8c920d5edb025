/*
 * Binds one chat message row: sender name, body with mentions and search highlights, attachment
 * preview, time and expiry, forwarded-from label, role tags, a top banner, the bubble background,
 * delivery status, patient footer, multi-select check mark and reactions. bindTo is the entry
 * point for each bind. It works out whether mentions are on, who the sender participant is and
 * whether the sender is a patient, then calls the private helpers in a fixed order. Because rows
 * are recycled, the helpers set visibility, text and listeners in their branches so state from the
 * previous message does not carry over. Later helpers overwrite views that earlier ones touched,
 * so the call order in bindTo decides the final look.
 */
package com.solmero.conversation.logic

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solmero.R
import com.solmero.conversation.adapter.binder.ConversationItemViewBinder
import com.solmero.conversation.attachment_preview.logic.MessageBodyPreviewUtil
import com.solmero.conversation.composables.ReactionComposables
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.databinding.AutoForwardPriorityMessageBannerBinding
import com.solmero.databinding.ViewConversationBubbleContentsBinding
import com.solmero.databinding.ViewMessageFromPatientNetworkBinding
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.launchers.KeywordSearchData
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.message.MentionMetadata
import com.solmero.ttandroid.user.UserManager
import com.solmero.utils.AutomatedTestTagger
import com.solmero.utils.TTAutoForwardUtil
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.views.TTViewUtils
import com.solmero.utils.ui.views.SolmeRoFontProvider

/**
 * This file has the view parts of a message viewholder.
 */
object MessageViewHolderUtil {

    /**
     * Returns whatever performLongClick on v reports. The caller returns this from its
     * OnLongClickListener, so true marks the long press as consumed by the root view.
     */
    private fun performLongClickOn(v: View, view: View): Boolean {
        return v.performLongClick() // long clicks are handled by the root view
    }

    /**
     * Decides whether tvDisplayName shows and what it says. Some message subtypes are settled
     * first and most of them return early. After that, patient senders get a name with their
     * relation, group, role-assisted and forwarded messages get the sender name, and all other
     * messages hide the name. bindTo passes isIncoming as isMyMessage.
     */
    private fun bindDisplayName(
        message: Message,
        isMyMessage: Boolean,
        contentsBinding: ViewConversationBubbleContentsBinding,
        roster: RosterEntry,
        patientMessage: Boolean,
        participant: Participant?,
        binder: ConversationItemViewBinder,
        login: Login,
    ) {
        val isRoleAssisted = message.roleMessageMetadata != null
        val outgoingMessage = message.isSentByMe(login) && !isMyMessage

        // Reset on every bind so that only the away-notification branch leaves the subType line
        // visible on a recycled row.
        contentsBinding.subType.visibility = View.GONE
        when (message.subType) {
            "appointment", "sms_optout_notification", "schedule_message", "sms_optin_notification" -> {
                contentsBinding.tvDisplayName.visibility = View.GONE
                return
            }
            "system" -> {
                // System messages are labelled with the roster's display name rather than a
                // sender's name.
                contentsBinding.tvDisplayName.visibility = View.VISIBLE
                setNameText(roster.displayName, contentsBinding.tvDisplayName)
                return
            }
            "user_away_notification" -> {
                // the sender name is still bound below
                contentsBinding.subType.visibility = View.VISIBLE
                contentsBinding.subType.setText(R.string.away_message_header)
                val icDrawable = ContextCompat.getDrawable(contentsBinding.root.context, R.drawable.ic_round_dnd)
                // The icon is sized in pixels to match the text height. For example, text of 42 px
                // gives a 42×42 px icon. setCompoundDrawables uses these bounds, unlike the
                // intrinsic-bounds variant.
                val iconSize = contentsBinding.subType.textSize.toInt()
                icDrawable!!.setBounds(0, 0, iconSize, iconSize)
                contentsBinding.subType.setCompoundDrawables(icDrawable, null, null, null)
            }
            "role_away_notification" -> {
                contentsBinding.tvDisplayName.visibility = View.VISIBLE
                // Italic text in the secondary colour, with the role automated-message string,
                // replaces the sender name for role away notices.
                SolmeRoFontProvider.setTypeFace(contentsBinding.tvDisplayName, Typeface.ITALIC)
                contentsBinding.tvDisplayName.setTextColor(ContextCompat.getColor(contentsBinding.tvDisplayName.context, com.solmero.utils.ui.R.color.secondary_900))
                val automatedMsg = contentsBinding.root.context.getString(R.string.role_automated_message)
                setNameText(automatedMsg, contentsBinding.tvDisplayName)
                return
            }
            "empty_role_notification", "dnd_af_notification", "workflow_automation_notification" -> {
                contentsBinding.tvDisplayName.visibility = View.VISIBLE
                SolmeRoFontProvider.setTypeFace(contentsBinding.tvDisplayName, Typeface.ITALIC)
                contentsBinding.tvDisplayName.setTextColor(ContextCompat.getColor(contentsBinding.tvDisplayName.context, com.solmero.utils.ui.R.color.neutral_1000))
                val automatedMsg = contentsBinding.root.context.getString(R.string.automated_message_colon)
                setNameText(automatedMsg, contentsBinding.tvDisplayName)
                return
            }
        }
        // bindTo sets patientMessage only when the sender participant is a User, and passes that
        // same participant here, so the cast below always succeeds.
        if (patientMessage) {
            contentsBinding.tvDisplayName.visibility = View.VISIBLE
            val patient = participant as User
            val patientUserMetaData = patient.userPatientMetadata
            if (patientUserMetaData != null) {
                // Builds the patient's name together with their relation and contact flag from the
                // patient metadata.
                val displayName = PatientUtils.getDisplayNameWithRelationString(contentsBinding.root.context,
                        patient.displayName, patientUserMetaData.relationName, patientUserMetaData.isPatientContact)
                setNameText(displayName, contentsBinding.tvDisplayName)
                styleBoldName(contentsBinding.tvDisplayName)
            }
        } else if ((isGroupChat(roster) && !outgoingMessage)
            || isRoleAssisted
            || (message.isForwarded() && !outgoingMessage)
        ) {
            contentsBinding.tvDisplayName.visibility = View.VISIBLE
            // For outgoing messages no participant is passed, so the binder builds the name from
            // roleMessageMetadata alone.
            val participantUser = if (outgoingMessage) null else participant
            val resources = contentsBinding.tvDisplayName.resources
            val senderDisplayName =
                binder.getSenderDisplayName(resources, participantUser, message.roleMessageMetadata)
            setNameText(senderDisplayName, contentsBinding.tvDisplayName)
            styleBoldName(contentsBinding.tvDisplayName)
        } else {
            // One-to-one messages that are neither role-assisted nor forwarded show no sender
            // name.
            contentsBinding.tvDisplayName.visibility = View.GONE
        }
    }

    /**
     * Incoming messages never show a delivery status. Outgoing ones hand the status view to the
     * binder together with the message and roster.
     */
    private fun bindMessageStatus(
        isIncoming: Boolean,
        binder: ConversationItemViewBinder,
        contentsBinding: ViewConversationBubbleContentsBinding,
        message: Message,
        roster: RosterEntry,
    ) {
        if (isIncoming) {
            // Hiding the view here keeps a recycled row's outgoing status from appearing on an
            // incoming message.
            contentsBinding.conversationItemMessageBoxStatus.visibility = View.GONE
            return
        }

        val statusView = contentsBinding.conversationItemMessageBoxStatus
        binder.bindMessageStatus(statusView, message, roster)
    }

    /**
     * Fills tvForwardOriginalPerson for forwarded messages. The label becomes clickable, and takes
     * the link colour, only when an original sender id is handed to bindOriginalSenderClick.
     */
    private fun bindForwardedOriginal(
        message: Message,
        contentsBinding: ViewConversationBubbleContentsBinding,
        conversationViewModel: ConversationViewModel,
    ) {
        if (message.isForwarded()) {
            contentsBinding.tvForwardOriginalPerson.visibility = View.VISIBLE
            val originalRoleMetadata = message.originalRoleMessageMetadata
            // When the original message came from a role, the label is built from the two-argument
            // resource with the role name first and the original sender's display name second, and
            // it opens that sender's profile.
            if (originalRoleMetadata?.roleDisplayName != null && originalRoleMetadata.roleDisplayName.isNotEmpty()) {
                val displayName = contentsBinding.root.context.getString(
                    com.solmero.utils.ui.R.string.join_string_parenthesis_string,
                    originalRoleMetadata?.roleDisplayName,
                    message.originalSenderDisplayName
                )
                contentsBinding.tvForwardOriginalPerson.text = displayName
                bindOriginalSenderClick(message.originalSenderId, contentsBinding, conversationViewModel, message)
            } else {
                // Uses this message's patient network metadata when present, otherwise the
                // original message's metadata.
                val metadata = message.patientNetworkMessageMetadata
                    ?: message.originalPatientNetworkMessageMetadata
                val accountNetworkDisplayName =
                    PatientUtils.getDisplayNameFromPatientNetworkMetadata(contentsBinding.root.context, metadata, message)
                // The network label is used only when both the metadata and the derived name are
                // non-null. In that case a null sender id is passed, so the label cannot be
                // tapped.
                val shouldUseNetworkData = metadata != null && accountNetworkDisplayName != null
                contentsBinding.tvForwardOriginalPerson.text =
                    if (shouldUseNetworkData) accountNetworkDisplayName else message.originalSenderDisplayName
                bindOriginalSenderClick(
                    if (shouldUseNetworkData) null else message.originalSenderId,
                    contentsBinding,
                    conversationViewModel,
                    message
                )
            }
            return
        }
        // For messages that are not forwarded, the text and click listener are cleared so a
        // recycled row keeps no old label or tap target.
        contentsBinding.tvForwardOriginalPerson.visibility = View.GONE
        contentsBinding.tvForwardOriginalPerson.text = null
        bindOriginalSenderClick(null, contentsBinding, conversationViewModel, message)
    }

    /**
     * Sets the body text, attachment preview, time and expiry, the "forwarded" label and the role
     * tag labels. It also styles tvDisplayName according to the role tag.
     */
    private fun bindBodyAndMeta(
        roster: RosterEntry,
        message: Message,
        contentsBinding: ViewConversationBubbleContentsBinding,
        isInMultiSelectMode: Boolean,
        binder: ConversationItemViewBinder,
        rootView: View,
        login: Login,
        mentionEvent: (MentionMetadata) -> Unit,
        isMentionsEnabled: Boolean?,
        keywordSearchData: KeywordSearchData?,
    ) {
        // Mentions are passed on only when both this global feature flag and the organisation's
        // setting are true. A null organisation setting counts as off because of the == true
        // check.
        val mentionFeature = with(FeatureFlagExtensions) {
            FeatureFlagManager.currentEnv.get(BooleanFeature.CONVERSATION_MENTIONS)
        }

        // The third argument is false only in multi-select mode with no keyword search. With a
        // search active it stays true even during multi-select.
        MessageBodyPreviewUtil.setAndLinkifyText(
            contentsBinding.tvMsgBody,
            message.body,
            !isInMultiSelectMode || keywordSearchData != null,
            if (isMentionsEnabled == true && mentionFeature) message.mentions else emptyList(),
            mentionEvent,
            keywordSearchData,
        )

        val body = contentsBinding.tvMsgBody
        // This checks the text after it was set, so an empty or null body, such as an
        // attachment-only message, collapses the body view.
        body.visibility = if (body.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        attachPreview(message, contentsBinding, binder, rootView)

        binder.bindCreatedTimeAndTTL(
            contentsBinding.conversationItemTimeStamp,
            message.createdTime,
            message.getExpiresAtTime(),
        )
        contentsBinding.forwardedTextView.visibility = if (message.isForwarded()) View.VISIBLE else View.GONE
        if (message.isForwarded()) {
            // The forwarded label reads "you forwarded" when the login sent the message, and the
            // plain forwarded string otherwise.
            contentsBinding.forwardedTextView.setText(if (message.isSentByMe(login)) R.string.you_forwarded else R.string.forwarded)
        }
        val metaData = message.roleMessageMetadata
        // Role tags appear only in group chats or forwarded messages. In every other chat both tag
        // views are hidden.
        if (isGroupChat(roster) || message.isForwarded()) {
            if (metaData?.roleTag != null && !metaData.roleTag.isEmpty()) {
                val roleTag = metaData.roleTag!!
                // bindTo calls bindDisplayName after this method, so wherever bindDisplayName sets
                // a typeface for the name, its choice replaces the one set here.
                SolmeRoFontProvider.setTypeFace(contentsBinding.tvDisplayName, Typeface.ITALIC)
                contentsBinding.tvTagName.setText(roleTag.tagName)
                contentsBinding.tvTagName.visibility = View.VISIBLE
            } else {
                contentsBinding.tvTagName.visibility = View.GONE
                SolmeRoFontProvider.setTypeFace(contentsBinding.tvDisplayName, Typeface.BOLD)
            }
            // Shows the original message's role tag next to the forwarded-from label. A null or
            // empty tag hides that view.
            if (message.originalRoleMessageMetadata != null) {
                val roleTag = message.originalRoleMessageMetadata!!.roleTag
                if (!roleTag.isEmpty()) {
                    contentsBinding.tvFrwdOriginalTagName.setText(roleTag.tagName)
                    contentsBinding.tvFrwdOriginalTagName.visibility = View.VISIBLE
                } else {
                    contentsBinding.tvFrwdOriginalTagName.visibility = View.GONE
                }
            } else {
                contentsBinding.tvFrwdOriginalTagName.visibility = View.GONE
            }
        } else {
            contentsBinding.tvTagName.visibility = View.GONE
            contentsBinding.tvFrwdOriginalTagName.visibility = View.GONE
        }

        // bindForwardedOriginal runs after this method and writes tvForwardOriginalPerson again,
        // so its text, colour and click listener are what remain.
        binder.bindOriginalSender(contentsBinding.tvForwardOriginalPerson, message)
    }

    /**
     * Incoming bubbles use neutral_200 and outgoing bubbles use cool_neutral_300. These are the
     * default fills when no banner colour applies.
     */
    private fun getBubbleColor(isIncoming: Boolean, context: Context): Int {
        return if (isIncoming) {
            ContextCompat.getColor(context, com.solmero.utils.ui.R.color.neutral_200)
        } else {
            ContextCompat.getColor(context, com.solmero.utils.ui.R.color.cool_neutral_300)
        }
    }

    /**
     * Picks a single banner case, checked in this order: forwarded patient-network message, then
     * priority, then SMS opt-out or opt-in, then scheduled or appointment, then a plain
     * auto-forwarded message. If none applies the banner is hidden. Most branches also restyle the
     * bubble to match.
     */
    private fun bindPriorityBanner(
        roster: RosterEntry,
        message: Message,
        bannerBinding: AutoForwardPriorityMessageBannerBinding,
        isIncoming: Boolean,
        messageBubbleBackground: ConstraintLayout,
        patientMessage: Boolean,
        userManager: UserManager,
    ) {
        // The direction-specific banner shape is set on every bind, before a branch applies its
        // tint to it.
        bannerBinding.root.background = ContextCompat.getDrawable(
            bannerBinding.root.context,
            if (isIncoming) R.drawable.message_header_incoming else R.drawable.message_header_outgoing
        )

        val isPriority = Message.isPriority(message)

        // The metadata JSON is parsed once, and all its values are read up front even if the
        // chosen branch does not use them.
        val autoForwardParser = TTAutoForwardUtil.AutoForwardMetadataParser(message.metadataJson)
        val autoForwardTo = autoForwardParser.autoForwardedTo
        val autoForwardCount = autoForwardParser.autoForwardedToMultiple
        val autoForwardedFrom = autoForwardParser.autoForwardedFrom
        val isAutoForwarded = autoForwardParser.isAutoForwarded
        val formulaColor = ContextCompat.getColor(bannerBinding.root.context, com.solmero.utils.ui.R.color.sms_opt_out_100)


        // This check comes before the priority check, so a forwarded patient-network message shows
        // the patient-network banner even if it is also a priority message.
        if (message.isForwarded() && (message.patientNetworkMessageMetadata != null ||
                    message.originalPatientNetworkMessageMetadata != null)
        ) {
            bannerBinding.root.visibility = View.VISIBLE
            bannerBinding.tvPmSubheader.visibility = View.GONE
            setBannerHeader(bannerBinding, bannerBinding.root.context.getString(R.string.from_patient_network), false)
            val displayColor = ContextCompat.getColor(bannerBinding.root.context, com.solmero.utils.ui.R.color.patient_network_750)
            bannerBinding.root.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(bannerBinding.root.context, com.solmero.utils.ui.R.color.patient_network_750)
            )
            // A border-style bubble is stroked in the same patient-network colour as the banner.
            applyBubbleStyle(true, displayColor, messageBubbleBackground, isIncoming)
        } else if (isPriority) {
            val displayColor = ContextCompat.getColor(bannerBinding.root.context, R.color.pm_banner_color)
            AutomatedTestTagger.tagPriorityBanner(bannerBinding.root)
            bannerBinding.root.visibility = View.VISIBLE
            setBannerHeader(bannerBinding, bannerBinding.root.context.getString(R.string.priority_message), true)
            bannerBinding.root.backgroundTintList = ColorStateList.valueOf(displayColor)
            applyBubbleStyle(true, displayColor, messageBubbleBackground, isIncoming)
            // The subheader appears only when the priority message was auto-forwarded.
            // handleAutoForwardText then fills it.
            if (isAutoForwarded) {
                bannerBinding.tvPmSubheader.visibility = View.VISIBLE
                handleAutoForwardText(autoForwardTo, autoForwardCount, autoForwardedFrom, bannerBinding, roster, userManager)
            } else {
                bannerBinding.tvPmSubheader.visibility = View.GONE
            }
        } else when (message.subType) {
            "sms_optout_notification", "sms_optin_notification" -> {
                bannerBinding.root.visibility = View.VISIBLE
                // The opt-in subtype gets the opted-back-in header. Opt-out gets the
                // opted-out-via-SMS header.
                val headerText = if (message.subType == "sms_optin_notification") {
                    bannerBinding.root.context.getString(R.string.patient_opted_back_in)
                } else {
                    bannerBinding.root.context.getString(R.string.patient_opted_out_via_sms)
                }
                setBannerHeader(bannerBinding, headerText, true)
                bannerBinding.root.backgroundTintList = ColorStateList.valueOf(formulaColor)
                applyBubbleStyle(true, formulaColor, messageBubbleBackground, isIncoming)
                bannerBinding.tvPmSubheader.visibility = View.GONE
            }
            "schedule_message", "appointment" -> {
                bannerBinding.root.visibility = View.VISIBLE
                // Scheduled messages get the scheduled header and appointments the
                // automated-message header. Both use the scheduled banner tint with
                // patient-network text colour.
                val headerText = if (message.subType == "schedule_message") {
                    bannerBinding.root.context.getString(R.string.scheduled_message)
                } else {
                    bannerBinding.root.context.getString(R.string.automated_message)
                }
                setBannerHeader(bannerBinding, headerText, true)
                bannerBinding.root.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(bannerBinding.root.context, R.color.scheduled_message_banner_color)
                )
                bannerBinding.tvPmHeader.setTextColor(ContextCompat.getColor(bannerBinding.root.context, com.solmero.utils.ui.R.color.patient_network_700))
                bannerBinding.tvPmSubheader.visibility = View.GONE
            }
            else ->
                // other sub types never show the auto forward banner
                if (message.subType.isNullOrEmpty() && isAutoForwarded) {
                    bannerBinding.tvPmHeader.visibility = View.GONE
                    bannerBinding.tvPmSubheader.visibility = View.VISIBLE
                    handleAutoForwardText(autoForwardTo, autoForwardCount, autoForwardedFrom, bannerBinding, roster, userManager)
                    bannerBinding.root.visibility = View.VISIBLE
                    bannerBinding.root.backgroundTintList = ColorStateList.valueOf(
                        if (isIncoming)
                            ContextCompat.getColor(bannerBinding.root.context, R.color.auto_forward_incoming_banner_color)
                        else
                            ContextCompat.getColor(bannerBinding.root.context, R.color.auto_forward_outgoing_banner_color)
                    )
                    applyBubbleStyle(
                        false,
                        getBubbleColor(isIncoming, bannerBinding.root.context),
                        messageBubbleBackground,
                        isIncoming
                    )
                } else
                    hideBanner(bannerBinding, isIncoming, messageBubbleBackground, patientMessage)
        }
    }

    /**
     * True only for Group rosters that are neither role groups nor patient one-to-one chats.
     */
    private fun isGroupChat(roster: RosterEntry): Boolean {
        return roster is Group && !roster.isTypeRole && !PatientUtils.isPatientP2p(roster)
    }

    private fun styleBoldName(displayNameView: TextView) {
        SolmeRoFontProvider.setTypeFace(displayNameView, Typeface.BOLD)
        displayNameView.setTextColor(ContextCompat.getColor(displayNameView.context, com.solmero.utils.ui.R.color.cool_neutral_900))
    }

    /**
     * Hides the banner and sets a filled bubble. Patient senders get patient_network_500 and
     * everyone else gets the incoming or outgoing default.
     */
    private fun hideBanner(
        bannerBinding: AutoForwardPriorityMessageBannerBinding,
        isIncoming: Boolean,
        messageBubbleBackground: ConstraintLayout,
        isPatientMessage: Boolean,
    ) {
        bannerBinding.root.visibility = View.GONE
        val bubbleColor =
            if (isPatientMessage) {
                ContextCompat.getColor(bannerBinding.root.context, com.solmero.utils.ui.R.color.patient_network_500)
            } else {
                getBubbleColor(isIncoming, bannerBinding.root.context)
            }
        applyBubbleStyle(
            isBorder = false,
            col = bubbleColor,
            messageBubbleBackground = messageBubbleBackground,
            isInbound = isIncoming
        )
    }

    /**
     * A null or empty name puts the layout_empty_name drawable at the end of the view. Any other
     * name clears all four compound drawables.
     */
    private fun setNameText(name: CharSequence?, displayName: TextView) {
        displayName.text = name
        if (name.isNullOrEmpty()) {
            displayName.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(displayName.context, R.drawable.layout_empty_name),
                null
            )
        } else {
            displayName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * The header view is hidden when the text is empty. allCaps is set on every call so a recycled
     * row never keeps the previous message's setting.
     */
    private fun setBannerHeader(
        bannerBinding: AutoForwardPriorityMessageBannerBinding,
        text: String?,
        allCaps: Boolean,
    ) {
        TTViewUtils.bindOrHideIfEmpty(bannerBinding.tvPmHeader, text)
        bannerBinding.tvPmHeader.isAllCaps = allCaps
    }

    /**
     * isBorder chooses between a stroked outline in colour col and a filled shape tinted with col.
     * The inbound or outbound variant of the drawable is chosen by isInbound.
     */
    private fun applyBubbleStyle(
        isBorder: Boolean,
        col: Int,
        messageBubbleBackground: ConstraintLayout,
        isInbound: Boolean,
    ) {
        if (isBorder) {
            messageBubbleBackground.setBackgroundResource(
                when {
                    isInbound -> R.drawable.message_border_incoming
                    else -> R.drawable.message_border_outgoing
                }
            )
            // mutate gives this view its own drawable state, so changing the stroke does not alter
            // other bubbles inflated from the same resource. The cast requires the border
            // drawables to be GradientDrawable shapes.
            messageBubbleBackground.background.mutate()
            var bubbleDrawable: GradientDrawable = messageBubbleBackground.background as GradientDrawable
            bubbleDrawable.setStroke(messageBubbleBackground.resources.getDimensionPixelSize(R.dimen.conversation_bubble_stroke_width), col)
            // The tint is cleared so a tint left over from an earlier filled bind does not
            // recolour the stroked shape.
            messageBubbleBackground.backgroundTintList = null
        } else {
            messageBubbleBackground.setBackgroundResource(
                when {
                    isInbound -> R.drawable.message_filled_incoming
                    else -> R.drawable.message_filled_outgoing
                }
            )

            // The tint colours the whole filled shape with col.
            messageBubbleBackground.backgroundTintList = ColorStateList.valueOf(col)
        }
    }

    /**
     * A null or empty id removes the click listener and shows neutral text. Any other id makes the
     * label open that sender's profile and shows it in the link colour.
     */
    private fun bindOriginalSenderClick(
        senderId: String?,
        contentsBinding: ViewConversationBubbleContentsBinding,
        conversationViewModel: ConversationViewModel,
        message: Message,
    ) {
        if (senderId.isNullOrEmpty()) {
            contentsBinding.tvForwardOriginalPerson.setOnClickListener(null)
            contentsBinding.tvForwardOriginalPerson.setTextColor(ContextCompat.getColor(contentsBinding.root.context, com.solmero.utils.ui.R.color.neutral_1000))
        } else {
            contentsBinding.tvForwardOriginalPerson.setOnClickListener {
                openProfile(conversationViewModel, senderId, message)
            }
            contentsBinding.tvForwardOriginalPerson.setTextColor(ContextCompat.getColor(contentsBinding.root.context, com.solmero.utils.ui.R.color.secondary_500))
        }
    }

    /**
     * Does nothing during multi-select. Otherwise it posts a SingleEvent with the profile info to
     * profileScreenLiveData, so the observer opens the profile once for each tap.
     */
    private fun openProfile(
        model: ConversationViewModel,
        senderId: String,
        message: Message,
    ) {
        if (model.isInMultiSelectMode) return
        val info = ConversationViewModel.Companion.ProfileScreenInfo(
            "$senderId",
            message.rosterOrgId,
            "solmero:entity:account",
            null
        )
        val event = SingleEvent(info)
        model.profileScreenLiveData.value = event
    }

    /**
     * Rebuilds the attachment preview container. It holds at most one preview, and the container
     * is hidden when the binder returns none.
     */
    internal fun attachPreview(
        message: Message,
        messageContents: ViewConversationBubbleContentsBinding,
        binder: ConversationItemViewBinder,
        rootView: View,
    ) {
        messageContents.conversationAttachmentPreview.let {
            // The current previews are handed to the binder's pool first, then the container is
            // emptied, so each bind starts from an empty container.
            binder.poolAttachmentPreviews(it)
            messageContents.conversationAttachmentPreview.removeAllViews()
            val attachmentViews = (
                    binder.getAttachmentPreview(messageContents.root.context, message))?.attachmentPreview

            // A long press on the preview is passed to rootView, so it acts like a long press on
            // the whole row.
            attachmentViews?.setOnLongClickListener { view ->
                performLongClickOn(rootView, view)
            } // long clicks are handled by the rootView

            messageContents.conversationAttachmentPreview.visibility =
                if (attachmentViews == null) View.GONE else View.VISIBLE
            attachmentViews?.let {
                messageContents.conversationAttachmentPreview.addView(it)
            }
        }
    }

    /**
     * Binds every part of one message row. The order below matters, because later helpers
     * overwrite views and styles that earlier ones set.
     */
    fun bindTo(
        rosterEntry: RosterEntry,
        message: Message,
        binder: ConversationItemViewBinder,
        contentsBinding: ViewConversationBubbleContentsBinding,
        conversationViewModel: ConversationViewModel,
        isIncoming: Boolean,
        messageBubbleBackground: ConstraintLayout,
        autoForwardPriorityMessageBanner: AutoForwardPriorityMessageBannerBinding,
        isSelected: Boolean,
        checkMark: ImageView,
        multiSelectBackground: View,
        rootView: View,
        mentionEvent: (MentionMetadata) -> Unit,
        emojiReactions: ComposeView,
        reactionsHandler: ReactionComposables.ReactionsHandler,
        keywordSearchData: KeywordSearchData? = null,
    ) {
        // This is null when the organisation is not found locally, and mentions are then treated
        // as off.
        val mentionsEnabled = conversationViewModel.login.organizationManager.organizations[message.rosterOrgId]?.isMentionsEnabled
        bindBodyAndMeta(
            rosterEntry,
            message,
            contentsBinding,
            conversationViewModel.isInMultiSelectMode,
            binder,
            rootView,
            conversationViewModel.login,
            mentionEvent,
            mentionsEnabled,
            keywordSearchData
        )
        // When the roster itself is the sending user, it is used directly. Otherwise the sender is
        // looked up locally, and the result may be null.
        val senderParticipant = if (rosterEntry is User && rosterEntry.id == message.senderId) {
            rosterEntry
        } else {
            conversationViewModel.login.userManager.getParticipantLocally(message.senderId, message.senderOrgId)
        }
        // A message counts as from a patient only when its sender is a User whose featureService
        // is "patient_messaging".
        val patientMessage =
            senderParticipant is User && "patient_messaging" == senderParticipant.featureService
        bindPriorityBanner(
            rosterEntry,
            message,
            autoForwardPriorityMessageBanner,
            isIncoming,
            messageBubbleBackground,
            patientMessage,
            conversationViewModel.login.userManager
        )

        contentsBinding.forwardVerticalBar.visibility = if (message.isForwarded()) View.VISIBLE else View.GONE

        bindForwardedOriginal(message, contentsBinding, conversationViewModel)

        bindDisplayName(
            message,
            isIncoming,
            contentsBinding,
            rosterEntry,
            patientMessage,
            senderParticipant,
            binder,
            conversationViewModel.login
        )

        AutomatedTestTagger.tagMessage(contentsBinding.root, message)

        bindMessageStatus(isIncoming, binder, contentsBinding, message, rosterEntry)

        // The patient information box is bound through its own binding on each bind, and the
        // binder fills its footer.
        val patientInformationBoxBinding: ViewMessageFromPatientNetworkBinding =
            ViewMessageFromPatientNetworkBinding.bind(contentsBinding.viewMessageFromPatientNetwork.patientInformationBox)
        binder.bindPatientFooter(patientInformationBoxBinding, message)

        // Applies the check mark and highlight for the current multi-select state.
        setSelected(isSelected, message, conversationViewModel, checkMark, multiSelectBackground)

        ReactionComposables.setReactionContent(emojiReactions, conversationViewModel, message, reactionsHandler, isIncoming)
    }

    /**
     * Fills the banner subheader for an auto-forwarded message. A "forwarded from" user takes
     * priority over a "forwarded to" user. If there is neither, a count above zero sets the plural
     * text directly, for example 3 gives the three-recipient form, and a count of zero leaves the
     * subheader unchanged.
     */
    @VisibleForTesting
    fun handleAutoForwardText(
        autoForwardedTo: String?,
        autoForwardedToMultiple: Int,
        autoForwardedFrom: String?,
        autoForwardPriorityMessageBanner: AutoForwardPriorityMessageBannerBinding,
        rosterEntry: RosterEntry,
        userManager: UserManager,
    ) {
        // The user named in the subheader is the "from" user when present, otherwise the "to"
        // user.
        val userId = autoForwardedFrom?.let { autoForwardedFrom } ?: autoForwardedTo
        val resourceId = autoForwardedFrom?.let { R.string.text_auto_forwarded_from_header }
            ?: if (autoForwardedTo != null) {
                R.string.text_auto_forwarding_to_header
            } else {
                if (autoForwardedToMultiple > 0) {
                    autoForwardPriorityMessageBanner.tvPmSubheader.let {
                        it.text = it.context.resources.getQuantityString(
                            R.plurals.auto_forwarded_to_recipient,
                            autoForwardedToMultiple,
                            autoForwardedToMultiple
                        )
                    }
                    return
                } else return
            }
        // By this point userId is non-null, because the case with both values null has already
        // returned. The name is fetched asynchronously, and the setter then writes the resource
        // text into the subheader.
        AutomatedTestTagger.tagAutoforwardBanner(autoForwardPriorityMessageBanner.root, userId)
        userManager.getUserAsync(
            userId!!, rosterEntry.orgId,
            TTAutoForwardUtil.AutoForwardSetterConversation(autoForwardPriorityMessageBanner.tvPmSubheader, resourceId)
        )
    }

    /**
     * Check mark states: GONE outside multi-select, VISIBLE for selectable messages in
     * multi-select, and INVISIBLE for the others, so it keeps its space in the layout. The
     * highlight background simply follows isSelected.
     */
    fun setSelected(
        isSelected: Boolean,
        message: Message?,
        conversationViewModel: ConversationViewModel,
        checkMark: ImageView,
        multiSelectBackground: View,
    ) {
        checkMark.visibility =
            if (conversationViewModel.isInMultiSelectMode && !conversationViewModel.isMultiSelectable(
                    message
                )
            ) View.INVISIBLE else if (conversationViewModel.isInMultiSelectMode && conversationViewModel.isMultiSelectable(
                    message
                )
            ) View.VISIBLE else View.GONE
        if (conversationViewModel.isInMultiSelectMode) {
            // The checked or unchecked image is set only in multi-select mode, where the check
            // mark can be visible.
            checkMark.setImageResource(if (isSelected) R.drawable.ic_checked else R.drawable.ic_unchecked)
        }
        multiSelectBackground.visibility = if (isSelected) View.VISIBLE else View.GONE
        // The "msg_highlighted" description is set only when the highlight shows without a visible
        // check mark, for example a selected row outside multi-select mode.
        multiSelectBackground.contentDescription =
            if (multiSelectBackground.visibility == View.VISIBLE && checkMark.visibility != View.VISIBLE) {
                "msg_highlighted"
            } else {
                null
            }
    }
}
