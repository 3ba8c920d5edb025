/*
 * Reads an external-auth flag and a last-login string from a JSON object into a read-only holder;
 * fromJson returns null for null input, and absent keys yield false and an empty string.
 */
package com.solmero.ttandroid;

import org.json.JSONObject;

public class AccountExtras {
    private boolean externalAuth;

    private String lastLogin;

    public static AccountExtras fromJson(JSONObject json) {
        if (json == null) return null;

        AccountExtras extras = new AccountExtras();
        extras.externalAuth = json.optBoolean("ext_auth");
        extras.lastLogin = json.optString("last_login");
        // skipping some of the attributes we don't need

        json.optBoolean("disable_sms_validation");

        return extras;
    }

    public boolean isExternalAuth() {
        return externalAuth;
    }

    public String getLastLogin() {
        return lastLogin;
    }
}
