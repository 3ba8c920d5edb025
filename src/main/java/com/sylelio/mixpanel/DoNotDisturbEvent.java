/*
 * Builds the "Do Not Disturb" analytics event, whose single "Enabled" property reports the state
 * set through setDoNotDisturb as "On" or "Off".
 */
package com.sylelio.mixpanel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DoNotDisturbEvent implements MixpanelEvent{

    /**
     * Defaults to false, so an event sent without calling setDoNotDisturb reports "Off".
     */
    private boolean doNotDisturbEnabled = false;
    
    @Override
    public String getProjectToken() {
        return MixpanelManager.getCurrentMixpanelToken();
    }

    @Override
    public Map<String, Object> getEventProperties() {
        HashMap<String, Object> eventProperties = new HashMap<String, Object>();
        
        // The flag is sent as the strings "On" or "Off", not as a boolean.
        if(doNotDisturbEnabled) {
            eventProperties.put("Enabled", "On");
        }
        else {
            eventProperties.put("Enabled", "Off");
        }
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
        return "Do Not Disturb";
    }

    @Override
    public Map<String, Object> getUserListUnionProperties() {
        return Collections.emptyMap();
    }
    
    public void setDoNotDisturb(boolean enabled) {
        doNotDisturbEnabled = enabled;
    }

}
