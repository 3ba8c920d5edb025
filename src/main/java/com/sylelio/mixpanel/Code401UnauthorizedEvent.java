/*
 * Builds a "Code 401 Unauthorized" analytics event that reports only user properties: the API key
 * given and the UTC time of event creation.
 */
package com.sylelio.mixpanel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Code401UnauthorizedEvent implements MixpanelEvent{

    private String apiKey;
    private String timeOfEvent;
    
    public Code401UnauthorizedEvent(String apiKey) {
        
        this.apiKey = apiKey;
        // The time is captured at construction, not when the properties are read. An event sent
        // later still reports when it was created.
        timeOfEvent = MixpanelManager.getNowinUTC();
        
    }
    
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
        HashMap<String, Object> propsMap = new HashMap<String, Object>();
        // The key is put as given, even when it is null.
        propsMap.put("API KEY", apiKey);
        propsMap.put("Time Of Event", timeOfEvent);
        return propsMap;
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
        return "Code 401 Unauthorized";
    }

    @Override
    public Map<String, Object> getUserListUnionProperties() {
        return Collections.emptyMap();
    }

}
