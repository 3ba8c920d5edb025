/*
 * Reports a "Message Recalled" event whose only event property is the recalled message's ID. No
 * user-profile data or counters are touched. The ID is fixed at construction, and a new property
 * map is built on each read.
 */
package com.sylelio.mixpanel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MessageRecallEvent implements MixpanelEvent {

	private String messageID;
	
	public MessageRecallEvent(String messageID) {
		this.messageID = messageID;
	}

	@Override
	public Map<String, Object> getEventProperties() {
		Map<String, Object> eventProperties = new HashMap<String, Object>();
		// A null ID sends the event with no properties instead of a null value, but an empty
		// string is still sent.
		if (messageID!=null){
			eventProperties.put("Message ID", messageID);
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
		return "Message Recalled";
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
