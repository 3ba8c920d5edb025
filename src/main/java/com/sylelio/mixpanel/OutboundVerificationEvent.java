package com.sylelio.mixpanel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Steps of the outbound SMS verification: started, completed or failed.
 */
public class OutboundVerificationEvent implements MixpanelEvent{

    public enum Types {
        StartVerification, CompleteVerification, FailVerification;
    }

    private final Types type;

    public OutboundVerificationEvent(Types type) {
        this.type = type;
    }

    @Override
    public String getProjectToken() {
        return MixpanelManager.getCurrentMixpanelToken();
    }

    @Override
    public Map<String, Object> getEventProperties() {
        HashMap<String, Object> eventProperties = new HashMap<String, Object>();
        switch (type) {
            case StartVerification:
                eventProperties.put("Step", "Start");
                break;
            case CompleteVerification:
                eventProperties.put("Step", "Complete");
                break;
            default:
                eventProperties.put("Step", "Fail");
                break;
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
        return "Outbound Verification";
    }

    @Override
    public Map<String, Object> getUserListUnionProperties() {
        return Collections.emptyMap();
    }
}
