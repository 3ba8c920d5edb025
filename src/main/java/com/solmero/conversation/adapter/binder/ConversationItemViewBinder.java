/*
 * Binds the pieces of a conversation message row: avatar, time and TTL label, escalation pill,
 * body text, delivery and read status, forwarded-sender line, patient footer and attachment
 * previews. It holds the conversation view model and one attachment preview pool, and every row it
 * binds shares both. Multi-select mode in the view model turns off link detection in bodies and
 * blocks opening the read-status view. Attachment previews come from the factory, which is given
 * the pool. poolAttachmentPreviews hands a container's preview children back to the pool, and
 * onDestroyView disposes everything the pool holds.
 */
package com.solmero.conversation.adapter.binder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.analytics.events.ProfileLaunched;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreview;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreviewFactory;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreviewPool;
import com.solmero.conversation.attachment_preview.logic.MessageBodyPreviewUtil;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.databinding.ViewMessageFromPatientNetworkBinding;
import com.solmero.sdk_common.EscalationUtils;
import com.solmero.sdk_common.entity.PatientUtils;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.entity.TCEntity;
import com.solmero.ttandroid.group.Participant;
import com.solmero.ttandroid.message.PatientNetworkMessageMetadata;
import com.solmero.ttandroid.message.RoleMessageMetadata;
import com.solmero.ttandroid.message.escalation.EscalationExecution;
import com.solmero.utils.TTMessageStatusUtil;
import com.solmero.utils.ui.livedata.SingleEvent;
import com.solmero.utils.ui.views.TTUtilsForTimes;
import com.solmero.views.AvatarView;

import timber.log.Timber;

/**
 * NOTE: This class is stateful.
 * */
public class ConversationItemViewBinder {

    private final ConversationViewModel conversationViewModel;
    /**
     * Per-binder state: it is passed to the preview factory in getAttachmentPreview, filled by
     * poolPreview, and emptied in onDestroyView.
     */
    private final AttachmentPreviewPool attachmentPool = new AttachmentPreviewPool();

    public ConversationItemViewBinder(@NonNull ConversationViewModel conversationViewModel) {
        this.conversationViewModel = conversationViewModel;
    }

    private void poolPreview(@NonNull AttachmentPreview attachmentPreview) {
        attachmentPool.poolAttachmentPreview(attachmentPreview);
    }

    /**
     * Both branches set the avatar, the indicator and the click listener, so a reused view never
     * keeps the previous sender's profile link. The profile launch is tagged GROUP for real group
     * conversations and FORUM otherwise.
     */
    public void bindAvatar(@NonNull AvatarView avatarView, @Nullable TCEntity sender, boolean isRealGroupConversation) {
        if (sender != null) {
            avatarView.setAvatar(sender);
            AvatarView.Companion.bindIndicator(avatarView, sender);
            avatarView.addLaunchProfileOnClickListener(sender, isRealGroupConversation ? ProfileLaunched.From.GROUP : ProfileLaunched.From.FORUM);
        } else {
            avatarView.setUnknownUserAvatar(null);
            AvatarView.Companion.unbindIndicator(avatarView);
            avatarView.removeLaunchProfileOnClickListener();
        }
    }

    public void bindCreatedTimeAndTTL(@NonNull TextView textView, long messageCreatedTimeMs, long messageExpirationTimeMs) {
        Context context = textView.getContext();
        String createdTime = TTUtilsForTimes.getFormattedTime(context, messageCreatedTimeMs);
        // The TTL label is computed against the current clock, so the text is only correct at bind
        // time and is refreshed only by rebinding.
        String ttl = TTUtilsForTimes.getMessageTTLLabel(context.getResources(), messageExpirationTimeMs, System.currentTimeMillis());
        // Joins the two parts with the a_bullet_b format, for example the formatted creation time
        // on one side and the remaining-lifetime label on the other.
        textView.setText(context.getString(R.string.a_bullet_b, createdTime, ttl));
    }

    public void bindEscalationStatus(TextView escalationStatusTextView, @Nullable EscalationExecution.Status status) {
        EscalationUtils.bindEscalationStatusPill(escalationStatusTextView, status);
    }

    public void bindMessageBody(@NonNull TextView messageBodyView, String messageBody) {
        // Links are made tappable only outside multi-select mode. The mode is read at bind time,
        // so a mode change only shows after the row is rebound.
        final boolean linkifying = !conversationViewModel.isInMultiSelectMode();
        MessageBodyPreviewUtil.setAndLinkifyText(messageBodyView, messageBody, linkifying);
    }

    public void bindMessageStatus(@NonNull TextView messageStatusTextView, Message message, boolean isRealGroupConversation) {
        final TTMessageStatusUtil.MessageStatus messageStatus =
                TTMessageStatusUtil.INSTANCE.getMessageTextAndColor(message.getStatus(), true, isRealGroupConversation);

        if (messageStatus != null) {
            // The status text is clickable only in real group conversations, and is set on every
            // bind so a reused view does not keep the old setting.
            messageStatusTextView.setClickable(isRealGroupConversation);

            String statusText;
            // A read message in a real group shows a count fraction, such as read count 3 out of a
            // maximum of 5, followed by the status text, through the fraction format resource.
            if (isRealGroupConversation && message.isRead()) {
                statusText = messageStatusTextView.getContext().getString(
                        R.string.message_read_count_fraction_status,
                        message.getReadCount(),
                        message.getReadCountMax(),
                        messageStatus.getStatusText()
                );
            } else {
                statusText = messageStatus.getStatusText();
            }

            messageStatusTextView.setText(statusText);
            messageStatusTextView.setTextColor(messageStatus.getColor());
        } else {
            Timber.e("Message status text & color were null, possible error");
            // The text is cleared so a reused view shows no stale status. The text color is left
            // as it was.
            messageStatusTextView.setText(null);
        }

    }

