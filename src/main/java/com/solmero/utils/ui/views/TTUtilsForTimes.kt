package com.solmero.utils.ui.views

import android.content.Context
import android.content.res.Resources
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import com.solmero.utils.ui.R
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object TTUtilsForTimes {

    /** Time of day in the device's 12/24 hour format. */
    @JvmStatic
    fun getFormattedTime(context: Context, timeMs: Long): String =
        DateFormat.getTimeFormat(context).format(Date(timeMs))

    /** Short numeric date in the device's date order. */
    @JvmStatic
    fun getFormattedNumericDate(context: Context, timeMs: Long): String =
        DateFormat.getDateFormat(context).format(Date(timeMs))

    @JvmStatic
    fun getFormattedNumericDateAndTime(context: Context, timeMs: Long): String =
        getFormattedNumericDate(context, timeMs) + " " + getFormattedTime(context, timeMs)

    @JvmStatic
    fun getFormattedDateAndTime(context: Context, timeMs: Long): String =
        DateUtils.formatDateTime(
            context, timeMs,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH
        )

    /**
     * A time today shows as the time only; an earlier day shows its date, with the time too when
     * [showTime] is set.
     */
    @JvmStatic
    fun getFormattedDateOrTime(context: Context, timeMs: Long, showTime: Boolean): String {
        if (DateUtils.isToday(timeMs)) {
            return getFormattedTime(context, timeMs)
        }
        var flags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
        if (!isSameYear(timeMs, System.currentTimeMillis())) {
            flags = flags or DateUtils.FORMAT_SHOW_YEAR
        }
        if (showTime) {
            flags = flags or DateUtils.FORMAT_SHOW_TIME
        }
        return DateUtils.formatDateTime(context, timeMs, flags)
    }

    /** A shift's range: its dates and times, the date once when both ends share a day. */
    @JvmStatic
    fun getDateRange(context: Context, startMs: Long, endMs: Long): String =
        DateUtils.formatDateRange(
            context, startMs, endMs,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH
        )

    /** The date header of a conversation: "Today" or the weekday and date. */
    @JvmStatic
    fun setBangDateOnTextView(textView: TextView, timeMs: Long) {
        textView.text = if (DateUtils.isToday(timeMs)) {
            textView.context.getString(R.string.today)
        } else {
            var flags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY
            if (!isSameYear(timeMs, System.currentTimeMillis())) {
                flags = flags or DateUtils.FORMAT_SHOW_YEAR
            }
            DateUtils.formatDateTime(textView.context, timeMs, flags)
        }
    }

    @JvmStatic
    fun isSameDay(firstMs: Long, secondMs: Long): Boolean {
        val first = Calendar.getInstance().apply { timeInMillis = firstMs }
        val second = Calendar.getInstance().apply { timeInMillis = secondMs }
        return first[Calendar.YEAR] == second[Calendar.YEAR] &&
            first[Calendar.DAY_OF_YEAR] == second[Calendar.DAY_OF_YEAR]
    }

    private fun isSameYear(firstMs: Long, secondMs: Long): Boolean {
        val first = Calendar.getInstance().apply { timeInMillis = firstMs }
        val second = Calendar.getInstance().apply { timeInMillis = secondMs }
        return first[Calendar.YEAR] == second[Calendar.YEAR]
    }

    /**
     * A date kept as midnight UTC (a date of birth) moved to midnight in the local zone, so that
     * formatting it locally shows the same calendar date.
     */
    @JvmStatic
    fun getFormatOffsetTime(utcDateMs: Long): Long =
        utcDateMs - TimeZone.getDefault().getOffset(utcDateMs)

    /** Greeting for the hour of day (0-23). */
    @JvmStatic
    fun getGreetingsByCurrentTime(context: Context, hourOfDay: Int): String =
        context.getString(
            when (hourOfDay) {
                in 5..11 -> R.string.good_morning
                in 12..16 -> R.string.good_afternoon
                in 17..20 -> R.string.good_evening
                else -> R.string.good_night
            }
        )

    /** A duration in milliseconds in its largest whole unit: days, hours or minutes. */
    @JvmStatic
    fun getRoundedDuration(res: Resources, durationMs: Long): String {
        val days = TimeUnit.MILLISECONDS.toDays(durationMs).toInt()
        val hours = TimeUnit.MILLISECONDS.toHours(durationMs).toInt()
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs).toInt()
        return when {
            days > 0 -> res.getQuantityString(R.plurals.num_days, days, days)
            hours > 0 -> res.getQuantityString(R.plurals.num_hours, hours, hours)
            minutes > 0 -> res.getQuantityString(R.plurals.num_minutes, minutes, minutes)
            else -> res.getString(R.string.less_than_one_minute)
        }
    }

    /** A duration in minutes as days, hours and minutes, e.g. "1 day 2 hours". */
    @JvmStatic
    fun getMultiUnitDuration(durationMinutes: Int, res: Resources): String {
        val days = durationMinutes / (24 * 60)
        val hours = durationMinutes % (24 * 60) / 60
        val minutes = durationMinutes % 60
        val parts = mutableListOf<String>()
        if (days > 0) parts.add(res.getQuantityString(R.plurals.num_days, days, days))
        if (hours > 0) parts.add(res.getQuantityString(R.plurals.num_hours, hours, hours))
        if (minutes > 0 || parts.isEmpty()) {
            parts.add(res.getQuantityString(R.plurals.num_minutes, minutes, minutes))
        }
        return parts.joinToString(" ")
    }

    @Composable
    @ReadOnlyComposable
    fun getMultiUnitDuration(durationMinutes: Int): String =
        getMultiUnitDuration(durationMinutes, LocalContext.current.resources)

    /** Time left until a message expires, e.g. "5 minutes left"; empty when it has no expiry. */
    @JvmStatic
    fun getMessageTTLLabel(res: Resources, expiresAtMs: Long, nowMs: Long): String {
        if (expiresAtMs <= 0) {
            return ""
        }
        return res.getString(R.string.string_left, getRoundedDuration(res, expiresAtMs - nowMs))
    }

    /** A call's length, e.g. "1 hours 2 minutes 5 seconds", leaving out leading zero units. */
    @JvmStatic
    fun getDetailedCallDuration(res: Resources, durationSeconds: Int): String {
        val hours = durationSeconds / 3600
        val minutes = durationSeconds % 3600 / 60
        val seconds = durationSeconds % 60
        val parts = mutableListOf<String>()
        if (hours > 0) parts.add("$hours " + res.getString(R.string.hours))
        if (hours > 0 || minutes > 0) parts.add("$minutes " + res.getString(R.string.minutes))
        parts.add("$seconds " + res.getString(R.string.seconds))
        return parts.joinToString(" ")
    }
}
