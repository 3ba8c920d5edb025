/*
 * Shows a horizontally paged week calendar with a month/year header, left and right arrow buttons
 * and a three-dot menu for "go to today" and refresh. Construction inflates the layout and wires
 * the buttons, but the week pager is built only after the first global layout. At that point the
 * measured width sets the shared Config.cellWidth used for the pager's height. Page changes update
 * the arrow alphas and report the new week's start date. Date clicks update the header and are
 * forwarded to the outer listener. Shift data lives in dateShiftMap, which the adapter receives
 * this view to reach.
 */
package com.solmero.roles.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.roles.calendar.adapter.CalendarAdapter;
import com.solmero.roles.calendar.common.Config;
import com.solmero.roles.calendar.common.Marks;
import com.solmero.roles.calendar.view.DayCellView;
import com.solmero.roles.calendar.view.PageView;
import com.solmero.ttandroid.calendar.Shift;
import com.solmero.utils.TTConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class RolesCalendar extends RelativeLayout implements View.OnClickListener {

    /**
     * Created on the first layout pass only; before then it is null, so recreate() and
     * updateRoleDots() must not be called until the view has been measured.
     */
    private CalendarAdapter weekAdapter;
    private ViewPager weekViewPager;
    private TextView monthYearText;

    private ImageView scrollLeftButton;
    private ImageView scrollRightButton;
    private ImageView threeDotButton;
    /**
     * Index of the selected week page, kept in step by onPageSelected; page 0 is the week shown
     * first, which the go-to-today action treats as the current week.
     */
    private int currentPageIndex = 0;
    private DateTime today;
    private DayCellView selectedDate;
    private DayCellView todayCellView;
    /**
     * Maps a date key to that day's shifts; setCalendarData replaces the contents but keeps this
     * same map object, so references taken through getDateShiftMap remain current.
     */
    private Map<String, List<Shift>> dateShiftMap;

    /**
     * Read only when the adapter is constructed, so it must be set before the first layout pass to
     * have any effect.
     */
    private boolean showRoleCircles;

    private OnDateClickListener onDateClickListener;
    private OnCalendarRefreshListener onCalendarRefreshListener;
    private OnWeekChangeListener onWeekChangeListener;
    private View flingCover;

    public RolesCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RolesCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dateShiftMap = new HashMap<>();
        inflate(getContext(), R.layout.layout_roles_calendar, this);

        // Fixed at construction; the go-to-today analytics measure the distance from this moment,
        // not from the time of the click.
        today = DateTime.now();

        monthYearText = findViewById(R.id.tvMonthAndYear);
        setupMonthYear(today);

        threeDotButton = findViewById(R.id.ivThreeDot);
        threeDotButton.setOnClickListener(this);

        scrollLeftButton = findViewById(R.id.ivScrollLeft);
        scrollLeftButton.setOnClickListener(this);
        scrollRightButton = findViewById(R.id.ivScrollRight);
        scrollRightButton.setOnClickListener(this);

        flingCover = findViewById(R.id.fling_cover);

        // The pager needs the measured width to size its cells, and the width is not known yet
        // inside the constructor.
        registerLayoutListener();

        Marks.init();
        Marks.markToday();

    }

    private void initWeekPager() {
        setupWeekPager();
    }

    private void setupWeekPager() {
        weekViewPager = findViewById(R.id.week_view_pager);
        // Pager height is one cell plus a fixed top band, so Config.cellWidth must already be set
        // by the layout listener before this runs.
        weekViewPager.getLayoutParams().height = Config.cellWidth + getContext().getResources().getDimensionPixelOffset(R.dimen.calender_day_view_cell_fixed_top_height);
        weekViewPager.setVisibility(VISIBLE);
        // With a limit of 4, up to four pages on each side of the current one stay alive instead
        // of being destroyed and recreated while swiping.
        weekViewPager.setOffscreenPageLimit(4);
        weekViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPageIndex = position;
                if (onWeekChangeListener != null) {
                    // The adapter may not have a PageView for this position yet, in which case the
                    // listener is told null instead of a start date.
                    PageView pageView = weekAdapter.getPageForPosition(position);
                    DateTime startDate = null;
                    if(pageView != null) {
                        startDate = pageView.getStartDateOfWeek();
                    }
                    onWeekChangeListener.onWeekChange(startDate);
                }
                // Page 0 is the first week, so its left arrow is dimmed. Each end dims its own
                // arrow and restores the other to full alpha.
                if (position == 0) {
                    scrollLeftButton.setAlpha(TTConstants.FloatConstants.DISABLED_ALPHA);
                    scrollRightButton.setAlpha(TTConstants.FloatConstants.ENABLED_ALPHA);
                } else if (position == weekAdapter.getCount() - 1) {
                    scrollRightButton.setAlpha(TTConstants.FloatConstants.DISABLED_ALPHA);
                    scrollLeftButton.setAlpha(TTConstants.FloatConstants.ENABLED_ALPHA);
                } else {
                    scrollLeftButton.setAlpha(TTConstants.FloatConstants.ENABLED_ALPHA);
                    scrollRightButton.setAlpha(TTConstants.FloatConstants.ENABLED_ALPHA);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The null check keeps the adapter from being replaced if this setup runs again; the
        // page-change listener above is added on every call, though.
        if (weekAdapter == null) {
            this.weekAdapter = new CalendarAdapter(getContext(), showRoleCircles, this);
            weekViewPager.setAdapter(weekAdapter);
        }
        setWeekPage(0, false);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivThreeDot) {
            // A new popup is built on each tap of the three-dot button, anchored to that button.
            PopupMenu popup = new PopupMenu(getContext(), threeDotButton);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup_menu_calendar_three_dots, popup.getMenu());
            popup.show();
            popup.setOnMenuItemClickListener(this::handleMenuItem);
        } else if(v.getId() == R.id.ivScrollLeft) {
            // arrowScroll moves the pager one page in the given direction, the same as a swipe to
            // the previous or next week.
            weekViewPager.arrowScroll(View.FOCUS_LEFT);
        } else if(v.getId() == R.id.ivScrollRight) {
            weekViewPager.arrowScroll(View.FOCUS_RIGHT);
        }

    }

    /**
     * Returns true for the two known menu items so the popup treats them as consumed, and false
     * for anything else.
     */
    private boolean handleMenuItem(MenuItem item) {
        boolean handled = true;

        if (item.getItemId() == R.id.menuGotoToday) {
            if (currentPageIndex != 0) {
                weekViewPager.setCurrentItem(0, true);
            }
            // The page lookup happens right after scrolling, so if page 0 has no PageView yet, the
            // go-to-today click is skipped.
            PageView firstPage = weekAdapter.getPageForPosition(0);

            if (firstPage != null) {
                Object tag = null;
                if(selectedDate != null) {
                    tag = selectedDate.getTag();
                }
                if (tag instanceof DateTime) {
                    // Logs how many days the old selection was from today; for example, a selected
                    // cell tagged three days after today logs 3, and one three days before logs
                    // -3.
                    AnalyticsWrapper.trackCalendarGoToToday(Days.daysBetween(today, (DateTime) tag).getDays());
                }
                // Selecting today reuses the page's normal cell-click path with the cell stored
                // through setTodayCellView, so the header and date listener are updated as for a
                // tap.
                firstPage.onClick(todayCellView);
            }
        } else if (item.getItemId() == R.id.menuRefresh) {
            if (onCalendarRefreshListener != null) {
                onCalendarRefreshListener.onRefresh();
            }
        } else {
            handled = false;
        }

        return handled;
    }

    private void setWeekPage(int pageIndex, boolean animation) {
        weekViewPager.setCurrentItem(pageIndex, animation);
    }

    private void registerLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the cell width is computed and the pager built only
                // once, even though global layout fires repeatedly.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // one cell per day of the week
                Config.cellWidth = getMeasuredWidth() / 7;
                onLayoutMeasured();
            }
        });
    }

    private void onLayoutMeasured() {
        initWeekPager();
    }

    private void setupMonthYear(DateTime date) {
        String month = date.monthOfYear().getAsText();
        String year = date.year().getAsString();
        monthYearText.setText(month + " " + year);
    }

    /**
     * Called for a date tap from a page: the header switches to that date's month, so a week
     * spanning two months shows whichever month the tapped day is in.
     */
    public void clickDate(DateTime date) {
            setupMonthYear(date);

            if (onDateClickListener != null) {
                onDateClickListener.onDateClick(date);
            }
    }

    public Map<String, List<Shift>> getDateShiftMap() {
        return dateShiftMap;
    }

    public DayCellView getSelectedDate() {
        return selectedDate;
    }

    public DayCellView getTodayCellView() {
        return todayCellView;
    }

    public void recreate() {
        // Asks the pager to rebuild its pages from the adapter, for example after setCalendarData
        // has replaced the shift map.
        weekAdapter.notifyDataSetChanged();
    }

    public void setCalendarData(Map<String, List<Shift>> calendarDataMap) {
        // A null argument leaves the existing shifts untouched rather than clearing them; the copy
        // is shallow, so the shift lists themselves are shared with the caller.
        if (calendarDataMap != null) {
            if (dateShiftMap == null) {
                dateShiftMap = new HashMap<>();
            }
            dateShiftMap.clear();
            for (Map.Entry<String, List<Shift>> entry : calendarDataMap.entrySet()) {
                dateShiftMap.put(entry.getKey(), entry.getValue());
            }
        }

    }

    public interface OnDateClickListener {
        void onDateClick(DateTime date);
    }

    public interface OnCalendarRefreshListener {
        void onRefresh();
    }

    public interface OnWeekChangeListener {
        void onWeekChange(DateTime startDate);
    }

    /**
     * Applies one enabled state to both arrows, with the alphas written as literals instead of the
     * TTConstants values used on page change. The fling cover is shown while the arrows are
     * disabled and hidden when they are enabled.
     */
    public void setEnableScrollWeekButton(boolean enable) {
        scrollRightButton.setEnabled(enable);
        scrollRightButton.setAlpha(enable ? 1.0f : 0.6f);

        scrollLeftButton.setEnabled(enable);
        scrollLeftButton.setAlpha(enable ? 1.0f : 0.6f);

        flingCover.setVisibility(enable ? GONE : VISIBLE);
    }

    public void setOnCalendarRefreshListener(OnCalendarRefreshListener onCalendarRefreshListener) {
        this.onCalendarRefreshListener = onCalendarRefreshListener;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.onDateClickListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener onWeekChangeListener) {
        this.onWeekChangeListener = onWeekChangeListener;
    }

    public void setSelectedDate(DayCellView dayView) {
        this.selectedDate = dayView;
    }

    public void setShowRoleCircles(boolean showRoleCircles) {
        this.showRoleCircles = showRoleCircles;
    }

    public void setTodayCellView(DayCellView todayCellView) {
        this.todayCellView = todayCellView;
    }

    public void updateRoleDots() {
        weekAdapter.updateRoleDots();
    }
}
