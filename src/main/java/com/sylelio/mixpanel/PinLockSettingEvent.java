package com.sylelio.mixpanel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Sent when the PIN lock is turned on or off. The Enabled property is "On" or "Off".
 */
public class PinLockSettingEvent implements MixpanelEvent{

    private boolean pinLockOn = false;

    public void setPinLockOn(boolean on) {
        pinLockOn = on;
    }

    @Override
    public String getProjectToken() {
        return MixpanelManager.getCurrentMixpanelToken();
    }

    @Override
    public Map<String, Object> getEventProperties() {
        HashMap<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("Enabled", pinLockOn ? "On" : "Off");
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
        return "PIN Lock Setting";
    }

    @Override
    public Map<String, Object> getUserListUnionProperties() {
        return Collections.emptyMap();
    }
}
