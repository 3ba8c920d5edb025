/*
 * Fetches one user's schedule for the given interval and passes this object as the listener for
 * the result.
 */
package com.solmero.roles.calendar.logic;

import com.solmero.ttandroid.api.TT;

public class ActivityMyCalendarLogic extends CalendarLogic {

    @Override
    public void fetchSchedule(String userId, String userName, long fromDate, long toDate) {
        TT.getInstance().getRoleManager().fetchScheduleForUser(userId, userName, fromDate, toDate, this);
    }
}
