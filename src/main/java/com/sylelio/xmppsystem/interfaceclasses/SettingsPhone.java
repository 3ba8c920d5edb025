/*
 * Holds one phone settings entry (number and verified flag) and converts between sets of entries
 * and a JSON array string. It uses the keys phonenumber and verified in both directions, with
 * per-element conversion in fromJSONObject and toJSONObject.
 */
package com.sylelio.xmppsystem.interfaceclasses;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsPhone {
	private boolean verified = false;
	private String phoneNumber = null;

	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public boolean isVerified() {
		return verified;
	}
	public void setVerified(boolean verified) {
		this.verified = verified;
	}
	public void setVerified(String verifiedStr) {
		this.verified = TTUtil.isTruthy(verifiedStr);
	}

	/**
	 * A JSONException ends the loop and is only logged, so entries parsed before the bad element
	 * are returned. Identical elements are all kept because entries are compared by identity.
	 */
	public static Set<SettingsPhone> buildSetFromJson(String in)
	{
		Set<SettingsPhone> ret = new HashSet<SettingsPhone>();

		JSONArray jsonArray;
		try {
			jsonArray = new JSONArray(in);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject o = jsonArray.getJSONObject(i);
				SettingsPhone p = fromJSONObject(o);
				ret.add( p );
			}
		} catch (JSONException ex) {
			TTLog.v(ex);
		}

		return ret;
	}

	public static SettingsPhone fromJSONObject( JSONObject json )
	{
		SettingsPhone obj = new SettingsPhone();
		// An absent phonenumber becomes an empty string rather than null, and an absent verified
		// becomes false.
		obj.setPhoneNumber( json.optString("phonenumber") );
		obj.setVerified( json.optBoolean("verified") );
		return obj;
	}

	public static JSONObject toJSONObject( SettingsPhone obj )
	{
		JSONObject json = new JSONObject();

		try {
			// A null number is omitted by putOpt, so a round trip turns null into an empty string.
			json.putOpt("phonenumber", obj.getPhoneNumber());
		} catch (JSONException e) { }
		try {
			json.putOpt("verified", obj.isVerified());
		} catch (JSONException e) { }

		return json;
	}

	public static String buildJsonFromSet(Set<SettingsPhone> in)
	{
		JSONArray jsonArray = new JSONArray();
		int i = 0;
		// The array index advances once per entry in the set's iteration order, which is not
		// stable across HashSet contents.
		for( SettingsPhone p : in )
		{
			try {
				jsonArray.put(i++, SettingsPhone.toJSONObject(p));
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
