/*
 * Describes a "Settings Changed" analytics event that carries no properties of any kind. Every
 * property getter returns an immutable empty map and the increment property name is null, so only
 * the event name and the current project token from MixpanelManager identify it.
 */
package com.sylelio.mixpanel;

import java.util.Collections;
import java.util.Map;

public class SettingsChangedEvent implements MixpanelEvent {
	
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
		return "Settings Changed";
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
