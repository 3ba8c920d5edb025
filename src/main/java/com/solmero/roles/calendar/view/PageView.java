/*
 * Builds one calendar week as a single row of seven day cells in a seven-column grid, and forwards
 * taps on those cells to the owning RolesCalendar. The constructor inflates the grid and records
 * the current moment as today. Cells exist only after setup(startDate) has been called.
 * updateRoleDotsCells re-runs each cell's role-dot logic after new shift data arrives.
 */
package com.solmero.roles.calendar.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import com.solmero.R;
import com.solmero.roles.calendar.RolesCalendar;
import com.solmero.roles.calendar.common.CalendarUtils;
import com.solmero.roles.calendar.common.Config;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class PageView extends FrameLayout implements View.OnClickListener
{
    private GridLayout gridLayout ;

    private int rowCount ;

    private List<DayCellView> dayCells = new ArrayList<>() ;

    private DateTime startDate , startDateOfWeek, todayDate;

    private boolean showRoleDots ;

    private RolesCalendar calendar ;


    public PageView(Context context, boolean showRoleDots, RolesCalendar calendar) {
        super(context);
        this.showRoleDots = showRoleDots ;
        this.calendar = calendar ;

        // The grid holds a single row; buildCells places every cell at row 0.
        rowCount = 1 ;
        initDates();
    }

    private void renderWeek()
    {
        buildCells(startDate);
    }

    private void buildCells(DateTime dateTime)
    {
        //remember the first date of the week
        this.startDateOfWeek = dateTime ;
        // The date advances one day per column, so column i shows startDate plus i days and
        // carries that DateTime as its tag.
        for (int i = 0; i < 7; i++)
        {
            DayCellView dayCellView = new DayCellView(getContext()) ;
            dayCellView.setCalendar(this.calendar);
            dayCellView.setToday(todayDate);

            //hide the role dots when they are not shown on this page
            dayCellView.hideRoleColorList(!showRoleDots);

            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(GridLayout.spec(0), GridLayout.spec(i)) ;
            int cellWidth = Config.cellWidth ;
            layoutParams.width = cellWidth ;
            // The cell is taller than it is wide by a fixed top strip for the day name; with a
            // cellWidth of 100 and a strip of 40, the height is 140.
            layoutParams.height = cellWidth + getContext().getResources().getDimensionPixelOffset(R.dimen.calender_day_view_cell_fixed_top_height) ;

            dayCellView.setTag(dateTime);
            dayCellView.setLayoutParams(layoutParams);
            dayCellView.setDayNumber(i, dateTime.getDayOfMonth());
            // markCell needs the calendar set above, because a today cell registers itself as the
            // selected cell and the today cell.
            dayCellView.markCell(todayDate, dateTime);
            dayCellView.setOnClickListener(this);


            gridLayout.addView(dayCellView);

            dateTime = dateTime.plusDays(1);

            dayCells.add(dayCellView) ;
        }
    }

    private void initDates() {

        todayDate = DateTime.now();
        setupGrid();

    }

    private void setupGrid() {

        inflate(getContext(), R.layout.page_view, this) ;
        this.gridLayout = findViewById(R.id.grid_layout) ;
        gridLayout.setVisibility(VISIBLE);
        gridLayout.setColumnCount(7);
        gridLayout.setRowCount(rowCount);
    }

    public DateTime getStartDateOfWeek() {
        return startDateOfWeek;
    }

    @Override
    public void onClick(View v)
    {
        if(v != null)
        {
            DateTime clickedDate = (DateTime) v.getTag();

            RelativeLayout selectedDate = calendar.getSelectedDate();

            DateTime previouslySelectedDate = null ;

            if(selectedDate != null)
            {
                previouslySelectedDate = (DateTime) selectedDate.getTag();
            }

            // Tapping the date that is already selected does nothing.
            if(CalendarUtils.dateCompare(clickedDate ,previouslySelectedDate) != 0)
            {
                calendar.clickDate(clickedDate);
                ((DayCellView) v).updateBackground(todayDate);
            }
        }
    }

    public void setup(DateTime startDate) {
        this.startDate = startDate;
        renderWeek();
    }

    public void updateRoleDotsCells() {
        for(DayCellView dayCell : dayCells)
        {
            dayCell.updateRoleDots();
        }
    }
}
