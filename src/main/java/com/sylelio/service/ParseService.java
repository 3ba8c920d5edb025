package com.sylelio.service;

import com.sylelio.api.http.NetworkCommand;
import com.sylelio.common.exceptions.DataException;
import com.sylelio.common.exceptions.SolmeRoServerException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the JSON answers of the XMPP REST calls (login, signup, upgrade, conductor).
 */
public class ParseService {

    /**
     * The XMPP credentials a login, signup or upgrade answer carries; a field the answer lacks is
     * null.
     */
    public static class XmppLoginResult {
        public String token;
        public String password;
        public String resource;
        public String wasTemporaryPassword;
        public String organizationId;
        public String organizationName;
        public String isAdmin;
        public String phoneNumber;
    }

    public static XmppLoginResult parseXmppLoginResult(String data) throws DataException, SolmeRoServerException {
        JSONObject json = parse(data);
        XmppLoginResult ret = new XmppLoginResult();
        ret.token = json.optString("token", null);
        ret.password = json.optString("password", null);
        ret.resource = json.optString("resource", null);
        ret.wasTemporaryPassword = json.optString("temporary_password", null);
        ret.organizationId = json.optString("organization_id", null);
        ret.organizationName = json.optString("organization_name", null);
        ret.isAdmin = json.optString("is_admin", null);
        ret.phoneNumber = json.optString("phone_number", null);
        return ret;
    }

    /**
     * Returns the primary and the secondary XMPP server; with one server listed both are that one.
     */
    public static String[] parseXmppEndpoint(String data) throws DataException, SolmeRoServerException {
        JSONObject json = parse(data);
        JSONArray servers = json.optJSONArray("servers");
        if (servers == null || servers.length() == 0) {
            throw new DataException("No servers in " + data);
        }
        String primary = servers.optString(0);
        String secondary = servers.length() > 1 ? servers.optString(1) : primary;
        return new String[] { primary, secondary };
    }

    private static JSONObject parse(String data) throws DataException, SolmeRoServerException {
        if (data == null) {
            throw new DataException("No data");
        }
        SolmeRoServerException error = NetworkCommand.parseError(data);
        if (error != null) {
            throw error;
        }
        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            throw new DataException(e);
        }
    }
}
