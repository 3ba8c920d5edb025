/*
 * Describes a "Verified User" analytics event whose only payload is a list of verified email
 * addresses. The list is set with setVerifiedEmailUnionList and returned by
 * getUserListUnionProperties under the "Verified User Emails" key. The other property getters
 * return empty maps, and there is no increment property.
 */
package com.sylelio.mixpanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class VerifiedUserEvent implements MixpanelEvent {
  
  Map<String, Object> unionUserProperties = new HashMap<String, Object>();
  ArrayList<String> verifiedEmailUnionList = new ArrayList<String>();
  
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
		return "Verified User";
	}

	@Override
	public String getProjectToken() {
		return MixpanelManager.getCurrentMixpanelToken();
	}
	  
  public void setVerifiedEmailUnionList(final ArrayList<String> verifiedEmailUnionList) {
    this.verifiedEmailUnionList = verifiedEmailUnionList;
  }

	@Override
	public Map<String, Object> getUserListUnionProperties() {
		// The key is added only for a non-empty list. The stored value is the list object itself,
		// so later changes the caller makes to it show through the returned map. The entry is the
		// same whatever the list's length.
		if (verifiedEmailUnionList.size() > 0) {
			for (String email : verifiedEmailUnionList) {
				unionUserProperties.put("Verified User Emails", verifiedEmailUnionList);
			}
		}
		return unionUserProperties;
	}
}
