/*
 * Holds two mutable flags for one calendar day, selected and today; note the constructor takes
 * today first, then selected.
 */
package com.solmero.roles.calendar.model;

public class CalendarDate {

    private boolean selected, today;

    public CalendarDate(boolean today, boolean selected) {
        this.today = today;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isToday() {
        return today;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
