/*
 * Renders one message row of a conversation list: its body, attachment preview, timestamp, role
 * tags, colored banner, forward details, sender name, read status and multi-select marks.
 * setMessage must be called before bindTo, because every bind step reads the message field. bindTo
 * stores the roster entry and works out whether this is a group conversation. It then runs
 * bindMessageContent first, because that step computes senderParticipant, isPatientMessaging,
 * isPriority and the auto-forward fields that bindBanner and bindSenderName read later. Rendering
 * details are handed to ConversationItemViewBinder, while the shared ConversationViewModel
 * supplies multi-select state and receives profile-open events.
 */
package com.solmero.conversation.adapter.view_holders;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.analytics.events.ProfileLaunched;
import com.solmero.conversation.adapter.binder.ConversationItemViewBinder;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreview;
import com.solmero.conversation.attachment_preview.logic.MessageBodyPreviewUtil;
import com.solmero.conversation.dialog.DialogFactory;
import com.solmero.conversation.dialog.MessageOptionAlertDialog;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.databinding.ViewConversationBubbleContentsBinding;
import com.solmero.databinding.ViewMessageFromPatientNetworkBinding;
import com.solmero.sdk_common.entity.PatientUtils;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.UserPatientMetadata;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.group.Participant;
import com.solmero.ttandroid.message.PatientNetworkMessageMetadata;
import com.solmero.ttandroid.message.RoleMessageMetadata;
import com.solmero.ttandroid.roles.RoleTag;
import com.solmero.utils.AutomatedTestTagger;
import com.solmero.utils.ConversationItemUtils;
import com.solmero.utils.TTAutoForwardUtil;
import com.solmero.utils.TTDrawableUtils;
import com.solmero.utils.ui.livedata.SingleEvent;
import com.solmero.utils.ui.views.TTUtilsForTimes;
import com.solmero.utils.ui.views.TTViewUtils;
import com.solmero.utils.ui.views.SolmeRoFontProvider;

import java.util.Set;

/**
 * Abstract base holder for incoming and outgoing message rows. Subclasses supply the bubble
 * background through setMessageBackground and the default bubble color through
 * getRegularMessageColor. Long presses on the row, and on any attachment preview, all go to
 * onLongClick.
 */
public abstract class ConversationItemViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, MessageHolder {
    /**
     * Colors are resolved once per holder in the constructor, so binding a recycled row does no
     * resource lookups.
     */
    private final int forwardDisplayNameColor;
    private final int autoMessageNameColor;
    private final int roleAwayNameColor;
    private final int pmBannerColor;
    private final int autoForwardIncomingColor;
    private final int autoForwardOutgoingColor;
    private final int patientOptColor;
    private final int scheduledBannerColor;
    private final int patientBubbleColor;

    protected final Context mContext;

    private final ViewConversationBubbleContentsBinding contentsBinding;

    /**
     * Can be null when the layout has no date_bang view, which is why hideDateBang checks it.
     */
    private TextView dateBangView;
    protected View preview;
    protected ConversationViewModel conversationViewModel;
    /**
     * Assigned by setMessage, and it must be set before bindTo runs.
     */
    protected Message message;
    ConversationItemViewBinder binder;
    /**
     * Set on every bind in bindMessageContent, either by reusing the roster entry or by a local
     * lookup by sender and organization id.
     */
    @Nullable
    Participant senderParticipant;
    TextView displayNameView;
    private TextView forwardedTagNameView;
    private TextView subTypeView;
    private TextView messageBoxStatusView;
    /**
     * This and the other per-message flags below are recomputed on every bindTo, so stale values
     * from a recycled row are overwritten.
     */
    private boolean isGroupConversation;
    protected RosterEntry mRosterEntry;
    private ViewGroup attachmentPreviewContainer;
    private TextView forwardOriginalPersonView;
    private LinearLayout pmBanner;
    private boolean isPriority;
    private boolean isAutoForwarded;
    private String autoForwardedTo;
    private String autoForwardedFrom;
    private TextView pmHeaderView;
    private TextView pmSubheaderView;
    private boolean isPatientMessaging;
    private final ViewMessageFromPatientNetworkBinding patientNetworkBinding;
    private ImageView selectionCheckView;
    private View selectionOverlay;
    /**
     * Package-private so subclasses can draw the bubble outline with a width taken from resources.
     */
    final int bubbleStrokeWidth;
    /**
     * Never assigned in this class. When true, the status view is hidden, no message counts as the
     * user's own for name display, and the auto-forward banner uses the incoming color.
     */
    boolean isRestricted;

