package com.solmero.ttandroid.http.retrofit;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

final class CallApis {

    private CallApis() {
    }

    /**
     * Asks for the proxy number through which this user calls phoneNumber, in organization orgId
     * (the callers pass the organization first).
     */
    static JSONObject requestProxyPhoneCall(@NonNull CallService callService, String orgId, String phoneNumber) {
        final JSONObject body = new JSONObject();
        try {
            body.put("phone_number", phoneNumber);
        } catch (JSONException e) {
            Timber.e(e, "requestProxyPhoneCall");
        }
        return HttpUtils.executeToJson(callService.getC2CProxyPhone(orgId, body));
    }
}
