/*
 * Holds one blocked organization id and converts sets of them to and from a JSON array of objects
 * keyed "orgid".
 */
package com.sylelio.xmppsystem.interfaceclasses;

import com.sylelio.library.activityutils.TTLog;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsBlockedPersonalOrg {
    private String blockedOrg = null;
    
    public String getBlockedOrg() {
        return blockedOrg;
    }
    
    public void setBlockedOrg(String blockedOrg) {
        this.blockedOrg = blockedOrg;
    }
    
    public static Set<SettingsBlockedPersonalOrg> buildSetFromJson(String in) {
        // A malformed array or a non-object element is logged, and the entries read before it are
        // returned. equals and hashCode are not overridden, so duplicate ids stay as separate
        // entries.
        Set<SettingsBlockedPersonalOrg> ret = new HashSet<SettingsBlockedPersonalOrg>();
        try {
            JSONArray jsonArray = new JSONArray(in);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                SettingsBlockedPersonalOrg e = SettingsBlockedPersonalOrg.fromJSONObject(o);
                ret.add(e);
            }
        } catch (JSONException ex) {
        	TTLog.v(ex);
        }
        return ret;
    }
    
    public static SettingsBlockedPersonalOrg fromJSONObject(JSONObject json) {
        SettingsBlockedPersonalOrg obj = new SettingsBlockedPersonalOrg();
        // A missing "orgid" gives an empty string, not null.
        obj.setBlockedOrg(json.optString("orgid"));
        return obj;
    }
    
    public static JSONObject toJSONObject(SettingsBlockedPersonalOrg obj) {
        JSONObject json = new JSONObject();
        // putOpt skips a null value, so a default instance, whose id is null, becomes {}.
        try { json.putOpt("orgid", obj.getBlockedOrg()); } catch (JSONException e) { ; }
        return json;
    }
    
    public static String buildJsonFromSet(Set<SettingsBlockedPersonalOrg> in) {
        JSONArray jsonArray = new JSONArray();
        int i = 0;
        // Array order follows the set's iteration order, which for a HashSet is not fixed.
        for (SettingsBlockedPersonalOrg e : in) {
            try {
                jsonArray.put(i++, SettingsBlockedPersonalOrg.toJSONObject(e));
            } catch (JSONException ex) {
            	TTLog.v(ex);
            }
        }
        return jsonArray.toString();
    }
    
    public String dumpDebuggingInfo() {
        JSONObject json = SettingsBlockedPersonalOrg.toJSONObject(this);
        return json.toString();
    }
    
} // public class SettingsBlockedPersonalOrg {