    View messageBubbleBackground;

    ConversationItemViewHolder(View itemView, ConversationItemViewBinder binder,
                               ConversationViewModel conversationViewModel) {
        super(itemView);
        mContext = itemView.getContext();
        bubbleStrokeWidth = itemView.getResources().getDimensionPixelSize(R.dimen.conversation_bubble_stroke_width);
        forwardDisplayNameColor = ContextCompat.getColor(mContext, R.color.conversation_forward_display_name_text_color);
        autoMessageNameColor = ContextCompat.getColor(mContext, R.color.conversation_auto_message_display_name_text_color);
        roleAwayNameColor = ContextCompat.getColor(mContext, R.color.role_conversation_away_auto_message_display_name_text_color);
        pmBannerColor = ContextCompat.getColor(mContext, R.color.pm_banner_color);
        autoForwardIncomingColor = ContextCompat.getColor(mContext, R.color.auto_forward_incoming_banner_color);
        autoForwardOutgoingColor = ContextCompat.getColor(mContext, R.color.auto_forward_outgoing_banner_color);
        patientOptColor = ContextCompat.getColor(mContext, R.color.patient_opt);
        scheduledBannerColor = ContextCompat.getColor(mContext, R.color.scheduled_message_banner_color);
        patientBubbleColor = ContextCompat.getColor(mContext, R.color.patient_message_bubble);

        // The bubble's inner views come from this binding, while the banner, date, selection and
        // patient-network footer views are looked up on itemView directly.
        contentsBinding = ViewConversationBubbleContentsBinding.bind(itemView.findViewById(R.id.message_contents));

        messageBubbleBackground = itemView.findViewById(R.id.message_bubble_background);
        dateBangView = itemView.findViewById(R.id.date_bang);
        displayNameView = contentsBinding.tvDisplayName;
        subTypeView = contentsBinding.subType;
        forwardedTagNameView = contentsBinding.tvFrwdOriginalTagName;
        messageBoxStatusView = contentsBinding.conversationItemMessageBoxStatus;
        // Android's setOnClickListener also makes the view clickable, so clickable is reset to
        // false on the next line while the listener stays attached.
        messageBoxStatusView.setOnClickListener(this::onStatusClick);
        messageBoxStatusView.setClickable(false);
        attachmentPreviewContainer = contentsBinding.conversationAttachmentPreview;
        forwardOriginalPersonView = contentsBinding.tvForwardOriginalPerson;
        pmBanner = itemView.findViewById(R.id.ll_pm_banner);
        pmHeaderView = itemView.findViewById(R.id.tv_pm_header);
        pmSubheaderView = itemView.findViewById(R.id.tv_pm_subheader);
        // The patient-network footer has its own binding and is filled by binder.bindPatientFooter
        // at the end of bindTo.
        patientNetworkBinding = ViewMessageFromPatientNetworkBinding.bind(itemView.findViewById(R.id.patientNetworkBinding));
        selectionCheckView = itemView.findViewById(R.id.selectionOverlay);
        selectionOverlay = itemView.findViewById(R.id.v_selection_gradient_overlay);

        this.conversationViewModel = conversationViewModel;
        this.binder = binder;

        // The same handler is attached to each attachment preview in bindAttachmentPreview, so a
        // long press on a preview opens the same options dialog.
        itemView.setOnLongClickListener(this::onLongClick);
    }

    /**
     * The three name styles differ only in typeface and color; automated and role-away messages
     * are italic, while forwarded and group sender names are bold.
     */
    private void applyAutomatedNameStyle() {
        SolmeRoFontProvider.INSTANCE.setTypeFace(displayNameView, Typeface.ITALIC);
        displayNameView.setTextColor(autoMessageNameColor);
    }

