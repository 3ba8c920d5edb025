/*
 * Holds one event message's id, sort keys, three participant tokens, creation time and event name.
 * It copies them into, or out of, a JSONObject that the caller supplies. toJson writes into the
 * given object rather than making a new one, so the caller can add its own keys next to these.
 */
package com.sylelio.dtos;

import com.sylelio.library.activityutils.TTLog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class BangMessageDto {

	private String id = "";
	private long sortSeries = 0;
	private long sortNumber = 0; 
	private String callerToken = "";  
	private String targetToken = "";  
	private String subjectToken = "";
	private Date createdOn = null;
	private String event = "";

	public BangMessageDto()
	{
		
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public long getSortSeries() {
		return sortSeries;
	}
	public void setSortSeries(long sortSeries) {
		this.sortSeries = sortSeries;
	}
	public long getSortNumber() {
		return sortNumber;
	}
	public void setSortNumber(long sortNumber) {
		this.sortNumber = sortNumber;
	}
	public String getCallerToken() {
		return callerToken;
	}
	public void setCallerToken(String callerToken) {
		this.callerToken = callerToken;
	}
	public String getTargetToken() {
		return targetToken;
	}
	public void setTargetToken(String targetToken) {
		this.targetToken = targetToken;
	}
	public String getSubjectToken() {
		return subjectToken;
	}
	public void setSubjectToken(String subjectToken) {
		this.subjectToken = subjectToken;
	}
	public Date getCreatedOn() {
		return createdOn;
	}
	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}
	public String getEvent() {
		return event;
	}
	public void setEvent(String event) {
		this.event = event;
	}

	
	
	public void toJson(JSONObject j) {
		try {
			j.putOpt("id", id);
			j.putOpt("sortSeries", sortSeries);
			j.putOpt("sortNumber", sortNumber);
			// The participant tokens use the keys "caller", "target" and "subject", not their
			// field names.
			j.putOpt("caller", callerToken);
			j.putOpt("target", targetToken);
			j.putOpt("subject", subjectToken);
			// Written as epoch milliseconds only when set; fromJson treats a missing or
			// non-positive value as no date.
			if (createdOn != null)
				j.putOpt("createdOn", createdOn.getTime());
			j.putOpt("event", event);
		} catch (JSONException e) {
			TTLog.v(e);
		}
	}

	/**
	 * j must be non-null. Missing keys reset fields to "" or 0, so a read overwrites all earlier
	 * state.
	 */
	public void fromJson(JSONObject j) {
		id = j.optString("id", "");
		sortSeries = j.optLong("sortSeries", 0);
		sortNumber = j.optLong("sortNumber", 0);
		callerToken = j.optString("caller", "");
		targetToken = j.optString("target", "");
		subjectToken = j.optString("subject", "");
		long createdOnMillis = j.optLong("createdOn", 0);
		if (createdOnMillis > 0)
			createdOn = new Date(createdOnMillis);
		else createdOn = null;
		event = j.optString("event", "");
	}
}
