/*
 * Holds one email settings entry (address, verified flag and a linksto value) and converts between
 * sets of entries and a JSON array string. buildSetFromJson reads each array element through
 * fromJSONObject, and buildJsonFromSet writes each entry through toJSONObject. Both directions use
 * the keys email, verified and linksto.
 */
package com.sylelio.xmppsystem.interfaceclasses;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsEmail {
	private boolean verified = false;

	private String linksTo = null;
	private String emailAddress = null;

	public boolean isVerified() {
		return verified;
	}
	public void setVerified(boolean verified) {
		this.verified = verified;
	}
	public void setVerified(String verifiedStr) {
		this.verified = TTUtil.isTruthy(verifiedStr);
	}
	public String getLinksTo() {
		return linksTo;
	}
	public void setLinksTo(String linksTo) {
		this.linksTo = linksTo;
	}
	public String getEmailAddress() {
		return emailAddress;
	}
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * Parsing stops at the first JSONException, from malformed text or a non-object element. The
	 * error is logged and the entries read so far are returned, so the set may be partial or
	 * empty. The class defines no equals or hashCode, so identical elements are all kept.
	 */
	public static Set<SettingsEmail> buildSetFromJson(String in)
	{
		Set<SettingsEmail> ret = new HashSet<SettingsEmail>();

		JSONArray jsonArray;
		try {
			jsonArray = new JSONArray(in);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject o = jsonArray.getJSONObject(i);
				SettingsEmail e = fromJSONObject(o);
				ret.add( e );
			}
		} catch (JSONException ex) {
			TTLog.v(ex);
		}

		return ret;
	}

	public static SettingsEmail fromJSONObject( JSONObject json )
	{
		SettingsEmail obj = new SettingsEmail();
		// Missing keys become an empty string for email and linksto, and false for verified.
		obj.setEmailAddress( json.optString("email") );
		obj.setVerified( json.optBoolean("verified") );
		obj.setLinksTo( json.optString("linksto") );
		return obj;
	}

	public static JSONObject toJSONObject( SettingsEmail obj )
	{
		JSONObject json = new JSONObject();

		try {
			// putOpt leaves out null values, so a null address is not written and reads back as an
			// empty string.
			json.putOpt("email", obj.getEmailAddress());
		} catch (JSONException e) { }
		try {
			json.putOpt("verified", obj.isVerified());
		} catch (JSONException e) { }
		try {
			json.putOpt("linksto", obj.getLinksTo());
		} catch (JSONException e) { }

		return json;
	}

	public static String buildJsonFromSet(Set<SettingsEmail> in)
	{
		JSONArray jsonArray = new JSONArray();
		int i = 0;
		// Array order follows the HashSet's iteration order, not the order entries were added.
		for( SettingsEmail e : in )
		{
			try {
				jsonArray.put(i++, SettingsEmail.toJSONObject(e));
			} catch (JSONException ex) {
				TTLog.v(ex);
			}
		}
		return jsonArray.toString();
	}

	public String dumpDebuggingInfo()
	{
		JSONObject json = toJSONObject( this );

		return json.toString();
	}
}