    private void applyForwardNameStyle() {
        SolmeRoFontProvider.INSTANCE.setTypeFace(displayNameView, Typeface.BOLD);
        displayNameView.setTextColor(forwardDisplayNameColor);
    }

    private void applyRoleAwayNameStyle() {
        SolmeRoFontProvider.INSTANCE.setTypeFace(displayNameView, Typeface.ITALIC);
        displayNameView.setTextColor(roleAwayNameColor);
    }

    /**
     * Returns null when the binder supplied no preview, and bindMessageContent then hides the
     * preview container.
     */
    private View bindAttachmentPreview(AttachmentPreview attachmentPreview) {
        if (attachmentPreview != null) {
            View attachmentPreviewView = attachmentPreview.getAttachmentPreview();
            attachmentPreviewView.setOnLongClickListener(this::onLongClick);
            return attachmentPreviewView;
        }
        return null;
    }

    /**
     * Depending on the Sub Type which contains meta information for the display we need to take certain actions
     *
     */
    private void bindSenderName() {
        // The switch below runs first; every case except user_away_notification returns early, so
        // the participant-based name logic only runs for other or empty subtypes.
        RoleMessageMetadata roleMessageMetadata = message.getRoleMessageMetadata();
        boolean hasRoleMetadata = roleMessageMetadata != null;

        // A restricted view treats every message as coming from someone else, so sender names are
        // shown even for messages sent by this user.
        boolean isUserMessage = !isRestricted && message.isSentByMe();
        // Reset first, because only user_away_notification turns the subtype header back on for a
        // recycled row.
        subTypeView.setVisibility(View.GONE);

        String subType = message.getSubType();
        if (!TextUtils.isEmpty(subType)) {
            switch (subType) {
                case "empty_role_notification":
                    //Intentional fall through
                case "dnd_af_notification":
                    showNameView();
                    applyAutomatedNameStyle();
                    setNameText(mContext.getString(R.string.automated_message_colon));
                    return;
                case "schedule_message":
                    //Intentional Fall Through
                case "appointment":
                    //Intentional Fall Through
                case "sms_optin_notification":
                    //Intentional fall through
                case "sms_optout_notification":
                    // Scheduled, appointment and SMS opt-in/out messages show no sender name;
                    // their label comes from the banner set in bindBanner.
                    displayNameView.setVisibility(View.GONE);
                    return;
                case "system":
                    showNameView();
                    // System messages are named after the conversation's roster entry, not the
                    // sender.
                    setNameText(mRosterEntry.getDisplayName());
                    return;
                case "role_away_notification":
                    showNameView();
                    applyRoleAwayNameStyle();
                    setNameText(mContext.getString(R.string.role_automated_message));
                    return;
                case "user_away_notification":
                    subTypeView.setVisibility(View.VISIBLE);
                    subTypeView.setText(R.string.away_message_header);

                    Drawable drawable = ContextCompat.getDrawable(subTypeView.getContext(), R.drawable.ic_round_dnd);
                    // The icon is sized to the text size in pixels, so 42px text gives a 42x42
                    // icon. setCompoundDrawables does not apply intrinsic bounds, so setBounds is
                    // needed or the drawable would not show.
                    int size = (int) subTypeView.getTextSize();
                    drawable.setBounds(0, 0, size, size);
                    subTypeView.setCompoundDrawables(drawable, null, null, null);

                    // do not return, keep going for username display
                    break;
            }
        }

        String senderDisplayName;
        // isPatientMessaging is only true when senderParticipant is a User (see
        // bindMessageContent), so the cast here holds.
        if (isPatientMessaging) {
            showNameView();
            UserPatientMetadata userPatientMetadata = ((User) senderParticipant).getUserPatientMetadata();
            if (userPatientMetadata != null) {
                senderDisplayName = senderParticipant.getDisplayName();
                boolean isPatient = userPatientMetadata.isPatientContact();
                String relationToPatient = userPatientMetadata.getRelationName();
                // The name is combined with the relation to the patient, and isPatient is passed
                // so the helper can tell the patient apart from other contacts.
                setNameText(PatientUtils.getDisplayNameWithRelationString(mContext, senderDisplayName, relationToPatient, isPatient));
                applyForwardNameStyle();
            }
        } else if ((isGroupConversation && !isUserMessage) || hasRoleMetadata || (message.isForwarded() && !isUserMessage)) {
            showNameView();
            // For the user's own messages no participant is passed, so the binder gets only the
            // role metadata to build the name from.
            final Participant participant = isUserMessage ? null : senderParticipant;

            senderDisplayName = binder.getSenderDisplayName(itemView.getResources(), participant, message.getRoleMessageMetadata());
            setNameText(senderDisplayName);
            applyForwardNameStyle();

        } else {
            hideNameView();
        }
    }

