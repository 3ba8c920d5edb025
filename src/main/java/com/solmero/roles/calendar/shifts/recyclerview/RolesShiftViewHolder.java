/*
 * Row holder for the role view type. It fills the shared time, name and date fields through the
 * base class, then shows the participant's avatar, which opens that participant's profile when
 * clicked.
 */
package com.solmero.roles.calendar.shifts.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.analytics.events.ProfileLaunched;
import com.solmero.ttandroid.calendar.Shift;
import com.solmero.ttandroid.group.Participant;
import com.solmero.views.AvatarView;

public class RolesShiftViewHolder extends ShiftViewHolder {

    private final AvatarView avatarView;

    public RolesShiftViewHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.shift_role_avatar);
    }

    @Override
    public void bind(Shift shift, long date) {
        // A holder with no binding position is skipped, since bindDates reads that position.
        if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        bindCommon(shift, date);

        Participant p = shift.getParticipant();
        if (p != null) {
            avatarView.setParticipantAvatar(p);
            avatarView.addLaunchProfileOnClickListener(p, ProfileLaunched.From.CALENDAR_UP_NEXT);
        } else {
            avatarView.setUnknownUserAvatar(null);
            avatarView.removeLaunchProfileOnClickListener();
        }
    }
}
