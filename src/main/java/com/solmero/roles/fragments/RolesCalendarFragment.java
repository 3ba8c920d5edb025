/*
 * Hosts the roles calendar and its shift list for the organisation, calendar type and entity
 * passed as fragment arguments. Type 1 uses ActivityMyCalendarLogic and shows role circles; any
 * other type uses RolesDetailsCalendarLogic. On view creation it requests the current week and
 * wires the date, week, refresh and retry handlers. Download results come back through a weakly
 * held listener, which either reloads the shift list and role dots or shows the no-network view.
 */
package com.solmero.roles.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.databinding.RolesDetailsCalendarBinding;
import com.solmero.roles.calendar.logic.ActivityMyCalendarLogic;
import com.solmero.roles.calendar.logic.CalendarLogic;
import com.solmero.roles.calendar.logic.RolesDetailsCalendarLogic;
import com.solmero.roles.calendar.shifts.recyclerview.ShiftsViewHolderAdapter;
import com.solmero.roles.calendar.view.DayCellView;
import com.solmero.utils.TTAlertsUtil;
import com.solmero.utils.TTUtils;

import java.lang.ref.WeakReference;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class RolesCalendarFragment extends Fragment
{
    public static final String TAG = "RolesCalendarFragment" ;

    public static final String EXTRA_ORG_ID = "org_id";
    public static final String EXTRA_CALENDAR_TYPE = "calendar_type";
    public static final String EXTRA_ENTITY_ID= "entity_id";
    private RolesDetailsCalendarBinding binding ;
    private CalendarLogic logic ;

    private int calendarType ;
    private String orgId , entityId;
    /**
     * This is midnight at the moment the fragment is created. It serves as the fallback selected
     * date and as the base for the day offsets that go to analytics.
     */
    private DateTime todayAtStart = new DateTime().withTimeAtStartOfDay();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RolesDetailsCalendarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was created without an arguments bundle, so
        // callers must supply these extras.
        orgId = requireArguments().getString(EXTRA_ORG_ID);
        calendarType = requireArguments().getInt(EXTRA_CALENDAR_TYPE);

        entityId = requireArguments().getString(EXTRA_ENTITY_ID);
        // Role circles appear only on the type 1 calendar. The same check picks the logic class
        // below and the role-dot refresh in updateShifts.
        binding.rolesCalendar.setShowRoleCircles(calendarType == 1);

        if (calendarType == 1)
        {
            logic = new ActivityMyCalendarLogic();

        } else
        {
            logic = new RolesDetailsCalendarLogic();
        }

        //fetching the shifts now
        logic.getShiftsForWeekStartingOn(entityId, orgId, System.currentTimeMillis(), true);
        setupRetryListener();
        setupCalendarListeners(binding.getRoot() ,calendarType);
        registerWeekListener();
    }

    /**
     * Runs when a week download finishes: it hides the loader, re-enables week scrolling and
     * reloads the list for the selected cell, or for today while the week pager is not built yet
     * (before the calendar's first layout). A selected cell's tag must be a DateTime.
     */
    private void updateShifts()
    {
        binding.progress.setVisibility(View.GONE);
        binding.rolesCalendar.setEnableScrollWeekButton(true);

        DayCellView selectedDate = binding.rolesCalendar.getSelectedDate() ;
        // The selected cell's tag is the day's DateTime that PageView set when it built the cell.
        DateTime startTimeOfSelectedDate = selectedDate != null ? (DateTime) selectedDate.getTag() : todayAtStart;
        long date = startTimeOfSelectedDate.getMillis();

        //fetching the shifts now
        ShiftsViewHolderAdapter.ShiftData shiftData = new ShiftsViewHolderAdapter.ShiftData(logic.getShiftsByDay(date), date);
        binding.shiftsView.setShifts(shiftData);

        //update the cells for activity calendar
        if (calendarType == 1)
        {
            // Only the type 1 calendar redraws role dots. The calendar needs the full collected
            // shift data before updateRoleDots reads it.
            binding.rolesCalendar.setCalendarData(logic.getAllCollectedShifts());
            binding.rolesCalendar.updateRoleDots();
        }
    }

    private void onDateClicked(View view , DateTime dateTime)
    {
        // The count is in whole days from today's midnight. A date two days ahead at midnight
        // gives 2, and earlier dates give negative values.
        int numDays = Days.daysBetween(todayAtStart, dateTime).getDays() ;
        AnalyticsWrapper.trackCalendarDateSelected(numDays, "Tap");
        binding.shiftsView.setHeader(dateTime.toDate());

        //fetching the shifts now
        long time = dateTime.getMillis();
        ShiftsViewHolderAdapter.ShiftData shiftData = new ShiftsViewHolderAdapter.ShiftData(logic.getShiftsByDay(time), time);
        binding.shiftsView.setShifts(shiftData);

        // The list for a past date has already been shown; the dialog only adds a notice on top of
        // it.
        if(dateTime.isBefore(todayAtStart))
        {
            // The root view captured in setupCalendarListeners supplies the context for the
            // dialog.
            Dialog dialog = TTAlertsUtil.getDialogMessage(view.getContext(),
                    getString(R.string.role_calendar_previous_date_click_heading),
                    getString(R.string.role_calendar_previous_date_click_desc),
                    getString(R.string.got_it).toUpperCase());

            dialog.show();
        }


    }
    /**
     * Called when the calendar consuming this view has been scrolled to a new week.
     * Requests the shifts of that week; if a request was started,
     * sets the loader to visible and disables the week scroll button
     */

    private void onWeekChanged(DateTime dateTime) {
        //fetch new shifts
        if(logic.getShiftsForWeekStartingOn(entityId , orgId , dateTime.getMillis(), true))
        {
            binding.progress.setVisibility(View.VISIBLE);
            binding.rolesCalendar.setEnableScrollWeekButton(false);
        }

    }

    private void onRefresh() {
        AnalyticsWrapper.trackRoleListRefreshed("Role Calendar");

        // The loader stays visible and week scrolling stays off until a download callback arrives.
        // On success, updateShifts turns them back.
        logic.refresh() ;
        binding.progress.setVisibility(View.VISIBLE);
        binding.rolesCalendar.setEnableScrollWeekButton(false);
    }

    private void onRetryClicked(View view)
    {
        // Only the error view is hidden here; the result of the retry arrives through the same
        // week listener.
        logic.retry();
        showNoNetworkError(false);
    }


    private void showNoNetworkError(boolean b)
    {
        // The error view and the calendar content are always shown in opposite states.
        binding.rlNoNetworkError.getRoot().setVisibility(b ? View.VISIBLE : View.GONE);
        binding.roleCalendarCard.setVisibility(b ? View.GONE : View.VISIBLE);
        binding.shiftsView.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    private void registerWeekListener()
    {
        // The logic holds only a weak reference, so it does not keep a destroyed fragment alive.
        logic.setNewWeekDownloadedListener(new WeakFragmentListener(this));
    }

    private void setupCalendarListeners(View view, int calendarType)
    {
        binding.shiftsView.setViewType(calendarType);
        binding.shiftsView.setHeader(DateTime.now().toDate());

        // The lambdas capture the root view so that onDateClicked has a context for its dialog.
        binding.rolesCalendar.setOnDateClickListener( dateTime -> RolesCalendarFragment.this.onDateClicked(view ,dateTime));
        binding.rolesCalendar.setOnWeekChangeListener( dateTime -> RolesCalendarFragment.this.onWeekChanged(dateTime));
        binding.rolesCalendar.setOnCalendarRefreshListener( () -> RolesCalendarFragment.this.onRefresh());
    }

    private void setupRetryListener()
    {
        binding.rlNoNetworkError.tvRetry.setOnClickListener(view -> RolesCalendarFragment.this.onRetryClicked(view));
    }

    private static class WeakFragmentListener implements CalendarLogic.NewWeekDownloadedListener
    {
        private WeakReference<RolesCalendarFragment> fragmentRef ;

        public WeakFragmentListener(RolesCalendarFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onNewWeekDownloaded(long timestamp)
        {
            // The reference may have been cleared, so the fragment is checked with
            // TTUtils.isFragmentAlive before it is used.
            RolesCalendarFragment fragment = fragmentRef.get();

            if(TTUtils.isFragmentAlive(fragment)){
                fragment.updateShifts();
            }
        }

        @Override
        public void onNewWeekDownloadedFailed()
        {
            RolesCalendarFragment fragment = fragmentRef.get();
            if(TTUtils.isFragmentAlive(fragment))
            {
                fragment.showNoNetworkError(true);
            }
        }
    }
}