    private void bindMessageStatus() {
        // Restricted rows never show delivery or read status.
        if (isRestricted) {
            messageBoxStatusView.setVisibility(View.GONE);
        } else {
            // The binder decides from the roster entry whether group read receipts apply, which
            // affects how it fills the status view.
            boolean isGroupChatWithRole = isGroupReadStatusSupported();
            binder.bindMessageStatus(messageBoxStatusView, message, isGroupChatWithRole);
        }
    }

    /**
     * A forwarded message has 2 players - the original person and the one that forwarded it to you
     * <p>
     * This method handles displaying the "Original Sender".
     */
    private void bindForwardedOriginal() {
        // When the message is forwarded, a role label is preferred. Next comes a patient-network
        // name, and the original sender's plain display name is the last choice.
        if (message.isForwarded()) {
            forwardOriginalPersonView.setVisibility(View.VISIBLE);

            RoleMessageMetadata roleMessageMetadata = message.getOriginalRoleMessageMetadata();
            // A role needs metadata and a non-empty display name; an empty role name falls through
            // to the non-role branch.
            boolean isRole = roleMessageMetadata != null && !TextUtils.isEmpty(roleMessageMetadata.getRoleDisplayName());
            if (isRole) {
                forwardOriginalPersonView.setText(mContext.getString(R.string.text_cc_forwarded_by_role, roleMessageMetadata.getRoleDisplayName(), message.getOriginalSenderDisplayName()));
                bindOriginalSenderClick(message.getOriginalSenderId());
            } else {
                // This message's own patient-network metadata is tried first, then the metadata of
                // the original message.
                PatientNetworkMessageMetadata metadata = message.getPatientNetworkMessageMetadata();
                if (metadata == null) {
                    metadata = message.getOriginalPatientNetworkMessageMetadata();
                }
                String patientDisplayName = PatientUtils.getDisplayNameFromPatientNetworkMetadata(mContext, metadata, message);
                // Both the metadata and a resolved name are needed. If either is missing, the
                // original sender's name is shown and stays clickable.
                boolean isPatientNetworkForward = metadata != null && patientDisplayName != null;

                forwardOriginalPersonView.setText(!isPatientNetworkForward ? message.getOriginalSenderDisplayName() : patientDisplayName);
                // Patient-network forwards get no profile link, so the name is drawn in the gray
                // non-link color.
                bindOriginalSenderClick(isPatientNetworkForward ? null : message.getOriginalSenderId());
            }
        } else {
            // Text and click handler are cleared too, so a recycled row does not keep a previous
            // message's link.
            forwardOriginalPersonView.setVisibility(View.GONE);
            forwardOriginalPersonView.setText(null);
            bindOriginalSenderClick(null);
        }
    }

    @Override
    public Message getMessage() {
        return message;
    }

    @Override
    public void hideDateBang() {
        if (dateBangView != null) {
            dateBangView.setVisibility(View.GONE);
        }
    }

    /**
     * isEmphasized is true when a banner such as priority, patient network or SMS opt-in/out gives
     * the bubble its color; otherwise color is the plain bubble color.
     */
    protected abstract void setMessageBackground(boolean isEmphasized, @ColorInt int color);

    private void openReadStatus(RosterEntry rosterEntry, String messageId) {
        // The read-status screen is opened in the organization of the current conversation's
        // roster entry.
        binder.openMessageReadStatus(messageId, rosterEntry.getOrgId());
    }

