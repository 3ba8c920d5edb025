package com.solmero.roles.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmero.R;
import com.solmero.roles.calendar.RolesCalendar;
import com.solmero.roles.calendar.common.CalendarUtils;
import com.solmero.roles.calendar.common.Config;
import com.solmero.roles.calendar.logic.CalendarLogic;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.calendar.Shift;
import com.solmero.ttandroid.roles.RoleTag;
import com.solmero.utils.ui.views.SolmeRoFontProvider;

import java.util.List;

import org.joda.time.DateTime;

/**
 * One day cell in the week strip: weekday name, date number and up to three role dots. setCalendar
 * must be called before markCell, updateBackground or any dot update, and the tag must hold the
 * cell's DateTime before updateRoleDots runs.
 */
public class DayCellView extends RelativeLayout
{
    private TextView dayNameText , dateText ;

    private LinearLayout roleDotsContainer , dateContainer ;

    private RolesCalendar calendar;

    private int dividerHeight , noTagColor ;

    private DateTime today ;

    private boolean roleColorsHidden ;

    public DayCellView(Context context) {
        super(context);
        initValues() ;
    }


    public DayCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initValues() ;
    }

    public DayCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initValues() ;
    }



    private void initValues()
    {
        // getDimension returns a float, and the cast truncates it to whole pixels for the outline
        // width of untagged role dots.
        dividerHeight = (int) getContext().getResources().getDimension(R.dimen.divider_height_1);
        noTagColor = ContextCompat.getColor(getContext(), R.color.no_tag) ;

        findViews();
    }

    private void findViews()
    {
        inflate(getContext(), R.layout.calendar_day_cell, this) ;
        dayNameText = findViewById(R.id.tvDay) ;
        dateText = findViewById(R.id.tvDate) ;
        roleDotsContainer = findViewById(R.id.llRolesOnDuty) ;


        // PageView makes the whole cell Config.cellWidth plus a fixed top height tall, so this
        // container fills the part below that top. For example, a width of 120 px with a 40 px top
        // gives a 160 px cell and a 120 px container.
        dateContainer = findViewById(R.id.llDateContainer) ;
        //set the height of the date container to the configured cell width
        dateContainer.getLayoutParams().height = Config.cellWidth ;
    }

    public void setToday(DateTime today) {
        this.today = today;
    }

    /**
     * Today is drawn bold, gets the selected background and becomes both the selected and the
     * today cell. Earlier dates get the past colour and background. This must run after
     * hideRoleColorList, because the dot decision below reads roleColorsHidden.
     */
    public void markCell(DateTime today, DateTime iteratedDate)
    {
        //set typeface of today's date cell
            int compare = CalendarUtils.dateCompare(today, iteratedDate);
            if (compare == 0)
            {
                SolmeRoFontProvider.INSTANCE.setTypeFace(dateText, SolmeRoFontProvider.ROBOTO_BOLD);
                SolmeRoFontProvider.INSTANCE.setTypeFace(dayNameText, SolmeRoFontProvider.ROBOTO_BOLD);
                setDateCellBackground(R.drawable.calendar_date_selected);
                calendar.setSelectedDate(this);
                calendar.setTodayCellView(this);
            } else if (compare > 0)
            {
                dateText.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_past_date_color));
                SolmeRoFontProvider.INSTANCE.setTypeFace(dateText, SolmeRoFontProvider.ROBOTO_BOLD);

                //if compare > 0, then the date is before today
                if(roleDotsContainer.getVisibility() != GONE){

                    //INVISIBLE keeps the date text centered for cells before today
                    roleDotsContainer.setVisibility(INVISIBLE);
                }

                setDateCellBackground(R.drawable.calendar_past_date);
            }

            //role dots are shown only for today and future dates
                if (compare <= 0 && roleColorsHidden)
                {
                    setDotsColors(iteratedDate);
                }
                else
                {
                    // INVISIBLE keeps the dot row's space when this page has dots enabled, and
                    // GONE collapses it when it does not.
                    roleDotsContainer.setVisibility(roleColorsHidden ? INVISIBLE : GONE);
                }
    }

    /**
     * Fills the dot row from the shift list stored under this date. The key must be formatted with
     * CalendarLogic._mapKeyDateFormat, as the map uses. A missing entry or an empty list hides the
     * row.
     */
    private void setDotsColors(DateTime iteratedDate)
    {
        // if the shift data with the date as the key exists, then parse it
        List<Shift> list = calendar.getDateShiftMap().get(CalendarLogic._mapKeyDateFormat.format(iteratedDate.toDate()));
        if (list != null && !list.isEmpty())
        {
            // Cleared first because updateRoleDots can run this again on the same cell, and
            // without it the dots would pile up.
            roleDotsContainer.removeAllViews();

            roleDotsContainer.setVisibility(VISIBLE);

            int shiftsSize = list.size();

            int leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.calendar_role_circle_left_margin);
            // The first dot has no margin and each later one has leftMargin. More than three
            // shifts show only the first two plus a plus icon, so five shifts give two coloured
            // dots and the icon.
            switch (shiftsSize)
            {
                //show one dot
                case 1:
                    View view1 = createDotView(0);
                    styleDot(view1, list.get(0));
                    roleDotsContainer.addView(view1);
                    break;
                //show two dots adjacent to each other
                case 2:
                    View view2 = createDotView(0);
                    View view3 = createDotView(leftMargin);

                    styleDot(view2, list.get(0));
                    styleDot(view3, list.get(1));

                    roleDotsContainer.addView(view2);
                    roleDotsContainer.addView(view3);
                    break ;

                //show three dots adjacent to each other
                case 3:
                    View view4 = createDotView(0);
                    View view5 = createDotView(leftMargin);
                    View view6 = createDotView(leftMargin);

                    styleDot(view4, list.get(0));
                    styleDot(view5, list.get(1));
                    styleDot(view6, list.get(2));

                    roleDotsContainer.addView(view4);
                    roleDotsContainer.addView(view5);
                    roleDotsContainer.addView(view6);
                    break ;
                //show two dots adjacent to each other, and a plus symbol in the third position signifying number of shifts is more than 3
                default:
                    View view7 = createDotView(0);
                    View view8 = createDotView(leftMargin);
                    View view9 = createDotView(leftMargin);
                    styleDot(view7, list.get(0));
                    styleDot(view8, list.get(1));
                    setDotBackground(view9 , R.drawable.icon_plus);

                    roleDotsContainer.addView(view7);
                    roleDotsContainer.addView(view8);
                    roleDotsContainer.addView(view9);
                    break ;

            }
        }
        else
        {
            roleDotsContainer.setVisibility(roleColorsHidden ? INVISIBLE : GONE);
        }
    }


    //create a View with a constant height and width to use as a role color indicator. this method returns a view with
    //the provided left margin
    private View createDotView(int leftMargin)
    {
        View view = new View(getContext()) ;
        // The same size is used for width and height, so the dot is a square view and its shape
        // comes from the background set in styleDot.
        int viewSize = getContext().getResources().getDimensionPixelSize(R.dimen.calender_role_circle_radius);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewSize, viewSize);

        // A zero margin is left at the LayoutParams default, so the first dot sits flush at the
        // start of the row.
        if(leftMargin > 0)
        {
            layoutParams.leftMargin = leftMargin ;
        }

        view.setLayoutParams(layoutParams);
        return view ;
    }

    private void setDotBackground(View view, int drawableID)
    {
        view.setBackgroundResource(drawableID);
    }



    //method to set the background to the shift's role color or to set the dot gone if the shift's participant is anything other than a role
    private void styleDot(View view, Shift shift)
    {
        // A GONE dot takes no space in the row, so the remaining dots close up.
        if(shift.getParticipant() instanceof Role)
        {
            RoleTag roleTag = ((Role) shift.getParticipant()).getRoleTag() ;
            int roleColor = roleTag != null ? roleTag.getTagColorInt() : noTagColor ;

            // The cast requires calendar_role_circle to be a GradientDrawable resource, or this
            // throws ClassCastException.
            GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.calendar_role_circle).mutate() ;
            // An empty tag draws a white dot outlined in the no-tag colour. A tagged role fills
            // with its colour and resets the stroke to zero width.
            if(roleTag == null || roleTag.isEmpty())
            {
                shape.setStroke(dividerHeight, noTagColor);
                shape.setColor(Color.WHITE);
            }
            else
            {
                shape.setColor(roleColor);
                shape.setStroke(0, Color.TRANSPARENT);
            }

            view.setBackground(shape);
        }
        else
        {
            view.setVisibility(GONE);
        }
    }

    private void setDateCellBackground(int drawableId)
    {
        Drawable drawable = null ;
        // A drawableId of 0 clears the background instead of loading a resource.
        if(drawableId != 0)
        {
            drawable = ContextCompat.getDrawable(getContext(), drawableId);
        }
        dateContainer.setBackground(drawable);
    }

    /**
     * Marks this cell selected and resets the previous selection against the given date. If the
     * previous cell lies before that date it gets the past background, otherwise none. This cell
     * is recorded as selected last, so getSelectedDate above still returns the previous cell.
     */
    public void updateBackground(DateTime clickedDate)
    {
        setDateCellBackground(R.drawable.calendar_date_selected);


        RelativeLayout selectedDate = calendar.getSelectedDate();
        if(selectedDate != null)
        {
            DateTime selectedDateTag = (DateTime) selectedDate.getTag();
            if(CalendarUtils.dateCompare(clickedDate , selectedDateTag) > 0)
            {
                //the previously selected date lies before the given date
                calendar.getSelectedDate().setDateCellBackground(R.drawable.calendar_past_date);

            } else
            {
                //the previously selected date is not before the given date, so its background is cleared
                calendar.getSelectedDate().setDateCellBackground(0);
            }

        }

        //update selected date regardless
        calendar.setSelectedDate(this);
    }

    /**
     * @param calendar - The calendar this dayview belongs to
     */
    public void setCalendar(RolesCalendar calendar) {
        this.calendar = calendar;
    }

    /**
     * dayIndex is the column position from 0 to 6 and picks the weekday name. dayOfMonth is shown
     * as is.
     */
    public void setDayNumber(int dayIndex, int dayOfMonth) {
        String todayName = CalendarUtils.dayNameFromNumber(dayIndex);
        this.dayNameText.setText(todayName);
        String day = String.valueOf(dayOfMonth);
        this.dateText.setText(day);
    }

    /**
     * After this call roleColorsHidden holds !b, and dots are drawn only while it is true, so
     * passing false enables dots.
     */
    public void hideRoleColorList(boolean b) {
        roleColorsHidden = !b ;

        if(b)
        {
            roleDotsContainer.setVisibility(GONE);
            return;
        }

        roleDotsContainer.setVisibility(VISIBLE);
    }

    /**
     * Re-reads the shift map for this cell's date, so call it after the calendar's shift data
     * changes. It compares against the value from setToday, so both that and the tag must be set
     * first.
     */
    public void updateRoleDots()
    {
        DateTime currentDate = (DateTime) getTag();

        //show role dots for today and future dates, else hide the dots container
            if(CalendarUtils.dateCompare(today, currentDate) <= 0 && roleColorsHidden)
            {
                setDotsColors(currentDate);
            }
            else
            {
                roleDotsContainer.setVisibility(roleColorsHidden ? INVISIBLE : GONE);
            }
    }
}
