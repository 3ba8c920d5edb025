package com.solmero.roles.calendar.logic;

import com.solmero.ttandroid.calendar.Shift;
import com.solmero.ttandroid.http.GenericActionListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * CalendarLogic
 *
 * A class that handles the business logic of providing data for the calendar.
 * It completely abstracts the complexity of displaying the calendar from the other classes described in the package.
 * The calendar consumes a list of Shift objects from CalendarLogic.
 * <p/>
 * There are currently two implementations of CalendarLogic: ActivityMyCalendarLogic & RolesDetailsCalendarLogic.
 *
 *
 * Each request downloads one week of data from the server.
 */
public abstract class CalendarLogic implements GenericActionListener<List<Shift>, Throwable> {

    /**
     * Together these give 6 days and 23:59:59.999 past a week's first midnight, which is that
     * week's last millisecond.
     */
    public static final int DAYS_AFTER_START_TIME = 6;
    public static final int HOURS_AFTER_START_TIME = 23;
    public static final int MINUTES_AND_SECONDS_AFTER_START_TIME = 59;
    public static final int MILLISECONDS_AFTER_START_TIME = 999;
    /**
     * Shared by every instance. startOfDay and computeWeekEnd clear and reuse it, so its state
     * only matters within one call.
     */
    private static final Calendar weekCalendar = Calendar.getInstance();
    /**
     * Cached collected shifts, keyed by formatted date
     */
    private Map<String, List<Shift>> collectedShifts = new HashMap<>();
    /**
     * The target user or role id
     */
    private String targetId;
    /**
     * The target user or role name
     */
    private String targetName;
    /*
     * The requested starting time as specified in the call to `getShiftsForWeekStartingOn()`
     */
    private long requestedStart;
    /*
     * The earliest time used as beginning of week, which was actually requested from the server
     */
    private long earliestLoaded = Long.MAX_VALUE;
    /*
     * The last time in millis for the last week successfully fetched already from the server.
     * This prevents sending requests earlier than the last fetched week
     */
    private long downloadedUntil;
    /*
     * The last time in millis for currently being processed week
     */
    private long weekEnd;
    /*
     * Whether the requested start time is moved to the beginning of its day
     */
    private boolean alignToWeek;
    /*
     * The listener to call when a new week has just been downloaded
     */
    private NewWeekDownloadedListener newWeekListener;

    /**
     * Shared by all instances. collectShifts and getShiftsByDay move it freely.
     */
    protected static final Calendar _mapCalendar =
            Calendar.getInstance(TimeZone.getDefault());

    /**
     * Cache keys are a two-digit day, month and year in the default zone, so shifts are found by
     * calendar day only.
     */
    public static final DateFormat _mapKeyDateFormat =
            new SimpleDateFormat("dd:MM:yy");

    /**
     * Collect shifts to a map,
     * dates as keys, shifts as values
     *
     * @param fromService list of shifts
     */
    private void collectShifts(List<Shift> fromService) {
        long tmpStart = 0;
        long tmpEnd = 0;
        int tmpStartDay = 0;
        int tmpEndDay = 0;

        String tmpStartDate = "";
        String tmpEndDate = "";
        // Each shift is listed under its start day's key. When it ends on a later day, it is also
        // listed under each following day up to the end day.
        for (Shift s : fromService) {
            tmpStart = s.getStartTime();
            tmpEnd = s.getEndTime();

            //Format start date
            _mapCalendar.setTimeInMillis(tmpStart);
            tmpStartDay = _mapCalendar.get(Calendar.DAY_OF_YEAR);
            tmpStartDate = _mapKeyDateFormat.format(
                    _mapCalendar.getTime());

            //Format end date
            _mapCalendar.setTimeInMillis(tmpEnd);
            tmpEndDay = _mapCalendar.get(Calendar.DAY_OF_YEAR);
            tmpEndDate = _mapKeyDateFormat.format(
                    _mapCalendar.getTime());

            //If the map already contains the start date, add the shift to its list. Otherwise create a new list
            if (collectedShifts.containsKey(tmpStartDate)) {
                // contains relies on Shift equality to keep a repeated shift from being listed
                // twice under one day.
                List<Shift> sList = collectedShifts.get(tmpStartDate);
                if (!sList.contains(s)) sList.add(s);
                // A same-day shift needs no further keys.
                if (tmpStartDate.equals(tmpEndDate)) continue;
            } else {
                List<Shift> sList = new ArrayList<>();
                sList.add(s);
                collectedShifts.put(tmpStartDate, sList);
                if (tmpStartDate.equals(tmpEndDate)) continue;
            }

            // now we have shifts on another date
            int daysDiff = tmpEndDay - tmpStartDay;
            if (daysDiff < 0) {
                // The shift crosses into the next year, so count the rest of the start year.
                _mapCalendar.setTimeInMillis(tmpStart);
                daysDiff += _mapCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
            }

            // For example, start day of year 100 and end day 102 give daysDiff 2, which adds keys
            // for days 101 and 102.
            if (!(daysDiff >= 1)) continue;

            // _mapCalendar was moved to the end time above, so it is rewound to the start before
            // stepping forward a day at a time.
            _mapCalendar.setTimeInMillis(tmpStart);
            for (int i = 0; i < daysDiff; i++) {
                _mapCalendar.add(Calendar.DAY_OF_YEAR, 1);
                tmpStartDate = _mapKeyDateFormat.format(
                        _mapCalendar.getTime());

                if (collectedShifts.containsKey(tmpStartDate)) {
                    List<Shift> sList = collectedShifts.get(tmpStartDate);
                    if (!sList.contains(s)) sList.add(s);
                } else {
                    List<Shift> sList = new ArrayList<>();
                    sList.add(s);
                    collectedShifts.put(tmpStartDate, sList);
                }
            }
        }
    }

