/*
 * Records the recall of a sent message, reporting its id and whether it was a priority message.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelUtil;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MessageRecalledEvent extends MessageEvent {
    public static final String MESSAGES_RECALLED_PROPERTY = "Messages Recalled";

    private String messageId;

    private int priority;

    public MessageRecalledEvent(String messageId, int priority) {
        super();
        this.messageId = messageId;
        this.priority = priority;
    }

    @Override
    public String getEventName() {
        return "Message Recalled";
    }

    @Override
    public JSONObject getJSON() {
        JSONObject o = new JSONObject();
        try {
            o.put("Message ID", this.messageId);
            // Only a priority of exactly 1 counts; every other value, including 0, reports false.
            o.put("Is Priority Message", this.priority == 1);
            MixpanelUtil.setExtraProperties(o, mPeopleMap);
        } catch (JSONException ex) {
            Timber.e(ex, "creating json for message recalled event failed");
        }
        return o;
    }
}
