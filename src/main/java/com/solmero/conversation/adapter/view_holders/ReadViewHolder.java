/*
 * Fills one member row in the group read-status list from a StatusEvent. The participant is looked
 * up only in the local cache, and its kind picks the details. A User shows patient relation, "you"
 * or title. A Role shows its tag and who is on duty. An uncached participant shows an unknown
 * avatar and no details. Every branch sets the visibility of the views it owns because rows are
 * reused. The status text and colour and then the timestamp are always written last.
 */
package com.solmero.conversation.adapter.view_holders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.analytics.events.ProfileLaunched;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.UserPatientMetadata;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.group.Participant;
import com.solmero.ttandroid.group.StatusEvent;
import com.solmero.ttandroid.roles.RoleTag;
import com.solmero.utils.TTMessageStatusUtil;
import com.solmero.utils.ui.views.TTUtilsForTimes;
import com.solmero.views.AvatarView;

import java.util.List;

public class ReadViewHolder extends RecyclerView.ViewHolder {

    private AvatarView avatarView;

    private TextView nameView, detailsView, readStatusView, readStatusTimestampView, roleTagView;

    public ReadViewHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.group_member_avatar);
        nameView = itemView.findViewById(R.id.group_member_name);
        roleTagView = itemView.findViewById(R.id.group_member_role_tag);
        detailsView = itemView.findViewById(R.id.group_member_details);
        readStatusView = itemView.findViewById(R.id.group_member_read_status);
        readStatusTimestampView = itemView.findViewById(R.id.group_member_read_status_timestamp);
    }

    public void setUp(StatusEvent statusEvent) {
        // Avatar
        Participant participant = TT.getInstance().getUserManager().getParticipantLocally(statusEvent.userId, statusEvent.userOrgId);
        if (participant != null) {
            avatarView.setParticipantAvatar(participant);
            nameView.setText(participant.getDisplayName());
        } else {
            // The name is cleared rather than left alone so a reused row does not show the
            // previous member.
            avatarView.setUnknownUserAvatar(null);
            nameView.setText("");
        }

        // Details/Role Name
        if (participant instanceof User) {
            User user = (User) participant;
            avatarView.addLaunchProfileOnClickListener(participant, ProfileLaunched.From.GROUP_READ);
            // A User never shows a role tag; it is hidden explicitly in case the view last held a
            // Role.
            roleTagView.setVisibility(View.GONE);

            String details = null;
            UserPatientMetadata userPatientMetadata = user.getUserPatientMetadata();
            // With patient metadata, a patient contact shows its relation name and anyone else
            // shows the "you" string. Without metadata the title is shown. An empty result hides
            // the line.
            if (userPatientMetadata != null) {
                if (userPatientMetadata.isPatientContact()) {
                    details = userPatientMetadata.getRelationName();
                } else {
                    details = itemView.getContext().getString(R.string.you);
                }
            } else {
                details = user.getTitle();
            }
            if (TextUtils.isEmpty(details)) {
                detailsView.setVisibility(View.GONE);
            } else {
                detailsView.setVisibility(View.VISIBLE);
                detailsView.setText(details);
                // The colour is reset on each bind because the Role branch may have left an
                // on-duty colour on this reused view.
                detailsView.setTextColor(ContextCompat.getColor(detailsView.getContext(), R.color.roles_user_name_text_color));
            }
        } else if (participant instanceof Role) {
            Role role = (Role) participant;
            avatarView.addLaunchProfileOnClickListener(role, ProfileLaunched.From.GROUP_READ);

            RoleTag roleTag = role.getRoleTag();
            // An empty tag hides the view; otherwise the tag name is shown.
            if (roleTag.isEmpty()) {
                roleTagView.setVisibility(View.GONE);
            } else {
                roleTagView.setVisibility(View.VISIBLE);
                roleTagView.setText(roleTag.getTagName());
            }

            // The details line is always visible for a role, showing either an on-duty user or the
            // no-one-on-duty message.
            detailsView.setVisibility(View.VISIBLE);

            Context context = itemView.getContext();
            List<User> usersOnDuty = role.getOwners();
            // A null owner list is treated the same as an empty one: both show the no-one-on-duty
            // text and colour.
            if (usersOnDuty == null || usersOnDuty.isEmpty()) {
                detailsView.setText(R.string.no_one_is_on_duty);
                detailsView.setTextColor(ContextCompat.getColor(context, R.color.no_one_is_on_duty_text_color));
            } else {
                User userOnDuty = usersOnDuty.get(0);
                // Only the first owner is checked. If it matches the signed-in account's user id,
                // the row reads "you're on duty"; otherwise it names that owner.
                if (userOnDuty.getId().equals(TT.getInstance().getAccountManager().getUserId())) {
                    detailsView.setText(R.string.youre_on_duty);
                    detailsView.setTextColor(ContextCompat.getColor(context, R.color.on_duty_text_color));
                } else {
                    detailsView.setText(context.getString(R.string.on_duty_user, userOnDuty.getDisplayName()));
                    detailsView.setTextColor(ContextCompat.getColor(context, R.color.roles_user_name_text_color));
                }
            }

        } else {
            // With no cached participant, the profile is opened from the event's user and org ids
            // as an account entity.
            avatarView.addLaunchProfileOnClickListener(
                    statusEvent.userId,
                    statusEvent.userOrgId,
                    "solmero:entity:account",
                    null,
                    ProfileLaunched.From.GROUP_READ
            );

            roleTagView.setVisibility(View.GONE);
            detailsView.setVisibility(View.GONE);
        }

        // Status
        TTMessageStatusUtil.MessageStatus messageStatus = TTMessageStatusUtil.INSTANCE.getMessageTextAndColor(statusEvent.status,false,false);
        // A null status clears the text, since rows are reused.
        if (messageStatus != null) {
            readStatusView.setTextColor(messageStatus.getColor());
            readStatusView.setText(messageStatus.getStatusText());
        } else {
            readStatusView.setText("");
        }

        // Timestamp
        readStatusTimestampView.setText(TTUtilsForTimes.getFormattedDateAndTime(itemView.getContext(), statusEvent.timestamp));
    }
}