    /**
     * Compute the beginning of the day
     */
    private long startOfDay(long fromDate) {
        // Truncates to local midnight. For example, 14:30 becomes 00:00 of the same day in the
        // default zone.
        Calendar calendar = weekCalendar;
        calendar.clear();
        calendar.setTime(new Date(fromDate)); // calendar now holds `fromDate`
        // Changing the zone keeps the instant and recomputes the fields, so the hour fields below
        // are set in local time.
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Compute and set `weekEnd` according to the beginning of the week
     *
     * @param fromDate timestamp in milliseconds
     * @return timestamp in milliseconds
     */
    private long computeWeekEnd(long fromDate) {
        // Moves to the locale's first day of the week holding fromDate, then to the last
        // millisecond six days later. With Sunday first, a Wednesday input yields the end of that
        // week's Saturday.
        Calendar calendar = weekCalendar;
        calendar.clear();
        calendar.setTime(new Date(fromDate)); // calendar now holds `fromDate`
        calendar.setTimeZone(TimeZone.getDefault());
        // Find the first day of the week according to the calendar's locale.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        // Set time to 00:00:00.000
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long weekStartTime = calendar.getTime().getTime();

        Timber.d("Date, Start of currently running week (Local): %s, Date: %s", weekStartTime, _mapKeyDateFormat.format(calendar.getTime()));

        // add DAYS_AFTER_START_TIME days to the beginning day
        calendar.add(Calendar.DAY_OF_YEAR, DAYS_AFTER_START_TIME);
        // Set time to 23:59:59.999
        calendar.set(Calendar.HOUR_OF_DAY, HOURS_AFTER_START_TIME);
        calendar.set(Calendar.MINUTE, MINUTES_AND_SECONDS_AFTER_START_TIME);
        calendar.set(Calendar.SECOND, MINUTES_AND_SECONDS_AFTER_START_TIME);
        calendar.set(Calendar.MILLISECOND, MILLISECONDS_AFTER_START_TIME);

        // onResult copies this into downloadedUntil, so it must describe the week most recently
        // requested.
        weekEnd = calendar.getTimeInMillis();

        Timber.d("Date, End of currently running week (Local): %s, Date: %s", weekEnd, _mapKeyDateFormat.format(calendar.getTime()));

        return weekEnd;
    }

    /**
     * @return cached collected data
     */
    public Map<String, List<Shift>> getAllCollectedShifts() {
        // Returns the live map, which refresh clears and collectShifts fills.
        return collectedShifts;
    }

    /**
     * Retrieve a cached collection of Shift objects
     *
     * @param dayItem time in milliseconds of the requested day
     * @return collection of shift objects
     */
    public List<Shift> getShiftsByDay(long dayItem) {
        Calendar calendar = _mapCalendar;
        calendar.setTimeInMillis(dayItem);

        String fmt = _mapKeyDateFormat.format(calendar.getTime());
        // Returns null when no shift touches that day.
        return collectedShifts.get(fmt);
    }

    /**
     * Everything must start here
     *
     * @param targetId   current user/role id
     * @param targetName current user/role name
     * @param fromDate   will fetch shifts from this time until the end of its week
     * @param alignDate  whether to move the beginning of the period to the beginning of its day
     * @return true if data is requested, false if fetch was skipped
     */
    public boolean getShiftsForWeekStartingOn(String targetId, String targetName, long fromDate, boolean alignDate) {
        Timber.d("Date, ======================== START NEW PROCESSING OF CALENDAR LOGIC ========================");

        // If currently requested start date is earlier than latest fetched end date, use cached data
        if (fromDate < downloadedUntil) {
            // downloadedUntil starts at 0 and only advances on success. Any start before the end
            // of the last loaded week is served from the cache, and no request is sent.
            return false;
        }
        // Cache current id and name
        this.targetId = targetId;
        this.targetName = targetName;

        // Cache currently requested start date/time
        this.requestedStart = fromDate;
        this.alignToWeek = alignDate;

        // Align start to the beginning of the day, if needed
        long shiftedStartDate = (alignDate) ? startOfDay(fromDate) : fromDate;
        // Start interval is used to refresh the current list of calendar items
        if (shiftedStartDate < earliestLoaded) {
            // earliestLoaded only ever decreases, so refresh covers everything requested so far.
            earliestLoaded = shiftedStartDate;
        }

        /*
         * compute the end of the week containing this start date
         */
        long endDate = computeWeekEnd(shiftedStartDate);

        Timber.d("Date, From: %s, To: %s", shiftedStartDate, endDate);

        /*
         * Fetch shifts from the server within computed interval
         */
        fetchSchedule(targetId, targetName, shiftedStartDate, endDate);

        // true means a request was sent, not that data has arrived. Results come back through
        // onResult or onFail.
        return true;
    }

    /**
     * Refresh the current calendar data by getting the currently loaded interval
     */
    public void refresh() {
        // Long.MAX_VALUE means no fetch has been requested yet.
        if (earliestLoaded == Long.MAX_VALUE) {
            // Data not yet loaded. Don't refresh.
            return;
        }

        // Clear cached shifts
        collectedShifts.clear();

        // Ask to load schedule from earliest loaded to the last one loaded.
        Timber.d("Date, From: %s, To: %s", earliestLoaded, downloadedUntil);
        // The cache was cleared first, so after collection only shifts from this response remain.
        fetchSchedule(targetId, targetName, earliestLoaded, downloadedUntil);
    }

    /**
     * Repeat latest fetch request with the same parameters
     */
    public void retry() {
        // Reuses the last arguments. It returns without fetching if that start is now before
        // downloadedUntil.
        getShiftsForWeekStartingOn(targetId, targetName, requestedStart, alignToWeek);
    }

    /**
     * Fetch the schedule from the server
     *
     * @param userId   current user/role id
     * @param userName current user/role name
     * @param fromDate start of the requested interval in milliseconds
     * @param endDate  end of the requested interval in milliseconds
     */
    public abstract void fetchSchedule(String userId, String userName, long fromDate, long endDate);

    /**
     * Listener for receiving data
     *
     * @param listener local listener for fetching data
     */
    public void setNewWeekDownloadedListener(NewWeekDownloadedListener listener) {
        this.newWeekListener = listener;
    }

    @Override
    public void onFail(Throwable throwable) {
        // downloadedUntil is left unchanged, so the same week can be requested again.
        if (newWeekListener != null) {
            newWeekListener.onNewWeekDownloadedFailed();
        }
    }

    /**
     * Collects shifts and notifies when new items are present
     *
     * @param cargo shifts received from the server
     */
    @Override
    public void onResult(List<Shift> cargo) {
        // Shifts are collected before downloadedUntil moves and the listener fires, so the
        // listener sees the new data.
        collectShifts(cargo);

        /*
         * Specify until where weeks were last loaded successfully
         */
        downloadedUntil = weekEnd;

        if (newWeekListener != null) {
            newWeekListener.onNewWeekDownloaded(downloadedUntil);
        }
    }

    public interface NewWeekDownloadedListener {
        /**
         * to is the last millisecond of the week just loaded.
         */
        void onNewWeekDownloaded(long to);

        void onNewWeekDownloadedFailed();
    }

}
