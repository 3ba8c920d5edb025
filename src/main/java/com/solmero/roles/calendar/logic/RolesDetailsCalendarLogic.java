/*
 * Fetches one role's schedule for the given interval and passes this object as the listener for
 * the result or failure.
 */
package com.solmero.roles.calendar.logic;

import com.solmero.ttandroid.api.TT;

public class RolesDetailsCalendarLogic extends CalendarLogic {

    @Override
    public void fetchSchedule(String userId, String userName, long fromDate, long endDate) {
        TT.getInstance().getRoleManager().fetchScheduleForRole(userId, userName, fromDate, endDate, this);
    }
}
