/*
 * Vertical layout that inflates a header, an empty-state text and a vertical shift list, painting
 * each of their backgrounds white. setViewType must run first because it creates the adapter that
 * picks role or user rows. setShifts throws without that adapter; otherwise it either shows the
 * empty text or shows the list and hands the data to the adapter. setHeader either takes text
 * directly or formats a date as weekday and day of month, wrapping it in a today string when the
 * date falls on the current day.
 */
package com.solmero.roles.calendar.shifts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.roles.calendar.shifts.recyclerview.ShiftsViewHolderAdapter;
import com.solmero.ttandroid.calendar.Shift;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;

public class ShiftsView extends LinearLayout {

    /**
     * Shared by every instance; the pattern gives the full weekday name and two-digit day in the
     * default locale.
     */
    private static final Format dayFormat = new SimpleDateFormat("EEEE dd");
    /**
     * Static and shared by every instance, so setHeader mutates it; its zone and time are reset on
     * each call before any field is read.
     */
    private static final Calendar calendar = Calendar.getInstance();

    private TextView headerView;
    private TextView emptyView;
    private RecyclerView recyclerView;
    private ShiftsViewHolderAdapter adapter;

    public ShiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.shifts_view, this, true);

        setOrientation(VERTICAL);

        headerView = findViewById(R.id.shifts_header);
        // The casts assume the layout gives these three views GradientDrawable backgrounds; any
        // other drawable type throws ClassCastException here.
        final GradientDrawable headerBackground = (GradientDrawable) headerView.getBackground();
        headerBackground.setColor(Color.WHITE);

        emptyView = findViewById(R.id.none_scheduled_text);
        final GradientDrawable emptyViewBackground = (GradientDrawable) emptyView.getBackground();
        emptyViewBackground.setColor(Color.WHITE);

        recyclerView = findViewById(R.id.shifts);
        final GradientDrawable shiftsBackground = (GradientDrawable) recyclerView.getBackground();
        shiftsBackground.setColor(Color.WHITE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

    }

    public void setHeader(String header) {
        headerView.setText(header);
    }

    public void setShifts(ShiftsViewHolderAdapter.ShiftData shiftData) {
        final List<Shift> shifts = shiftData.mShifts;
        if (adapter == null) {
            throw new IllegalStateException("Call ShiftView.setViewType() first before setting the shifts...");
        }

        // A null or empty list shows only the empty text, and the adapter is not updated, so it
        // still holds the previous shifts.
        if (shifts == null || shifts.isEmpty()) {
            if (emptyView.getVisibility() != VISIBLE) {
                emptyView.setVisibility(VISIBLE);
            }
            if (recyclerView.getVisibility() != GONE) {
                recyclerView.setVisibility(GONE);
            }
        } else {
            if (recyclerView.getVisibility() != VISIBLE) {
                recyclerView.setVisibility(VISIBLE);
            }
            if (emptyView.getVisibility() != GONE) {
                emptyView.setVisibility(GONE);
            }
            adapter.setShifts(shiftData);
        }
    }

    /**
     * Each call installs a fresh adapter with no shifts, so setShifts must be called again
     * afterwards.
     */
    public void setViewType(@State int viewType) {
        adapter = new ShiftsViewHolderAdapter(viewType);
        recyclerView.setAdapter(adapter);

    }

    public void setHeader(Date dateFrom) {
        // YEAR and DAY_OF_YEAR in the default zone are compared below.
        calendar.setTimeZone(TimeZone.getDefault());
        // Both day of year and year are compared, because a date with the same day number in
        // another year must not count as today.
        calendar.setTime(DateTime.now().toDate());
        final int todayDay = calendar.get(Calendar.DAY_OF_YEAR);
        final int todayYear = calendar.get(Calendar.YEAR);

        calendar.setTime(dateFrom);
        final int day = calendar.get(Calendar.DAY_OF_YEAR);
        final int year = calendar.get(Calendar.YEAR);


        // On a match, the formatted date is inserted into the today_date string resource;
        // otherwise the plain formatted date is shown.
        if (day == todayDay && year == todayYear) {
            final String today = getContext().getString(R.string.today_date, dayFormat.format(dateFrom));
            headerView.setText(today);
        } else {
            headerView.setText(dayFormat.format(dateFrom));
        }
    }

    /**
     * Source-only int constants that restrict setViewType's argument; the adapter maps ROLE and
     * USER to their own layouts and holders.
     */
    @IntDef({State.ROLE, State.USER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int ROLE = 0;
        int USER = 1;
    }
}
