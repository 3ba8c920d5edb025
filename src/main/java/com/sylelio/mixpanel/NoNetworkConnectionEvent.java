package com.sylelio.mixpanel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Sent when the app finds it has no data connection; the type says where.
 */
public class NoNetworkConnectionEvent implements MixpanelEvent{

    public enum Types {
        InApp;
    }

    private final Types type;

    public NoNetworkConnectionEvent(Types type) {
        this.type = type;
    }

    @Override
    public String getProjectToken() {
        return MixpanelManager.getCurrentMixpanelToken();
    }

    @Override
    public Map<String, Object> getEventProperties() {
        HashMap<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("Type", type == Types.InApp ? "In App" : String.valueOf(type));
        return eventProperties;
    }

    @Override
    public Map<String, Object> getUserProperties() {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, Integer> getUserIncrementProperties() {
        return Collections.emptyMap();
    }

    @Override
    public String getUserIncrementProperty() {
        return null;
    }

    @Override
    public String getEventName() {
        return "No Network Connection";
    }

    @Override
    public Map<String, Object> getUserListUnionProperties() {
        return Collections.emptyMap();
    }
}