    @Override
    public boolean onLongClick(View v) {
        // No message options while multi-selecting or for messages that are not selectable
        if (conversationViewModel.isInMultiSelectMode()) {
            return false;
        }
        // Only subtypes the view model marks as selectable get an options dialog; the dialog type
        // follows whether the message is the user's own.
        if (ConversationViewModel.Companion.isSelectableSubType(message.getSubType())) {
            MessageOptionAlertDialog dialog = DialogFactory.getDialog(message.isMine() ? DialogFactory.TYPE_OUTGOING : DialogFactory.TYPE_INCOMING, v, mRosterEntry, message, conversationViewModel);
            if (dialog != null) {
                dialog.showDialog();
                // Returning true consumes the long press, so no other long-click handling runs
                // after the dialog opens.
                return true;
            }
        }
        // False when the subtype is not selectable or the factory returned no dialog, which leaves
        // the event unconsumed.
        return false;
    }

    /**
     * Binds the message body, attachment preview, timestamps and role tags from the message
     * and roster entry.
     */
    private void bindMessageContent() {
        // Only a priority value of exactly 1 counts as priority.
        isPriority = message.getPriority() == 1;
        // If it's one to one chat and the sender is the one we chat with, reuse it to avoid
        // an unnecessary lookup.
        if (mRosterEntry instanceof User && mRosterEntry.getId().equals(message.getSenderId())) {
            senderParticipant = (User) mRosterEntry;
        } else {
            senderParticipant = TT.getInstance().getUserManager().getParticipantLocally(message.getSenderId(), message.getSenderOrgId());
        }
        // Patient messaging is detected from the sender's feature service, so a non-User
        // participant or a lookup with no result is never treated as patient messaging.
        isPatientMessaging = senderParticipant instanceof User
                && "patient_messaging".equals(((User) senderParticipant).getFeatureService());
        // The auto-forward direction is parsed from the message metadata JSON; a message counts as
        // auto-forwarded when either the from or the to side is present.
        TTAutoForwardUtil.AutoForwardMetadataParser parser = new TTAutoForwardUtil.AutoForwardMetadataParser(message.getMessageMetadataJson());
        autoForwardedTo = parser.getAutoForwardedTo();
        autoForwardedFrom = parser.getAutoForwardedFrom();
        isAutoForwarded = (autoForwardedFrom != null || autoForwardedTo != null);

        MessageBodyPreviewUtil.setAndLinkifyText(contentsBinding.tvMsgBody, message.getBody(), !conversationViewModel.isInMultiSelectMode());

        // Checked after the text is set, so an empty body hides the text view and the row shows
        // only its preview or banner.
        showIfNotEmpty(contentsBinding.tvMsgBody);

        // The container's current previews are handed to the binder's pool before the container is
        // emptied, so a recycled row does not keep showing the previous message's attachment.
        binder.poolAttachmentPreviews(attachmentPreviewContainer);
        attachmentPreviewContainer.removeAllViews();

        AttachmentPreview attachmentPreviewHolder = binder.getAttachmentPreview(mContext, message);
        preview = bindAttachmentPreview(attachmentPreviewHolder);
        if (preview != null) {
            attachmentPreviewContainer.setVisibility(View.VISIBLE);
            attachmentPreviewContainer.addView(preview);
        } else {
            attachmentPreviewContainer.setVisibility(View.GONE);
        }
        // Both the creation time and the expiry time go to the binder, which renders the timestamp
        // together with time-to-live information.
        binder.bindCreatedTimeAndTTL(contentsBinding.conversationItemTimeStamp, message.getCreatedTime(), message.getExpiresAtTime());

        contentsBinding.forwardedTextView.setVisibility(message.isForwarded() ? View.VISIBLE : View.GONE);
        if (message.isForwarded()) {
            // The label depends on whether this user did the forwarding.
            contentsBinding.forwardedTextView.setText(message.isSentByMe() ? R.string.you_forwarded : R.string.forwarded);
        }

        //Display Role display name
        if (isGroupConversation || message.isForwarded()) {
            RoleMessageMetadata roleMessageMetadata = message.getRoleMessageMetadata();
            if (roleMessageMetadata != null && roleMessageMetadata.getRoleTag() != null && !roleMessageMetadata.getRoleTag().isEmpty()) {
                RoleTag roleTag = roleMessageMetadata.getRoleTag();
                // This typeface can be overridden later, because bindSenderName runs after this
                // method and its name styles set the typeface again.
                SolmeRoFontProvider.INSTANCE.setTypeFace(displayNameView, Typeface.ITALIC);
                contentsBinding.tvTagName.setText(roleTag.getTagName());
                contentsBinding.tvTagName.setVisibility(View.VISIBLE);
            } else {
                contentsBinding.tvTagName.setVisibility(View.GONE);
                SolmeRoFontProvider.INSTANCE.setTypeFace(displayNameView, Typeface.BOLD);
            }

            //Display Original Role Display Name
            roleMessageMetadata = message.getOriginalRoleMessageMetadata();
            if (roleMessageMetadata != null) {
                RoleTag roleTag = roleMessageMetadata.getRoleTag();
                if (roleTag != null && !roleTag.isEmpty()) {
                    forwardedTagNameView.setText(roleTag.getTagName());
                    forwardedTagNameView.setVisibility(View.VISIBLE);
                } else {
                    forwardedTagNameView.setVisibility(View.GONE);
                }
            } else {
                forwardedTagNameView.setVisibility(View.GONE);
            }
        } else {
            contentsBinding.tvTagName.setVisibility(View.GONE);
            forwardedTagNameView.setVisibility(View.GONE);
        }

        // bindTo calls bindForwardBar after this method, and for forwarded messages
        // bindForwardedOriginal then overwrites this view's text and click handling.
        binder.bindOriginalSender(forwardOriginalPersonView, message);
    }

