/*
 * Draws a message that someone else sent. It adds a sender avatar, its own bubble colour and
 * drawables, and a reply-with-SMS button to the shared conversation item holder. bindTo sets
 * hideAvatar and isRestricted first and then hands off to the superclass. After that it updates
 * the reply button and then the avatar, reading the inherited message and senderParticipant
 * fields. Phone numbers taken from the message body reach the view model's live data only when the
 * button is tapped.
 */
package com.solmero.conversation.adapter.view_holders;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.solmero.R;
import com.solmero.analytics.events.ProfileLaunched;
import com.solmero.conversation.adapter.binder.ConversationItemViewBinder;
import com.solmero.conversation.attachment_preview.logic.MessageBodyPreviewUtil;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.sdk_common.entity.TTUtilsForEntity;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.User;
import com.solmero.utils.TTDrawableUtils;
import com.solmero.utils.ui.livedata.SingleEvent;
import com.solmero.views.AvatarView;

import java.util.List;
import java.util.Set;

public class IncomingConversationItemHolder extends ConversationItemViewHolder {
    /**
     * Copied from the multi-select flag on every bind; while true, the sender avatar stays hidden
     * even in a group conversation.
     */
    private boolean hideAvatar;

    /**
     * Looked up once per holder from the incoming bubble colour resource and returned as the
     * regular message colour.
     */
    private final int messageBoxBackgroundColor;

    private AvatarView avatarView;
    private Button replyWithSmsButton;

    public IncomingConversationItemHolder(View itemView, ConversationItemViewBinder binder, ConversationViewModel conversationViewModel) {
        super(itemView, binder, conversationViewModel);
        messageBoxBackgroundColor = ContextCompat.getColor(itemView.getContext(), R.color.conversation_incoming_message_box_background);
        avatarView = itemView.findViewById(R.id.conversation_item_avatar_view);
        replyWithSmsButton = itemView.findViewById(R.id.reply_with_sms);
    }

    private void bindSenderAvatar(RosterEntry rosterEntry) {
        // Shown only for a real group conversation outside multi-select mode. Visibility is set in
        // both cases so that a recycled row never keeps an avatar from an earlier item.
        boolean isSenderAvatarShown = binder.isRealGroupConversation(rosterEntry) && !hideAvatar;
        avatarView.setVisibility(isSenderAvatarShown ? View.VISIBLE : View.GONE);
        if (isSenderAvatarShown) {
            // The subtype picks the avatar source. "system" uses the roster entry itself.
            // "role_away_notification" from a non-role entry uses the role and its on-duty user.
            // Anything else uses the sender participant. The last binder argument is true unless
            // the entry is a room.
            String typeMessage = message.getSubType();
            if ("system".equals(typeMessage)) {
                binder.bindAvatar(avatarView, rosterEntry, !rosterEntry.isRoom());
            } else if ("role_away_notification".equals(typeMessage) && !rosterEntry.isTypeRole()) {
                bindRoleAvatar();
            } else {
                binder.bindAvatar(avatarView, senderParticipant, !rosterEntry.isRoom());
            }
        }
    }

    /**
     * Does nothing when the sender is not a Role. Otherwise it shows either the first owner's
     * avatar or, with no owners, the role-tag avatar, and a tap opens that same profile. In both
     * cases it then appends the role name line to the display name.
     */
    private void bindRoleAvatar() {
        if (senderParticipant instanceof Role) {
            Role role = (Role) senderParticipant;
            List<User> usersOnDuty = role.getOwners();
            if (usersOnDuty == null || usersOnDuty.isEmpty()) {
                avatarView.setRoleAvatar(role.getRoleTag());
                avatarView.addLaunchProfileOnClickListener(role, ProfileLaunched.From.GROUP);
            } else {
                // Only the first owner is used; with two owners on duty, the one at index 0 is
                // shown and the other is ignored.
                User userOnDuty = usersOnDuty.get(0);
                avatarView.setAvatar(userOnDuty);
                avatarView.addLaunchProfileOnClickListener(userOnDuty, ProfileLaunched.From.GROUP);
            }
            String roleTaggedName = mContext.getString(R.string.append_role_new_line, role.getDisplayName());
            // Uses append rather than setText so the role line follows the sender name already
            // bound into displayNameView.
            displayNameView.append(roleTaggedName);
        }
    }

    private void updateReplyButton(RosterEntry rosterEntry) {
        // Only entries that TTUtilsForEntity.isTigerPage accepts get the button updated; for any
        // other entry the button is left as it is.
        if (TTUtilsForEntity.isTigerPage(rosterEntry)) {
            final List<String> phoneNumbers = MessageBodyPreviewUtil.getPhoneNumbers(message.getBody());
            showPhoneNumberButton(phoneNumbers);
        }
    }

    private void publishPhoneNumbers(List phoneNumbers, View view) {
        // Wrapped in a SingleEvent so an observer handles the number list once. setValue is
        // LiveData's main-thread setter, which fits a click handler.
        conversationViewModel.getTigerPageMessageLiveData().setValue(new SingleEvent<>(phoneNumbers));
    }

    private void showPhoneNumberButton(List<String> phoneNumbers) {
        // An empty list hides the button. The listener is set either way and captures the list
        // from this bind, so a recycled row sends the current message's numbers.
        replyWithSmsButton.setVisibility(phoneNumbers.size() > 0 ? View.VISIBLE : View.GONE);
        replyWithSmsButton.setOnClickListener(view -> {
            publishPhoneNumbers(phoneNumbers, view);
        });
    }

    @Override
    public void bindTo(RosterEntry rosterEntry, Set<String> alteredAttributes, boolean isInMultiSelectMode) {
        // Both flags are set before super.bindTo so the base binding sees this holder's values.
        // The avatar is bound last because the role path appends to the display name the base bind
        // fills in.
        hideAvatar = isInMultiSelectMode;
        isRestricted = true;
        super.bindTo(rosterEntry, alteredAttributes, isInMultiSelectMode);
        updateReplyButton(rosterEntry);

        bindSenderAvatar(rosterEntry);
    }

    @Override
    protected int getRegularMessageColor() {
        return messageBoxBackgroundColor;
    }

    @Override
    protected void setMessageBackground(boolean showBorder, @ColorInt int color) {
        if (showBorder) {
            messageBubbleBackground.setBackgroundResource(R.drawable.message_border_incoming);
            // mutate keeps the stroke change on this view's drawable instead of on state shared by
            // other views loaded from the same resource.
            messageBubbleBackground.getBackground().mutate();
            ((GradientDrawable) messageBubbleBackground.getBackground()).setStroke(bubbleStrokeWidth, color);
        } else {
            messageBubbleBackground.setBackgroundResource(R.drawable.message_filled_incoming);
            TTDrawableUtils.setColor(messageBubbleBackground.getBackground(), color);
        }
    }
}
