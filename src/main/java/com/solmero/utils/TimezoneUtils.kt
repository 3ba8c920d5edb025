/*
 * Maps display names from the timezones string resource, plus the SGT code and "Singapore", to
 * java.util.TimeZone IDs, and builds picker labels that put each name's short zone abbreviation in
 * front of it. Every lookup goes through timezoneIdMap, so a region missing from it gives a null
 * identifier.
 */
package com.solmero.utils

import com.solmero.R
import com.solmero.application.SolmeRoApplication
import java.util.Calendar
import java.util.TimeZone

object TimezoneUtils {
    private val timezoneNames = SolmeRoApplication.app.resources.getStringArray(R.array.timezones)

    const val SGT = "SGT"

    /**
     * The first seven resource entries are paired with US zones by position, so the array needs at
     * least seven items in a matching order, or creating the object throws.
     */
    private val timezoneIdMap = mapOf(
        timezoneNames[0] to "US/Hawaii",
        timezoneNames[1] to "US/Alaska",
        timezoneNames[2] to "US/Pacific",
        timezoneNames[3] to "US/Arizona",
        timezoneNames[4] to "US/Mountain",
        timezoneNames[5] to "US/Central",
        timezoneNames[6] to "US/Eastern",
        SGT to "Asia/Singapore",
        "Singapore" to "Asia/Singapore"
    )

    /**
     * Applies the daylight savings offset to the timezone abbreviations
     */
    fun generateTimezones(isDaylightSavings: Boolean): ArrayList<String> {
        val timezones = ArrayList<String>()
        for (timezoneName in timezoneNames) {
            // For the name mapped to US/Pacific, passing true gives a label starting "PDT - " in
            // an English locale.
            timezones.add(getAbbreviation(timezoneName, isDaylightSavings) + " - " + timezoneName)
        }

        return timezones
    }

    fun getAbbreviation(timezone:String, isDaylightSavings:Boolean): String? {
        return TimeZone.getTimeZone(getTimezoneIdentifier(timezone)).getDisplayName(
            isDaylightSavings,
            TimeZone.SHORT
        )
    }

    fun getTimezoneIdentifier(timezoneRegion: String): String? {
        return timezoneIdMap[timezoneRegion]
    }

    fun getTimezone(timezoneRegion: String): TimeZone {
        return TimeZone.getTimeZone(getTimezoneIdentifier(timezoneRegion))
    }

    /**
     * Returns whether the current timezone in the calendar parameter is daylight savings or not
     */
    fun isDaylightSavings(calendar: Calendar): Boolean {
        // Uses the calendar's own zone and instant, so a US/Eastern calendar set in July returns
        // true.
        return TimeZone.getTimeZone(calendar.timeZone.id).inDaylightTime(calendar.time)
    }
}
