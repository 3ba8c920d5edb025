/*
 * Keeps a static map from a calendar day to its CalendarDate mark. init must run before any other
 * call, because it creates the map. markToday sets a lock flag while it marks today, creating a
 * mark when none exists and flagging the existing one otherwise.
 */
package com.solmero.roles.calendar.common;

import com.solmero.roles.calendar.model.CalendarDate;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class Marks {

    private static Map<String, CalendarDate> marksByDate;

    private static boolean locked;

    private static void putMark(DateTime date, CalendarDate mark) {
        marksByDate.put(dateKey(date), mark);
    }

    /**
     * The key holds only year, month and day with no zero padding, so any time within one day maps
     * to the same key.
     */
    private static String dateKey(DateTime date) {
        return "" + date.getYear() + "-" + date.getMonthOfYear() + "-" + date.getDayOfMonth();
    }

    public static void clear() {
        marksByDate.clear();
    }

    public static CalendarDate getMark(DateTime date) {
        return marksByDate.get(dateKey(date));
    }

    public static void init() {
        marksByDate = new HashMap<>();
    }

    public static boolean isLocked() {
        return locked;
    }

    public static void lock() {
        locked = true;
    }

    public static void markToday() {
        // If the flag is already set, return without changing anything.
        if (isLocked()) {
            return;
        }

        lock();

        CalendarDate today = getMark(new DateTime());
        if (today == null) {
            putMark(new DateTime(), new CalendarDate(true, false));
        } else {
            today.setToday(true);
        }

        unlock();
    }

    public static void unlock() {
        locked = false;
    }
}
