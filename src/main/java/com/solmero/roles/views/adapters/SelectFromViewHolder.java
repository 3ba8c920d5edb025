/*
 * Binds one sending-as choice into a row with a radio button, avatar, display name and role tag.
 * The adapter creates a subclass that handles clicks and calls bindTo for each position. bindTo
 * takes the avatar from the row's URL, from its role, or from the signed-in user's name, and shows
 * the role tag only when the role has a non-empty one.
 */
package com.solmero.roles.views.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.sdk_common.entity.AvatarUtils;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.settings.SettingsManager;
import com.solmero.ttandroid.settings.UserSetting;
import com.solmero.views.AvatarView;

import timber.log.Timber;

public abstract class SelectFromViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private RadioButton radioButton;
    protected AvatarView mAvatarView;
    private TextView displayNameView;
    private TextView roleTagView;
    /**
     * Read once when the holder is built, so each row is compared with the account's user id as it
     * was at that moment.
     */
    private final String currentUserId;

    SelectFromViewHolder(View itemView) {
        super(itemView);
        this.radioButton = itemView.findViewById(R.id.select_from_radiobutton);
        this.mAvatarView = itemView.findViewById(R.id.select_from_avatar_view);
        this.displayNameView = itemView.findViewById(R.id.select_from_displayname);
        this.roleTagView = itemView.findViewById(R.id.tagForRoles);

        // The holder itself is the click listener, and onClick is left abstract for the subclass
        // to supply.
        itemView.setOnClickListener(this);
        this.currentUserId = TT.getInstance().getAccountManager().getUserId();
    }

    public void bindTo(SendingAsAdapter.SendingAsData data) {
        this.radioButton.setChecked(data.checked);

        String avatarUrl = data.mAvatarUrl;
        String displayName = data.mDisplayName;
        Role role = data.mRole;

        if(!TextUtils.isEmpty(avatarUrl)) {
            this.mAvatarView.setUrlAvatar(avatarUrl, true);
        } else if (role != null && !data.mToken.equals(currentUserId)) {
            this.mAvatarView.setRoleAvatar(role.getRoleTag());
        } else {
            String name = displayName;
            SettingsManager settingsManager = TT.getInstance().getSettingsManager();

            // If reading the name settings throws, name keeps the display name, so the placeholder
            // avatar still gets a label. For first name Ada and last name Lee, getInitials
            // receives "Ada Lee".
            try {
                String fName = (String) settingsManager.get(UserSetting.FIRST_NAME);
                String lName = (String) settingsManager.get(UserSetting.LAST_NAME);

                name = AvatarUtils.INSTANCE.getInitials(String.format("%s %s", fName, lName));
            } catch (Exception e) {
                Timber.e(e,"Exception when trying to get first and last name for selected role or user");
            }

            this.mAvatarView.setNoAvatarAvailable(name, "solmero:entity:account", false);
        }

        this.displayNameView.setText(displayName);

        if(role != null) {
            if(role.getRoleTag().isEmpty()) {
                this.roleTagView.setVisibility(View.GONE);
            } else {
                this.roleTagView.setVisibility(View.VISIBLE);
                this.roleTagView.setText(role.getRoleTag().getTagName());
            }
        } else {
            this.roleTagView.setVisibility(View.GONE);
        }
    }
}
