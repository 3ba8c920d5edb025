/*
 * Forwards a typing indicator from the stream to the user manager as an IsTypingEvent. A non-empty
 * sender token and status are required; the other fields pass through as given, defaulting to ""
 * or false when absent.
 */
package com.solmero.ttandroid.sse;

import android.text.TextUtils;

import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.bus.IsTypingEvent;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class IsTypingHandler {

    protected static void handleEvent(JSONObject eventData) throws JSONException {
        String sender_token = eventData.optString("sender_token");
        String status = eventData.optString("status");
        String group_token = eventData.optString("group_token");
        String org_token = eventData.optString("org_token");
        String proxy_token = eventData.optString("proxy_token");
        boolean is_group = eventData.optBoolean("is_group");

        // A missing or empty sender or status drops the event, and it is only logged.
        if (!TextUtils.isEmpty(sender_token) && !TextUtils.isEmpty(status)) {
            final IsTypingEvent event = new IsTypingEvent(proxy_token, sender_token, status, is_group, group_token, org_token);
            TT.getInstance().getUserManager().setIsTypingEvent(event);
        } else {
            Timber.e("handleEvent - sender or status is null");
        }
    }
}
