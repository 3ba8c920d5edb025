package com.solmero.analytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * This abstract class is used to help serve Mixpanel events. This class allows
 * JSONObjects to be built for events and people properties.
 *
 */
public abstract class MixpanelEvent {

    /**
     * Subclasses fill this map with people properties. getPeopleMap returns this same map, so
     * callers share and can change it.
     */
    protected Map<String, Object> mPeopleMap = new HashMap<>();

    /**
     * Shared property values, so every event spells missing, yes and no the same way.
     */
    public static final String NA = "N/A";
    public static final String YES = "Yes";
    public static final String NO = "No";

    /**
     * An extending class must return the event name to associate with record.
     *
     * @return - The event name
     */
    public abstract String getEventName();

    /**
     * An extending class must return a JSONObject representing the specific
     * event.
     *
     * @return - A JSON object for the event.
     */
    public abstract JSONObject getJSON();

    Map<String, Object> getPeopleMap() {
        return mPeopleMap;
    }

}
