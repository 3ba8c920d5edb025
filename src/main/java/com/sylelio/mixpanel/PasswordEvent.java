package com.sylelio.mixpanel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Sent after a password check on the enter-password screen; Failed says how it went.
 */
public class PasswordEvent implements MixpanelEvent{

    private boolean passwordCheckFailed = false;

    public void setPasswordCheckFailed(boolean failed) {
        passwordCheckFailed = failed;
    }

    @Override
    public String getProjectToken() {
        return MixpanelManager.getCurrentMixpanelToken();
    }

    @Override
    public Map<String, Object> getEventProperties() {
        HashMap<String, Object> eventProperties = new HashMap<String, Object>();
        eventProperties.put("Failed", passwordCheckFailed ? "Yes" : "No");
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
        return "Password";
    }

    @Override
    public Map<String, Object> getUserListUnionProperties() {
        return Collections.emptyMap();
    }
}
