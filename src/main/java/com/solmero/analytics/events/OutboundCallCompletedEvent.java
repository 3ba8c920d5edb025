/*
 * Adds the call duration to the shared outbound-call payload and reports it as "Outbound Call
 * Completed".
 */
package com.solmero.analytics.events;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class OutboundCallCompletedEvent extends OutboundCallEvent {

    private int duration;

    public OutboundCallCompletedEvent(String orgId, String recipientId, int callDuration) {
        super(orgId, recipientId);
        this.duration = callDuration;
    }

    @Override
    public JSONObject getJSON() {
        // Starts from the base properties (organization name, recipient ID and type, extras) and
        // then adds "Duration". If this put fails, the base properties are still returned.
        JSONObject properties = super.getJSON();
        try {
            properties.put("Duration", duration);
        } catch (JSONException e) {
            Timber.e(e, "Error putting duration property on (Outbound Call Completed) event");
        }
        return properties;
    }

    @Override
    public String getEventName() {
        return "Outbound Call Completed";
    }
}
