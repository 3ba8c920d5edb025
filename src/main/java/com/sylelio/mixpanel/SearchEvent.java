/*
 * Builds the "Search" analytics event entirely in the constructor. The length of the search text
 * and a Personal or Work inbox label go into the event properties, and the current UTC time from
 * MixpanelManager goes into the user properties as the last search. The getters then return these
 * same maps. Increment and list-union properties stay empty, and the project token is read from
 * MixpanelManager on each call.
 */
package com.sylelio.mixpanel;

import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.xmppsystem.interfaceclasses.Organization;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SearchEvent implements MixpanelEvent {
	Map<String, Object> userProperties = new HashMap<String, Object>();
	Map<String, Object> eventProperties = new HashMap<String, Object>();
	String userIncrementProperty = null;
	
	 public SearchEvent(String searchCharacters, String orgType) {

		if (!TTUtil.isEmpty(searchCharacters)) {
			// Only the character count is recorded, not the text itself: "hello" gives 5. Text
			// that TTUtil.isEmpty rejects adds no key.
			int numChars = searchCharacters.length();			
			eventProperties.put("Search Characters Used", numChars);
		}
		if (!TTUtil.isEmpty(orgType)) {
			// Any org type that Organization.isConsumerOrg rejects is labelled Work, and an empty
			// orgType leaves the key out.
			if (Organization.isConsumerOrg(orgType)) {
				eventProperties.put("Inbox Name", "Personal");
			} else {
				eventProperties.put("Inbox Name", "Work");
			}
		}
		userProperties.put("Last Search", MixpanelManager.getNowinUTC());
	 }

	
	@Override
	public Map<String, Object> getEventProperties() {
		return eventProperties;
	 }
	
	@Override
	public Map<String, Object> getUserProperties() {
		return userProperties;
	 }

	@Override
	public Map<String, Integer> getUserIncrementProperties() {
		return Collections.emptyMap();
	 }

	@Override
	public String getUserIncrementProperty() {
		return userIncrementProperty;
	 }

	@Override
	public String getEventName() {
		return "Search";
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
