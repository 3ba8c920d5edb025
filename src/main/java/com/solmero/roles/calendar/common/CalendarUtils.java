package com.solmero.roles.calendar.common;

import com.solmero.R;
import com.solmero.application.SolmeRoApplication;

import org.joda.time.DateTime;

public class CalendarUtils {

    /**
     * Read once at class load from the application resources, so the application must exist before
     * this class is first used.
     */
    private static String[] weekDayNames = SolmeRoApplication
            .getApp()
            .getResources()
            .getStringArray(R.array.week_days);

    /**
     * compare two dates along the year + day of year.
     * if years are equal, it will compare days of the year.
     * <p>Watch out : hours are ignored.</p>
     *
     * @param dateA date A
     * @param dateB date B
     * @return -1 if dateA is null, 1 if dateB is null, otherwise the year difference,
     * or the day of year difference if the years are equal
     */
    public static int dateCompare(DateTime dateA, DateTime dateB) {
        // When both dates are null, this branch wins and -1 is returned.
        if (dateA == null) {
            return -1;
        } else if (dateB == null) {
            return 1;
        } else {
            // Across different years the year difference itself is returned, not a day count, so
            // only the sign is comparable.
            int compareYear = dateA.getYear() - dateB.getYear();
            int compareDay = dateA.getDayOfYear() - dateB.getDayOfYear();
            return compareYear == 0 ? compareDay : compareYear;
        }

    }


    /**
     * get week day name by week position
     *
     * @param position number of the week day [0-6]
     * @return the week day name
     */
    public static String dayNameFromNumber(int position) {

        // position must be a valid index into the week_days array.
        return weekDayNames[position];
    }

    /**
     * Returns -1 when weeks start on Sunday and 0 for Monday.
     */
    public static int firstDayOffset() {
        int dayOffset = 0;
        switch (Config.FIRST_DAY_OF_WEEK) {
            case SUNDAY:
                dayOffset = -1;
                break;
        }
        return dayOffset;
    }

    /**
     * compute the date by position, the StartDate is the same
     * week day if position>0 or Config.START_DATE if position=0
     *
     * @param position position in the PagerView
     * @return the corresponding date
     */
    public static DateTime getDateByWeekPosition(int position) {
        // Keeps START_DATE's time of day. For example, position 2 is START_DATE plus 14 days.
        return Config.START_DATE.plusWeeks(position);
    }

    /**
     * compute the position by date
     *
     * @param date the date
     * @return the corresponding position
     */
    public static int weekPositionFromDate(DateTime date) {
        // Counts weekly steps from START_DATE up to one day past the shifted date, then subtracts
        // one. For END_DATE = START_DATE + 30 days, the Sunday offset gives +31, and steps at 0,
        // 7, ..., 28 days fall before +32, so 4 is returned. A date before START_DATE returns -1.
        DateTime startedWeek = Config.START_DATE;
        DateTime endedWeek = date.minusDays(firstDayOffset())
                .withSecondOfMinute(startedWeek.getSecondOfMinute())
                .withMillisOfSecond(startedWeek.getMillisOfSecond());

        int position;
        for (position = 0; startedWeek.isBefore(endedWeek.plusDays(1)); position++) {
            startedWeek = startedWeek.plusWeeks(1);
        }
        return position - 1;
    }
}
