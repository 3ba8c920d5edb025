/*
 * Reads alert fields from a message metadata JSON object once at construction and exposes them
 * read-only; isTypeAlert tells whether the type equals "alerts".
 */
package com.solmero.ttandroid.message;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClinicalAlertMetadata {

    public static final String TYPE_ALERTS = "alerts";

    @NonNull
    private String type;

    @NonNull
    private String subType;

    private int alertPriority;

    private JSONArray components;

    private JSONObject notification;

    public ClinicalAlertMetadata(@NonNull JSONObject jsonObject) throws JSONException {
        // The opt getters fall back instead of throwing: a missing type or subtype becomes "", a
        // missing priority becomes 0, and missing or wrongly typed components and notification
        // become null.
        type = jsonObject.optString("type");
        subType = jsonObject.optString("sub_type");
        alertPriority = jsonObject.optInt("alert_priority");

        components = jsonObject.optJSONArray("components");
        notification = jsonObject.optJSONObject("notification");
    }

    public int getAlertPriority() {
        return alertPriority;
    }

    public JSONArray getComponents() {
        return components;
    }

    public JSONObject getNotification() {
        return notification;
    }

    @NonNull
    public String getSubType() {
        return subType;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public boolean isTypeAlert() {
        return TYPE_ALERTS.equals(type);
    }
}