    public void bindOriginalSender(@NonNull TextView vvOriginalSenderName, Message message) {
        if (message.isForwarded()) {
            vvOriginalSenderName.setVisibility(View.VISIBLE);
            final RoleMessageMetadata originalRoleMessageMetadata = message.getOriginalRoleMessageMetadata();
            final boolean messageWasSentUsingRole = originalRoleMessageMetadata != null && !TextUtils.isEmpty(originalRoleMessageMetadata.getRoleDisplayName());
            // The role prefix is used only when the original role metadata exists and its display
            // name is not empty. Otherwise the plain original sender name is shown.
            if (messageWasSentUsingRole) {
                String concat = vvOriginalSenderName.getContext().getString(R.string.role_sender_name, originalRoleMessageMetadata.getRoleDisplayName(), message.getOriginalSenderDisplayName());
                vvOriginalSenderName.setText(concat);
            } else {
                vvOriginalSenderName.setText(message.getOriginalSenderDisplayName());
            }
        } else {
            // The text is hidden and also cleared, so a reused row cannot flash an earlier sender.
            vvOriginalSenderName.setVisibility(View.GONE);
            vvOriginalSenderName.setText(null);
        }
    }

    public void bindPatientFooter(@NonNull ViewMessageFromPatientNetworkBinding footerBinding, @NonNull Message message) {
        PatientNetworkMessageMetadata metadata = message.getPatientNetworkMessageMetadata();
        // The message's own patient network metadata wins, and the original message's metadata is
        // the fallback. The footer shows only for forwarded messages whose metadata has a
        // non-empty group id.
        if (metadata == null) metadata = message.getOriginalPatientNetworkMessageMetadata();
        if (message.isForwarded()
                && metadata != null
                && !metadata.getGroupId().isEmpty()) {
            footerBinding.getRoot().setVisibility(View.VISIBLE);
            PatientFooterBinder.INSTANCE.bind(footerBinding, metadata);
        } else {
            footerBinding.getRoot().setVisibility(View.GONE);
        }
    }

    @Nullable
    public AttachmentPreview getAttachmentPreview(Context context, Message message) {
        // Can return null. The message id, attachment and body are passed along with the shared
        // pool and the view model.
        return AttachmentPreviewFactory.processAttachmentPreview(
                context,
                message.getMessageId(),
                message.getAttachment(),
                message.getBody(),
                attachmentPool,
                conversationViewModel
        );
    }

    @NonNull
    public String getSenderDisplayName(@NonNull Resources resources, @Nullable Participant sender, @Nullable RoleMessageMetadata roleMetaData) {
        // A null sender starts from an empty name. With role metadata, an empty name becomes the
        // role name alone. Otherwise, a sender X with role Y is formatted through role_sender_name
        // as role Y first, then X.
        String finalName = sender != null ? sender.getDisplayName() : "";
        if (roleMetaData != null) {
            if(TextUtils.isEmpty(finalName)) {
                finalName = roleMetaData.getRoleDisplayName();
            } else {
               finalName = resources.getString(R.string.role_sender_name, roleMetaData.getRoleDisplayName(), finalName);
            }
        }
        return finalName;
    }

    /**
     * supportsGroupReadStatus and the profile-launch and status logic above all depend on this
     * check.
     */
    public boolean isRealGroupConversation(@NonNull RosterEntry rosterEntry) {
        // real group conversations are "isGroup" but not "isRole"
        // or NOT a p2p patient, which renders identical to 1:1 but has more metadata
        return rosterEntry.isGroup() && !rosterEntry.isTypeRole() && !PatientUtils.isPatientP2p(rosterEntry);
    }

    public void onDestroyView() {
        // Releases the previews held by the pool. Call this when the hosting view is torn down.
        attachmentPool.disposeAll();
    }

    public void openMessageReadStatus(String messageId, String jidBare) {
        // Does nothing in multi-select mode. Otherwise it tracks analytics by the bare jid, then
        // posts the message id wrapped in a SingleEvent so that observers handle it once.
        if (conversationViewModel.isInMultiSelectMode()) return;
        AnalyticsWrapper.trackGroupReadStatusViewed(jidBare);
        conversationViewModel.getMessageReadStatusLiveData().setValue(new SingleEvent<>(messageId));
    }

    public void poolAttachmentPreviews(ViewGroup messageContainer) {
        int childCount = messageContainer.getChildCount();
        // Only direct children are examined, and only AttachmentPreview instances among them are
        // pooled. Other children are skipped.
        for (int index = 0; index < childCount; index++) {
            View child = messageContainer.getChildAt(index);
            if (child instanceof AttachmentPreview) {
                poolPreview(((AttachmentPreview) child));
            }
        }
    }

    /**
     * Rooms are excluded even when they otherwise count as real group conversations.
     */
    public boolean supportsGroupReadStatus(@NonNull RosterEntry rosterEntry) {
        // real group conversations are "isGroup" but not "isRole"
        // or NOT a p2p patient, which renders identical to 1:1 but has more metadata
        return isRealGroupConversation(rosterEntry) && !rosterEntry.isRoom();
    }
}
