/*
 * Publishes a "validate" event carrying the phone_number when that field is non-empty. Otherwise
 * it does nothing, and the dispatcher records no event id either way.
 */
package com.solmero.ttandroid.sse;

import android.text.TextUtils;

import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.bus.ValidatedEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidatedHandler {

    protected static void handleEvent(JSONObject json) throws JSONException {
        String phoneNumber = json.optString("phone_number");
        if (!TextUtils.isEmpty(phoneNumber)) {
            ValidatedEvent event = new ValidatedEvent(phoneNumber);
            TT.getInstance().getTTPubSub().publishEvent("validate", event);
        }
    }

}
