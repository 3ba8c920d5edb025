/*
 * Describes an "Invite Co-Workers" analytics event whose two details are set through setters
 * before it is sent. getEventProperties builds a fresh map from the current field values on each
 * call. Setter calls made after a read therefore affect only later reads.
 */
package com.sylelio.mixpanel;

import com.sylelio.library.activityutils.TTUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InviteCoWorkersEvent implements MixpanelEvent {

	/**
	 * Default false is reported as "No", and a null organization name is left out.
	 */
	boolean messageAnyone = false;
	String orgName = null;



	@Override
	public Map<String, Object> getEventProperties() {
		Map<String,Object> eventProperties = new HashMap<String,Object>();
		eventProperties.put("Via Org MA message", messageAnyone ? "Yes" : "No");
		// A null or empty name, as judged by TTUtil.isEmpty, omits the key rather than sending a
		// blank.
		if(!TTUtil.isEmpty(orgName)) {
			eventProperties.put("Organization Name", orgName);
		}
		return eventProperties;
	}

	@Override
	public Map<String, Object> getUserProperties() {
		return Collections.emptyMap();
	}

	@Override
	public String getUserIncrementProperty() {
		return null;
	}

	@Override
	public Map<String, Integer> getUserIncrementProperties() {
		return Collections.emptyMap();
	}

	@Override
	public String getEventName() {
		return "Invite Co-Workers";
	}

	@Override
	public String getProjectToken() {
		return MixpanelManager.getCurrentMixpanelToken();
	}

	@Override
	public Map<String, Object> getUserListUnionProperties() {
		return Collections.emptyMap();
	}

	public void setMessageAnyone(boolean messageAnyone){
		this.messageAnyone = messageAnyone;
	}

	public void setOrgName(String orgName){
		this.orgName = orgName;
	}

}
