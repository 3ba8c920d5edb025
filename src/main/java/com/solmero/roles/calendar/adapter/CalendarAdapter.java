/*
 * Supplies a ViewPager with one page per week, from the configured start date to the configured
 * end date. instantiateItem builds a PageView for a position, stores it in that position's
 * pageViews slot and sets it up with the week's date. destroyItem clears the slot again, so
 * pageViews holds only the pages that are currently attached. updateRoleDots and
 * getPageForPosition read those slots, and getItemPosition makes every page rebuild after a data
 * set change.
 */
package com.solmero.roles.calendar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.solmero.roles.calendar.RolesCalendar;
import com.solmero.roles.calendar.common.CalendarUtils;
import com.solmero.roles.calendar.common.Config;
import com.solmero.roles.calendar.view.PageView;

import timber.log.Timber;

public class CalendarAdapter extends PagerAdapter {

    private boolean showRoleDots;
    /**
     * Indexed by pager position; a slot stays null until instantiateItem fills it, and it becomes
     * null again after destroyItem.
     */
    private PageView[] pageViews;
    private RolesCalendar calendar;
    private Context context;

    public CalendarAdapter(Context context, boolean showRoleDots, RolesCalendar calendar) {
        this.calendar = calendar;
        int weeksToShow = 5;    // number of week pages kept by the adapter
        pageViews = new PageView[weeksToShow];
        this.showRoleDots = showRoleDots;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // Clearing the slot stops updateRoleDots from reaching a page that is no longer in the
        // container.
        pageViews[position] = null;
        viewGroup.removeView((PageView) obj);
        Timber.i("Page destroyed at position : %d", position);
    }

    @Override
    public int getCount() {
        // The count is the end date's week position plus one, so positions run from 0 to that
        // week's position.
        return CalendarUtils.weekPositionFromDate(Config.END_DATE) + 1;
    }

    public PageView getPageForPosition(int position) {
        return pageViews[position];
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // create a new page
        PageView view = new PageView(context, showRoleDots, calendar);
        pageViews[position] = view;
        // add the page to the container
        viewGroup.addView(view, 0);
        // Position n starts n weeks after the configured start date.
        view.setup(CalendarUtils.getDateByWeekPosition(position));
        Timber.i("Page created at position : %d", position);

        // return the page
        return view;
    }

    /**
     * update role dots for all pages
     */
    public void updateRoleDots() {
        // Scans the fixed five slots of pageViews and skips the empty ones.
        for (int i = 0; i < 5; i++)
            if (pageViews[i] != null)
                pageViews[i].updateRoleDotsCells();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces pages to be recreated on every data set change
        return PagerAdapter.POSITION_NONE;
    }
}
