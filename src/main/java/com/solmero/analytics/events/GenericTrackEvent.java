/*
 * Builds ad-hoc events: the caller supplies the event name, then adds properties one at a time
 * with chained putProperty calls before the event is read through getJSON.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GenericTrackEvent extends MixpanelEvent {

    private final String eventName;
    private final JSONObject properties = new JSONObject();

    public GenericTrackEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public JSONObject getJSON() {
        // This returns the same mutable object on every call, not a copy, so properties added
        // later also show up in a JSON object returned earlier.
        MixpanelUtil.setExtraProperties(properties, mPeopleMap);
        return properties;
    }

    /**
     * Returns this for chaining. If JSONObject rejects a property (for example a null name or a
     * non-finite number), the failure is logged, that property is skipped and the chain continues.
     */
    public GenericTrackEvent putProperty(String name, Object value) {
        try {
            properties.put(name, value);
        } catch (JSONException e) {
            Timber.e(e, "Adding property for event: %s, Failed on property: %s", eventName, name);
        }
        return this;
    }
}
