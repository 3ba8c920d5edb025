/*
 * Records an interaction with one of the app's main areas and passes the chosen area as the "Tabs"
 * property.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class InteractionEvent extends MixpanelEvent {

    public static final String INBOX = "Inbox";
    public static final String GROUPS = "Groups";
    public static final String CONTACTS = "Contacts";
    public static final String TEAMS = "Teams";
    public static final String SCHEDULE = "Schedule";
    public static final String ROLES = "Roles";
    public static final String SETTINGS = "Settings";
    /**
     * Besides the tab names, the same property can also carry the floating action button label.
     */
    public static final String FAB = "FAB";

    private String tabs;

    public InteractionEvent(String tabs) {
        this.tabs = tabs;
    }

    @Override public String getEventName() {
        return "Interaction";
    }

    @Override public JSONObject getJSON() {
        JSONObject o = new JSONObject();
        try {
            o.put("Tabs", this.tabs);
            MixpanelUtil.setExtraProperties(o, mPeopleMap);

        } catch (JSONException ex) {
            Timber.e(ex, "creating json for Interaction failed");
        }
        return o;
    }
}
