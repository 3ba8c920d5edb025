/*
 * Row holder for the user view type. After the shared base binding, it styles a role circle from
 * the participant's role tag and makes role rows open that role's profile on click. Rows whose
 * participant is not a role, or whose role has no tag object, get the default circle, no tag label
 * and no click listener.
 */
package com.solmero.roles.calendar.shifts.recyclerview;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.analytics.events.ProfileLaunched;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.calendar.Shift;
import com.solmero.ttandroid.group.Participant;
import com.solmero.ttandroid.roles.RoleTag;
import com.solmero.utils.TTUtilsForIntents;

public class UserShiftsViewHolder extends ShiftViewHolder {

    private View roleCircle;
    private final int dividerHeight;
    private TextView roleTagView;
    private final int noTagColor;

    public UserShiftsViewHolder(View itemView) {
        super(itemView);
        dividerHeight = (int) mContext.getResources().getDimension(R.dimen.divider_height_1);
        noTagColor = ContextCompat.getColor(mContext, R.color.no_tag);
        roleCircle = itemView.findViewById(R.id.role_circle);
        roleTagView = itemView.findViewById(R.id.shift_role_tag);
    }

    @Override
    public void bind(Shift shift, long date) {
        // A holder with no adapter position is skipped before any view is touched.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        bindCommon(shift, date);

        Participant p = shift.getParticipant();
        // participant type 1 is a role
        if (p != null && p.getParticipantType() == Participant.TYPE_ROLE) {
            // The cast relies on TYPE_ROLE participants being Role instances.
            final RoleTag role = ((Role) p).getRoleTag();
            if (role != null) {
                // An empty tag is drawn as a white circle outlined in the no_tag colour, with the
                // tag label hidden.
                if (role.isEmpty()) {
                    // mutate() keeps colour and stroke changes on this row's drawable rather than
                    // on state shared with other views using the same background.
                    final GradientDrawable background = (GradientDrawable) roleCircle.getBackground().mutate();
                    background.setColor(Color.WHITE);
                    background.setStroke(dividerHeight, noTagColor);
                    roleTagView.setVisibility(View.GONE);
                } else {
                    final GradientDrawable background = (GradientDrawable) roleCircle.getBackground().mutate();
                    background.setColor(role.getTagColorInt());
                    // A zero-width stroke clears any outline left over from a recycled empty-tag
                    // row.
                    background.setStroke(0, 0);
                    roleTagView.setVisibility(View.VISIBLE);
                    roleTagView.setText(role.getTagName());
                }


                itemView.setOnClickListener(v -> openRoleProfile(p, v));
                return;
            }
        }

        final GradientDrawable background = (GradientDrawable) roleCircle.getBackground().mutate();
        background.setColor(ContextCompat.getColor(mContext, R.color.default_role_background));
        background.setStroke(0, 0);
        roleTagView.setVisibility(View.GONE);
        // Clears a listener left from an earlier role binding on this recycled holder.
        itemView.setOnClickListener(null);
    }

    private void openRoleProfile(Participant p, View v) {
        Role role = (Role) p;
        TTUtilsForIntents.launchRoleProfileScreen(mContext, role.getId(), role.getOrgId(),
            role.getDisplayName(), ProfileLaunched.From.MY_CALENDAR);
    }
}
