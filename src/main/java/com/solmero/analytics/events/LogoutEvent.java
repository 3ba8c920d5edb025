/*
 * Records a logout and the reason for it; the REASON_ constants supply the label for each logout
 * path.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LogoutEvent extends MixpanelEvent {

    public static final String REASON_EULA_LOGOUT = "Declined EULA Logout";
    public static final String REASON_PIN_LOCK_PAGE = "Pin Lock Page";
    public static final String REASON_SAML_LOGOUT_PAGE = "SAML Timeout Page";
    public static final String REASON_DEVICE_CLOCK_OUT_OF_SYNC = "Device Clock was Out of Sync";
    public static final String REASON_SETTINGS_PAGE = "Settings Page";
    public static final String REASON_REMOTE_LOGOUT = "Received Remote Logout";

    private String reason;

    public LogoutEvent(String reason) {
        this.reason = reason;
    }

    @Override
    public String getEventName() {
        return "Log Out";
    }

    @Override
    public JSONObject getJSON() {
        JSONObject json = new JSONObject();
        try {
            // With a null reason, Android's org.json drops the key instead of storing null, so the
            // event is sent without a reason.
            json.put("Logout Reason", this.reason);
            MixpanelUtil.setExtraProperties(json, mPeopleMap);
        } catch (JSONException ex) {
            Timber.e(ex, "creating json for %s failed", "Log Out");
        }
        return json;
    }
}
