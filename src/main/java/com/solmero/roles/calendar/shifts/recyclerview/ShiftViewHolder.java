/*
 * Base row holder for role and user shift rows. bindCommon, called from each subclass's bind,
 * writes start and end times, colouring them when now lies inside the shift. It then sets the
 * participant name or an off-hours or no-one text, and finally calls bindDates. bindDates compares
 * the shift with the selected day's bounds in the default zone to show an all-day label, start and
 * end dates for shifts crossing the day, and half opacity once the shift has ended. The holder's
 * Calendar is reused as scratch state across these steps.
 */
package com.solmero.roles.calendar.shifts.recyclerview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.ttandroid.calendar.Shift;
import com.solmero.ttandroid.entity.BaseEntity;
import com.solmero.utils.ui.views.TTUtilsForTimes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import timber.log.Timber;

public abstract class ShiftViewHolder extends RecyclerView.ViewHolder {

    /**
     * Static formatter shared by all holders; it yields an abbreviated month and day inside
     * parentheses.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("(MMM dd)");
    /**
     * One Calendar per holder, mutated by bindDates; each step sets its time again before reading
     * fields.
     */
    private final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
    protected Context mContext;
    private TextView hourHeader;
    private TextView hourSubHeader;
    private TextView displayName;
    private TextView dateView;
    private TextView dateLastView;
    /**
     * Colours are resolved once per holder at construction, not on every bind.
     */
    private final int headerColor;
    private final int onDutyColor;
    private final int noOneOnDutyColor;

    ShiftViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        hourHeader = itemView.findViewById(R.id.shift_hour_header);
        hourSubHeader = itemView.findViewById(R.id.shift_hour_sub_header);
        displayName = itemView.findViewById(R.id.shift_display_name);
        dateView = itemView.findViewById(R.id.shift_date);
        dateLastView = itemView.findViewById(R.id.shift_date_last);
        headerColor = ContextCompat.getColor(mContext, R.color.schedule_roles_header);
        onDutyColor = ContextCompat.getColor(mContext, R.color.roles_on_duty_hours_color);
        noOneOnDutyColor = ContextCompat.getColor(mContext, R.color.up_next_no_one_on_duty_color);
    }

    private void bindHours(long startTime, long endTime) {
        long now = System.currentTimeMillis();

        hourHeader.setText(TTUtilsForTimes.getFormattedTime(mContext, startTime));
        hourSubHeader.setText(TTUtilsForTimes.getFormattedTime(mContext, endTime));

        // Both ends are inclusive: a current time equal to startTime or endTime counts as on duty
        // and colours both labels.
        final boolean isOnDuty = now >= startTime && now <= endTime;
        hourHeader.setTextColor(isOnDuty ? onDutyColor : headerColor);
        hourSubHeader.setTextColor(isOnDuty ? onDutyColor : headerColor);
        // Shown again here because the all-day branch of bindDates hides it and holders are
        // recycled.
        hourSubHeader.setVisibility(View.VISIBLE);
    }

    private void bindDates(Shift shift, long date) {
        final int position = getBindingAdapterPosition();
        final long startDateTime = shift.getStartTime();
        final long endDateTime = shift.getEndTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy h:mm:ss a");
        Date startDateTimeDate = new Date(startDateTime);
        Date endDateTimeDate = new Date(endDateTime);
        Date greyBoxDate = new Date(date);

        calendar.setTime(greyBoxDate);
        final int day = calendar.get(Calendar.DAY_OF_YEAR);

        // Bounds of the selected day in the default zone: for a date at 14:30, midnight is
        // 00:00:00.000 and lateNight is 23:59:59.999 of that same day.
        calendar.setTimeInMillis(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        final long midnight = calendar.getTimeInMillis();

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        final long lateNight = calendar.getTimeInMillis();

        // All-day case: the shift starts at or before the day's first millisecond and ends at or
        // after its last, for example from the previous evening to the next morning.
        if (startDateTime <= midnight && endDateTime >= lateNight) {
            dateView.setVisibility(View.GONE); // we don't show the date, only the header and "All Day" text
            hourHeader.setText(R.string.all_day);
            hourSubHeader.setVisibility(View.GONE);
            dateLastView.setVisibility(View.GONE);

            // Formatting and parsing back drops the milliseconds, so an end at 10:00:00.500
            // compares as 10:00:00.000; a parse failure only logs and leaves alpha unchanged.
            String end = sdf.format(endDateTimeDate);
            try {
                Date endDateFormatted = sdf.parse(end);

                boolean shouldBeFadded = System.currentTimeMillis() > endDateFormatted.getTime();
                itemView.setAlpha(shouldBeFadded ? 0.5f : 1f);
            } catch (ParseException e) {
                Timber.e(e, "Exception while parsing all day shift past logic");
            }
            // The early return keeps the date labels hidden as set above.
            return;
        }

        // Position 0 always shows the shift's start date, even when the start falls on the
        // selected day.
        boolean isTheFirstPositionOnTheList = position == 0;
        if (isTheFirstPositionOnTheList) {
            // we always show the first item, no matter what...
            calendar.setTimeInMillis(startDateTime);
            dateView.setText(dateFormat.format(calendar.getTime()));
            dateView.setVisibility(View.VISIBLE);
        } else {
            // we rather show it on the first item and the multi-day shifts, not the rest...
            dateView.setVisibility(View.GONE);
        }

        try {
            String start = sdf.format(startDateTimeDate);
            String end = sdf.format(endDateTimeDate);

            calendar.setTimeZone(TimeZone.getDefault());

            Date startFormatted = sdf.parse(start);
            calendar.setTime(startFormatted);
            final int startDay = calendar.get(Calendar.DAY_OF_YEAR);

            Date endFormatted = sdf.parse(end);
            calendar.setTime(endFormatted);
            final int endDay = calendar.get(Calendar.DAY_OF_YEAR);

            // if the day of the shift start is before the selected day, then we set the it otherwise
            // we clear it explicitly
            if (startFormatted.getTime() < midnight) {
                // A start before the selected day shows its own date; the else-if keeps the first
                // row's label already set above.
                dateView.setText(dateFormat.format(startFormatted));
                dateView.setVisibility(View.VISIBLE);
            } else if (!isTheFirstPositionOnTheList) {
                dateView.setVisibility(View.GONE);
            }

            // if the last date is after the selected day then we show it, otherwise, we clear it.
            if (endFormatted.getTime() > lateNight) {
                // An end after the selected day shows the end date; otherwise the label is hidden
                // so a recycled row loses it.
                dateLastView.setText(dateFormat.format(endFormatted));
                dateLastView.setVisibility(View.VISIBLE);
            } else {
                dateLastView.setVisibility(View.GONE);
            }

            // check if the shift has already ended so we can make it appear "past" in design...
            boolean shouldBeFadded = System.currentTimeMillis() > endFormatted.getTime();
            // Alpha is set on every successful bind, so a recycled row does not stay faded after
            // showing a past shift.
            itemView.setAlpha(shouldBeFadded ? 0.5f : 1f);
        } catch (ParseException e) {
            Timber.e(e, "Error Parsing Date Format for last day...");
        }
    }

    /**
     * Blackout is checked before the participant, so a blackout shift reads off-hours even when it
     * has a participant.
     */
    void bindCommon(Shift shift, long date) {
        bindHours(shift.getStartTime(), shift.getEndTime());
        BaseEntity participant = shift.getParticipant();
        if (shift.isBlackout()) {
            displayName.setText(R.string.off_hours);
            displayName.setTextColor(noOneOnDutyColor);
        } else if (participant != null) {
            displayName.setText(participant.getDisplayName());
            displayName.setTextColor(headerColor);
        } else {
            displayName.setText(R.string.no_one_is_on_duty);
            displayName.setTextColor(noOneOnDutyColor);
        }

        // Must run after bindHours: the all-day branch overwrites hourHeader with the all-day text
        // and hides the sub-header.
        bindDates(shift, date);
    }

    /**
     * date is the selected day's timestamp, passed unchanged from the adapter to every row.
     */
    public abstract void bind(Shift shift, long date);
}
