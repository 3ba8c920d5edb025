/*
 * Binds a card that shows the roles the user is on duty for, and registers itself as the card's
 * click listener, leaving onClick to subclasses. With one role it shows that role's name, plus an
 * away indicator when the role has an away status. With several roles it shows a count and hides
 * the indicator. A new badge is shown and animated in while the saved role_ownership_changed flag
 * is true, which is also its default.
 */
package com.solmero.inbox.adapters.holders;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.sdk_common.entity.RoleAssignmentGroup;
import com.solmero.utils.TTAnimationUtil;
import com.solmero.utils.TTDataSaverUtil;

import java.util.Collection;

public abstract class RoleInboxCardViewHolder implements View.OnClickListener {

    public View itemView;

    private final TextView rolesOnDutyText;
    protected final View mNewView;
    private final View statusAwayView;

    public RoleInboxCardViewHolder(View view) {
        this.itemView = view;
        this.rolesOnDutyText = (TextView) view.findViewById(R.id.roles_on_duty_text);
        this.mNewView = view.findViewById(R.id.roles_on_duty_new);
        this.statusAwayView = view.findViewById(R.id.role_has_status_away);
        view.setOnClickListener(this);
    }

    public void bindTo(Collection<RoleAssignmentGroup> groups) {
        // Null or empty input leaves the card exactly as it was last bound.
        if (groups == null || groups.isEmpty())return;

        Resources r = rolesOnDutyText.getResources();
        String rolesString = r.getString(R.string.role_card_view_youre_on_duty_more_than_one_role);
        String displayName = "";

        // For example, three groups give the num_roles string formatted with 3, which takes the
        // place of a name.
        if (groups.size() != 1) {
            displayName = r.getString(R.string.num_roles, groups.size());
            statusAwayView.setVisibility(View.GONE);
        } else {
            RoleAssignmentGroup assignmentGroup = groups.iterator().next();
            displayName = assignmentGroup.getDisplayName();

            // show the away indicator when the role has an away status
            String statusAway = assignmentGroup.getStatusAway();
            statusAwayView.setVisibility(TextUtils.isEmpty(statusAway) ? View.GONE : View.VISIBLE);
        }
        // Both branches fill the same on-duty template, so the template needs one string slot for
        // either the name or the count.
        rolesOnDutyText.setText(String.format(rolesString, displayName));
        TTDataSaverUtil ds = TTDataSaverUtil.getInstance();
        // Defaults to true, so the badge keeps showing until false is stored under this key.
        boolean showNewBadge = ds.getBoolean("role_ownership_changed", true);
        mNewView.setVisibility(showNewBadge ? View.VISIBLE : View.GONE);

        // Animate the new badge in when role ownership has changed
        if (showNewBadge) {
            // Scales the badge in over 750 ms with an overshoot.
            TTAnimationUtil.scaleInOvershoot(mNewView, 750L);

        }
    }
}
