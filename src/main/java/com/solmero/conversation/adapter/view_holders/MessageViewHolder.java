/*
 * Fills one message row in the group read-status screen. setUp looks up the sender in the local
 * participant cache to get the avatar, the name and the profile-launch target, and falls back to a
 * generic account entry when the sender is not cached. It then appends the role name if the
 * message has one. Last come the body preview, a status line built from the read counts, and the
 * formatted creation time. A null message makes setUp return at once, without touching the views.
 */
package com.solmero.conversation.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.analytics.events.ProfileLaunched;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.group.Participant;
import com.solmero.utils.TTMessagePreviewUtil;
import com.solmero.utils.TTMessageStatusUtil;
import com.solmero.utils.ui.views.TTUtilsForTimes;
import com.solmero.views.AvatarView;

public class MessageViewHolder extends RecyclerView.ViewHolder {

    private AvatarView avatarView;

    private TextView nameView, bodyView, statusView, timestampView;

    public MessageViewHolder(@NonNull View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.group_read_status_message_avatar);
        nameView = itemView.findViewById(R.id.group_read_status_message_user);
        bodyView = itemView.findViewById(R.id.group_read_status_message_body);
        statusView = itemView.findViewById(R.id.group_read_status_message_status);
        timestampView = itemView.findViewById(R.id.group_read_status_message_timestamp);
    }

    public void setUp(Message message) {
        // A null message returns before any view is written, so the row keeps whatever it showed
        // last.
        if (null == message) return;

        // The empty default clears the name text on a reused row when the sender is not in the
        // local cache.
        String senderName = "";
        Participant sender = TT.getInstance().getUserManager()
                .getParticipantLocally(message.getSenderId(), message.getSenderOrgId());

        if (null != sender) {
            senderName = sender.getDisplayName();
            avatarView.setParticipantAvatar(sender);
            avatarView.addLaunchProfileOnClickListener(sender, ProfileLaunched.From.GROUP_READ);
        } else {
            // Sender not in local cache
            avatarView.setNoAvatarAvailable("", "solmero:entity:account", false);
            avatarView.addLaunchProfileOnClickListener(
                    message.getSenderId(),
                    message.getSenderOrgId(),
                    "solmero:entity:account",
                    null,
                    ProfileLaunched.From.GROUP_READ);
        }
        nameView.setText(senderName);

        // Append role display name
        if (message.getRoleMessageMetadata() != null) {
            // Appended after setText so the role name follows the sender name (or follows nothing
            // when the sender is unknown).
            nameView.append(itemView.getContext().getString(R.string.append_role,
                    message.getRoleMessageMetadata().getRoleDisplayName()));
        }

        // Message Body
        TTMessagePreviewUtil.INSTANCE.setMessagePreview(bodyView, message, true);

        // Status
        TTMessageStatusUtil.MessageStatus messageStatus = TTMessageStatusUtil.INSTANCE.getMessageTextAndColor(message.getStatus(), true, true);
        if (messageStatus != null) {
            // The format string gets the read count, the maximum read count and the status text,
            // in that order; for example 3 and 5 with a status text.
            String readCountFractionStatus = itemView
                    .getContext().getString(R.string.message_read_count_fraction_status,
                            message.getReadCount(), message.getReadCountMax(), messageStatus.getStatusText());
            statusView.setText(readCountFractionStatus);
            statusView.setTextColor(messageStatus.getColor());
        }

        // Timestamp
        timestampView.setText(TTUtilsForTimes.getFormattedDateAndTime(itemView.getContext(), message.getCreatedTime()));
    }
}