    private void hideBanner() {
        pmBanner.setVisibility(View.GONE);
        // Patient-messaging rows keep their patient bubble color even without a banner; other rows
        // use the subclass's regular color.
        setMessageBackground(false, isPatientMessaging ? patientBubbleColor : getRegularMessageColor());
    }

    /**
     * Banner choice goes in a fixed order: a forward carrying patient-network metadata, then
     * priority, then subtype, then auto-forward, then no banner. For example, a priority message
     * whose subtype is appointment shows the priority banner.
     */
    private void bindBanner() {
        String subType = message.getSubType();
        if (message.isForwarded() && (message.getPatientNetworkMessageMetadata() != null ||
                message.getOriginalPatientNetworkMessageMetadata() != null)) {
            pmBanner.setVisibility(View.VISIBLE);
            pmSubheaderView.setVisibility(View.GONE);
            bindBannerText(mContext.getString(R.string.from_patient_network), false);
            int accentColor = ContextCompat.getColor(itemView.getContext(),
                    com.solmero.utils.ui.R.color.patient_network_primary);
            TTDrawableUtils.setColor(pmBanner.getBackground(), accentColor);
            // The same accent color fills both the banner and the emphasized bubble.
            setMessageBackground(true, accentColor);
        } else if (isPriority) {
            AutomatedTestTagger.tagPriorityBanner(pmBanner);
            pmBanner.setVisibility(View.VISIBLE);
            bindBannerText(mContext.getString(R.string.priority_message), true);
            TTDrawableUtils.setColor(pmBanner.getBackground(), pmBannerColor);
            setMessageBackground(true, pmBannerColor);

            // A priority message that was also auto-forwarded shows the forwarding note as a
            // subheader under the priority header.
            if (isAutoForwarded) {
                pmSubheaderView.setVisibility(View.VISIBLE);
                bindAutoForwardSubheader();
            } else {
                pmSubheaderView.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(subType)) {
            switch (subType) {
                case "appointment":
                    // Intentional Fall Through
                case "schedule_message":
                    pmBanner.setVisibility(View.VISIBLE);
                    String headerText;
                    // Both subtypes share the scheduled-banner color and differ only in the header
                    // text.
                    if (subType.equals("schedule_message")) {
                        headerText = mContext.getString(R.string.scheduled_message);
                    } else {
                        headerText = mContext.getString(R.string.automated_message);
                    }
                    bindBannerText(headerText, true);
                    TTDrawableUtils.setColor(pmBanner.getBackground(), scheduledBannerColor);
                    // The header text color is set here and in no other branch of this method.
                    pmHeaderView.setTextColor(ContextCompat.getColor(itemView.getContext(),
                            com.solmero.utils.ui.R.color.patient_network_primary));
                    pmSubheaderView.setVisibility(View.GONE);
                    break;
                case "sms_optin_notification":
                    //Intentional fall through
                case "sms_optout_notification":
                    pmBanner.setVisibility(View.VISIBLE);
                    // The header wording depends on the direction of the opt change, and both
                    // directions use the same color for banner and bubble.
                    bindBannerText(subType.equals("sms_optin_notification") ? mContext.getString(R.string.patient_opted_back_in) : mContext.getString(R.string.patient_opted_out_via_sms), true);
                    TTDrawableUtils.setColor(pmBanner.getBackground(), patientOptColor);
                    setMessageBackground(true, patientOptColor);
                    pmSubheaderView.setVisibility(View.GONE);
                    break;
                // Any other subtype gets no banner, even if the message was auto-forwarded.
                default:
                    hideBanner();
                    break;
            }
        } else if (isAutoForwarded) {
            // Auto-forward without priority shows only the subheader; the header is hidden.
            pmHeaderView.setVisibility(View.GONE);
            pmSubheaderView.setVisibility(View.VISIBLE);
            bindAutoForwardSubheader();
            pmBanner.setVisibility(View.VISIBLE);
            // The banner color depends on isRestricted, not on who sent the message.
            TTDrawableUtils.setColor(pmBanner.getBackground(), isRestricted ? autoForwardIncomingColor : autoForwardOutgoingColor);
            // The bubble is not emphasized here, so only the banner is colored.
            setMessageBackground(false, getRegularMessageColor());
        } else {
            hideBanner();
        }
    }

    private void bindAutoForwardSubheader() {
        // The from side takes precedence when both are set. Callers only reach this method when
        // isAutoForwarded is true, so at least one side is non-null.
        int autoForwardedResId = 0;
        String autoForwardedId = null;
        if (autoForwardedFrom != null) {
            autoForwardedResId = R.string.text_auto_forwarded_from_header;
            autoForwardedId = autoForwardedFrom;
        } else if (autoForwardedTo != null) {
            autoForwardedResId = R.string.text_auto_forwarding_to_header;
            autoForwardedId = autoForwardedTo;
        }
        AutomatedTestTagger.tagAutoforwardBanner(pmBanner, autoForwardedId);
        // The user is looked up by id in the conversation's organization. The callback fills the
        // subheader with the chosen string once the user is available, so the text can appear
        // after the row has been drawn.
        TT.getInstance().getUserManager().getUserAsync(autoForwardedId, mRosterEntry.getOrgId(),
                new TTAutoForwardUtil.AutoForwardSetterConversation(pmSubheaderView, autoForwardedResId));
    }

    private void onStatusClick(View view) {
        openReadStatus(mRosterEntry, message.getMessageId());
    }

    private void bindBannerText(@Nullable String text, boolean allCaps) {
        // Every caller except the auto-forward branch sets the header this way, so its text and
        // visibility both follow the given string.
        TTViewUtils.bindOrHideIfEmpty(pmHeaderView, text);
        pmHeaderView.setAllCaps(allCaps);
    }

    private void bindOriginalSenderClick(@Nullable String originalSender) {
        // A null or empty id gives a gray name with no click handler; any other id gives a
        // link-colored name that opens that profile.
        if (TextUtils.isEmpty(originalSender)) {
            forwardOriginalPersonView.setOnClickListener(null);
            forwardOriginalPersonView.setTextColor(ContextCompat.getColor(mContext, com.solmero.utils.ui.R.color.new_title_gray));
        } else {
            forwardOriginalPersonView.setOnClickListener(view -> onForwardNameClick(originalSender, view));
            forwardOriginalPersonView.setTextColor(ContextCompat.getColor(mContext, com.solmero.utils.ui.R.color.links_color));
        }
    }


    private void onForwardNameClick(String senderId, View view) {
        // Taps are ignored during multi-select so that selecting rows does not open profiles.
        if (conversationViewModel.isInMultiSelectMode()) {
            return;
        }
        // The profile is opened in the roster organization of the message, marked as launched from
        // a forward display name.
        ConversationViewModel.Companion.ProfileScreenInfo info = new ConversationViewModel.Companion.ProfileScreenInfo(senderId, message.getRosterOrganizationId(), "solmero:entity:account", null, ProfileLaunched.From.FORWARD_DISPLAY_NAME);
        // Wrapped in a SingleEvent so the observer handles each tap once. setValue requires the
        // main thread, which is where click handlers run.
        conversationViewModel.getProfileScreenLiveData().setValue(new SingleEvent<>(info));
    }

    @ColorInt
    protected abstract int getRegularMessageColor();

    /**
     * An empty name leaves the view visible with an underline placeholder drawable at its end; a
     * non-empty name clears that drawable.
     */
    private void setNameText(CharSequence name) {
        displayNameView.setText(name);
        if (!TextUtils.isEmpty(name)) {
            displayNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable display_name_underline = ContextCompat.getDrawable(mContext, R.drawable.layout_empty_name);
            displayNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, display_name_underline, null);
        }
    }

