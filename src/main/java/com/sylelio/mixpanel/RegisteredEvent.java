package com.sylelio.mixpanel;

import java.util.Collections;
import java.util.Map;

/**
 * Sent when an account has been created. It carries no properties.
 */
public class RegisteredEvent implements MixpanelEvent{

    @Override
    public String getProjectToken() {
        return MixpanelManager.getCurrentMixpanelToken();
    }

    @Override
    public Map<String, Object> getEventProperties() {
        return Collections.emptyMap();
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
        return "Registered";
    }

    @Override
    public Map<String, Object> getUserListUnionProperties() {
        return Collections.emptyMap();
    }
}
