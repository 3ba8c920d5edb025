/*
 * Describes a "Verified Company" analytics event whose content is set through two setters before
 * the getters are called. The event properties are rebuilt on each call and hold the organization
 * name only when one is set. The list-union properties add a copy of the verified email list under
 * one key. User and increment properties are empty.
 */
package com.sylelio.mixpanel;

import com.sylelio.library.activityutils.TTUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class VerifiedCompanyEvent implements MixpanelEvent {
	
	String orgName = null;
	
	ArrayList<String> verifiedEmails = new ArrayList<String>();
	Map<String, Object> unionUserProperties = new HashMap<String, Object>();
	
	@Override
	public Map<String, Object> getEventProperties() {

		Map<String, Object> eventProperties = new HashMap<String, Object>();
		
		// A name that TTUtil.isEmpty rejects gives an empty, newly created map.
		if (!TTUtil.isEmpty(orgName)) {
			eventProperties.put("Organization Name", orgName);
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

		return "Verified Company";
	}

	@Override
	public String getProjectToken() {
		return MixpanelManager.getCurrentMixpanelToken();
	}
	
	@Override
	public Map<String, Object> getUserListUnionProperties() {
	      // An empty list leaves the key out. The list is copied at call time, so later changes to
	      // the caller's list do not alter a map already returned. The map itself is a field, so
	      // the key stays once added.
	      if (verifiedEmails.size() > 0) {
	        unionUserProperties.put("Verified User Emails", new ArrayList<String>(verifiedEmails));
	      }
		return unionUserProperties;
	}
	
	public void setOrgName(final String orgName) {
		this.orgName = orgName;
	}
    
    /**
     * Keeps the caller's list by reference; it is read only when getUserListUnionProperties runs.
     */
    public void setVerifiedEmailUnionList(final ArrayList<String> verifiedEmails) {
      this.verifiedEmails = verifiedEmails;
    }


}
