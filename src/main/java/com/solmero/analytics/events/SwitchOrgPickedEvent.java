/*
 * Builds the "Switch Orgs: Picked Org" payload from a single destination label, with the public
 * strings offered as label values.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SwitchOrgPickedEvent extends MixpanelEvent {
    /**
     * These are not final, so any code can reassign them.
     */
    public static String CONTACT_VALUE = "Contacts";
    public static String PAID_VALUE = "Paid";
    public static String FREEMIUM_VALUE = "Freemium";

    private String goingTo;

    public SwitchOrgPickedEvent(String goingTo) {
        this.goingTo = goingTo;
    }

    @Override
    public JSONObject getJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("Going To", goingTo);
        } catch (JSONException e) {
            Timber.e(e, "creating json for Switch Orgs: Picked Org event failed");
        }
        // Runs after the try, so extra properties are added even when putting "Going To" fails.
        MixpanelUtil.setExtraProperties(json, mPeopleMap);

        return json;
    }

    @Override
    public String getEventName() {
        return "Switch Orgs: Picked Org";
    }
}
