/*
 * Stores the event's "preferences" object through the settings manager, publishes
 * "userPreferencesUpdated", and always reports success so the event id is recorded.
 */
package com.solmero.ttandroid.sse;

import androidx.annotation.CheckResult;

import com.solmero.ttandroid.api.TT;

import org.json.JSONObject;

public class UserPreferencesHandler {

    @CheckResult
    static boolean updatePreferences(JSONObject json) {
        JSONObject preferences = json.optJSONObject("preferences");
        TT.getInstance().getSettingsManager().insertUserPreferences(preferences);
        TT.getInstance().getTTPubSub().publishEvent("userPreferencesUpdated");
        return true;
    }

}
