/*
 * Records an action taken from a profile screen, together with the presence of the user being
 * viewed, as two string properties plus the shared extras.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ProfileActionTaken extends MixpanelEvent {

    /**
     * The expected action and presence values. The constructor does no validation, so any string,
     * or null, is stored.
     */
    public static final String MESSAGE_ACTION = "Message";
    public static final String CALL_ACTION = "Call";
    public static final String LAUNCH_GROUP_ACTION = "Launch Group";
    public static final String VIEW_ATTACHMENT_ACTION = "View Attachment";

    public static final String AWAY_PRESENCE = "Away";
    public static final String ONLINE_PRESENCE = "Online";

    private String action;
    private String presence;

    public ProfileActionTaken(String action, String presence) {
        this.action = action;
        this.presence = presence;
    }

    @Override
    public String getEventName() {
        return "Profile - User Action Taken";
    }

    @Override
    public JSONObject getJSON() {
        final JSONObject result = new JSONObject();
        try {
            result.put("Action", action);
            // The key contains a typographic apostrophe (’), not an ASCII one. Changing it creates
            // a different property name in the reports.
            result.put("User’s Presence", presence);
            MixpanelUtil.setExtraProperties(result, mPeopleMap);
        } catch (JSONException e) {
            Timber.e(e, "creating json for Profile - User Action Taken event failed");
        }
        return result;
    }
}
