/*
 * Adds the same quick-call flag and call origin as the initiated event, but under the event name
 * "Outbound Call Made".
 */
package com.solmero.analytics.events;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class OutboundCallMadeEvent extends OutboundCallEvent {

    private String callOrigin;

    public OutboundCallMadeEvent(String orgId, String recipientId, String callOrigin) {
        super(orgId, recipientId);
        this.callOrigin = callOrigin;
    }

    @Override
    public JSONObject getJSON() {
        JSONObject properties = super.getJSON();
        try {
            // QuickCall is true only when the origin matches "Quick Call" exactly. A null origin
            // leaves "Call Origin" out.
            properties.put("QuickCall", "Quick Call".equals(callOrigin));
            properties.put("Call Origin", callOrigin);
        } catch (JSONException e) {
            Timber.e(e, "Error getting payload");
        }
        return properties;
    }

    @Override
    public String getEventName() {
        return "Outbound Call Made";
    }
}
