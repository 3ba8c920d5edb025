/*
 * Records a press on the floating action button and reports the chosen action as the "Type"
 * property. The constructor accepts any string, and the constants below give the labels it is
 * built with.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FloatingActionButtonEvent extends MixpanelEvent {

    public static final String QUICK_CALL = "Quick Call";
    public static final String SCHEDULE_MESSAGING = "Schedule Messaging";
    public static final String NEW_GROUP = "New Group";
    public static final String NEW_FORUM = "New Forum";
    public static final String NEW_PATIENT = "New Patient";
    public static final String NEW_TEAM = "New Team";
    /**
     * Unlike the other labels, this one is all upper case, and it is sent exactly as written.
     */
    public static final String CLOSE = "CLOSE";
    public static final String COMPOSE = "Compose";

    private String type;

    public FloatingActionButtonEvent(String type) {
        this.type = type;
    }

    @Override
    public String getEventName() {
        return "Floating Action Button";
    }

    @Override
    public JSONObject getJSON() {
        JSONObject o = new JSONObject();
        try {
            o.put("Type", this.type);
            MixpanelUtil.setExtraProperties(o, mPeopleMap);

        } catch (JSONException ex) {
            Timber.e(ex, "creating json for group read status viewed event failed");
        }
        return o;
    }
}
