package com.solmero.roles.calendar.common;

import org.joda.time.DateTime;

public class Config {

    public final static int COLUMNS = 7;
    public final static int MONTH_ROWS = 6;
    public final static int WEEK_ROWS = 1;

    /**
     * First calendar present
     */
    public final static DateTime INIT_DATE = DateTime.now();
    /**
     * First day of the week
     */
    public final static FirstDay FIRST_DAY_OF_WEEK = FirstDay.SUNDAY;
    /**
     * Start date
     */
    public static DateTime START_DATE = computeStartDate();
    /**
     * End date
     */
    public final static DateTime END_DATE = computeEndDate();
    /**
     * Calcul of the cells size (in pixel) according to the screen
     */
    public static int cellWidth = 0;

    /**
     * Compute the end date according to <code>START_DATE</code>
     */
    private static DateTime computeEndDate() {
        // 30 days after the Sunday start, which CalendarAdapter turns into 5 week pages.
        return START_DATE.plusDays(30);
    }

    /**
     * Compute the start date according to the first month
     */
    private static DateTime computeStartDate() {
        // Static fields initialize in textual order, and END_DATE is derived from this result, so
        // the order INIT_DATE, START_DATE, END_DATE must be kept.
        DateTime startMonth = INIT_DATE.plusMonths(0);
        // Joda numbers days Monday 1 to Sunday 7, so this always lands on a Sunday 1 to 7 days
        // back. For example, a Wednesday moves back 3 days.
        return startMonth.plusDays(-startMonth.getDayOfWeek());
    }

    public enum ViewPagerType {
        WEEK
    }

    public enum FirstDay {
        SUNDAY,
        MONDAY
    }
}
