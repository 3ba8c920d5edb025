/*
 * Records a "Log In" event whose only payload is the user-profile property "Last Log In". It holds
 * the time from MixpanelManager.getNowinUTC, taken once in the constructor, so the stamp marks
 * when the object was created, not when it is sent.
 */
package com.sylelio.mixpanel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LogInEvent implements MixpanelEvent{

	private String lastLogin;
	
	public LogInEvent() {
		lastLogin = MixpanelManager.getNowinUTC();
	}
	@Override
	public Map<String, Object> getEventProperties() {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> getUserProperties() {
		// Builds a new map on each call, so callers can change it without affecting the event.
		Map<String,Object> userProperties = new HashMap<String,Object>();
		userProperties.put("Last Log In", lastLogin);
		return userProperties;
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
		return "Log In";
	}
	
	
	@Override
	public String getProjectToken() {
		return MixpanelManager.getCurrentMixpanelToken();
	}
	@Override
	public Map<String, Object> getUserListUnionProperties() {
		return Collections.emptyMap();
	}


	
}
