/*
 * Adds where the call was started from to the shared outbound-call payload and reports it as
 * "Outbound Call Initiated".
 */
package com.solmero.analytics.events;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class OutboundCallInitiatedEvent extends OutboundCallEvent {

    private String callOrigin;

    public OutboundCallInitiatedEvent(String orgId, String recipientId, @Nullable String callOrigin) {
        super(orgId, recipientId);
        this.callOrigin = callOrigin;
    }

    @Override
    public JSONObject getJSON() {
        JSONObject properties = super.getJSON();
        try {
            // QuickCall is true only when callOrigin is exactly "Quick Call". A null origin gives
            // false, and because put with null removes the key, no "Call Origin" is sent.
            properties.put("QuickCall", "Quick Call".equals(callOrigin));
            properties.put("Call Origin", callOrigin);
        } catch (JSONException e) {
            Timber.e(e, "Error getting payload");
        }
        return properties;
    }

    @Override
    public String getEventName() {
        return "Outbound Call Initiated";
    }
}