    private void showNameView() {
        displayNameView.setVisibility(View.VISIBLE);
    }

    private void hideNameView() {
        displayNameView.setVisibility(View.GONE);
    }

    private boolean isGroupReadStatusSupported() {
        return binder.supportsGroupReadStatus(mRosterEntry);
    }

    @Override
    public void setDateBang() {
        // The date header is built from the message's creation time; hideDateBang undoes it for
        // rows that share a date with a neighbor.
        TTUtilsForTimes.setBangDateOnTextView(dateBangView, getMessage().getCreatedTime());
    }

    private void showIfNotEmpty(TextView view) {
        if (TextUtils.isEmpty(view.getText())) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bind order matters. Content first fills the sender and flag fields; banner and forward bar
     * then use them; the sender name comes after the role-tag typeface so its style wins. Status
     * and the patient footer come last.
     */
    public void bindTo(RosterEntry rosterEntry, Set<String> messageProtocolInfoItems, boolean isInMultiSelectMode) {
        mRosterEntry = rosterEntry;
        isGroupConversation = binder.isRealGroupConversation(rosterEntry);

        bindMessageContent();
        bindBanner();
        bindForwardBar();

        bindSenderName();

        // Message-view handling receives the protocol info items passed in for this bind.
        ConversationItemUtils.INSTANCE.handleMessageViewEvent(message, mRosterEntry, messageProtocolInfoItems);

        AutomatedTestTagger.tagMessage(itemView, message);

        // Status binding uses mRosterEntry, so it must come after the roster entry is stored at
        // the top of this method.
        bindMessageStatus();
        binder.bindPatientFooter(patientNetworkBinding, message);
    }

    private void bindForwardBar() {
        // The vertical bar marks forwarded messages; the original sender's details are then bound
        // below it.
        contentsBinding.forwardVerticalBar.setVisibility(message.isForwarded() ? View.VISIBLE : View.GONE);
        bindForwardedOriginal();
    }

    @Override
    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * The checkbox has three states: visible for selectable messages in multi-select, invisible
     * but still taking space for unselectable ones so rows stay aligned, and gone outside
     * multi-select. The check image is only updated in multi-select, and the overlay shows only
     * for a selected row in that mode.
     */
    public void setSelected(boolean selected, Message message) {
        boolean disableCheckbox = conversationViewModel.isInMultiSelectMode() && !conversationViewModel.isMultiSelectable(message);
        boolean enableCheckbox = conversationViewModel.isInMultiSelectMode() && conversationViewModel.isMultiSelectable(message);
        if (disableCheckbox) {
            selectionCheckView.setVisibility(View.INVISIBLE);
        } else if (enableCheckbox) {
            selectionCheckView.setVisibility(View.VISIBLE);
        } else {
            selectionCheckView.setVisibility(View.GONE);
        }
        if (conversationViewModel.isInMultiSelectMode()) {
            selectionCheckView.setImageResource(selected ? R.drawable.ic_checked : R.drawable.ic_unchecked);
        }
        selectionOverlay.setVisibility(conversationViewModel.isInMultiSelectMode() && selected ? View.VISIBLE : View.GONE);
    }
}
