/*
 * Records a calendar date pick, with its offset in days from the current date and whether the date
 * was reached by scrolling or by tapping.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CalendarDateSelectedEvent extends MixpanelEvent {

    /**
     * Source-only annotation whose two constants name the accepted manner labels; nothing enforces
     * them at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectedManner {

        String SCROLL = "Scroll";
        String TAP = "Tap";
    }

    private int daysFromCurrent;
    private String manner;

    public CalendarDateSelectedEvent(int daysFromCurrent, @SelectedManner String manner) {
        this.daysFromCurrent = daysFromCurrent;
        this.manner = manner;
    }

    @Override
    public String getEventName() {
        return "Calendar Date Selected";
    }

    @Override
    public JSONObject getJSON() {
        JSONObject o = new JSONObject();
        try {
            o.put("Days From Current", daysFromCurrent);
            o.put("Manner", manner);
            MixpanelUtil.setExtraProperties(o, mPeopleMap);

        } catch (JSONException ex) {
            // On failure, the payload is returned with whatever was put before the exception.
            Timber.e(ex, "creating json for %s failed", "Calendar Date Selected");
        }
        return o;
    }
}
