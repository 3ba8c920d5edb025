/*
 * Callback pair for a request outcome, each handed a JSON payload.
 */
package com.solmero.ttandroid.web;

import org.json.JSONObject;

public interface RequestListener {

    public void onSuccess(JSONObject data);

    public void onFailure(JSONObject data);
}
