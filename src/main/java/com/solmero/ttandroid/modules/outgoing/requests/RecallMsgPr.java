/*
 * Persisted request that recalls a message. preprocess requires a non-empty "msgId" in the message
 * bundle and stores it with the bundle's "type" and an infinite retry policy. sendRequest deletes
 * the message locally first, then calls the server's recall endpoint and maps the HTTP result to a
 * state.
 */
package com.solmero.ttandroid.modules.outgoing.requests;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.http.retrofit.HttpUtils;
import com.solmero.ttandroid.modules.outgoing.Data;
import com.solmero.ttandroid.modules.outgoing.MessageConstants;
import com.solmero.ttandroid.modules.outgoing.OutgoingMessageManager;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

public class RecallMsgPr implements PersistedRequest {

    @Override
    public Data preprocess(Message msg) {
        Bundle data = msg.peekData();
        if(data == null) {
            Timber.e("preprocess - bundle is null");
            return null;
        }
        String msgId = data.getString("msgId");
        if (TextUtils.isEmpty(msgId)) {
            Timber.e("preprocess - msgId is null or empty");
            return null;
        }

        JSONObject jsonData = new JSONObject();

        try {
            // If the bundle has no "type", the key is left out, because JSONObject.put with a null
            // value removes the name.
            jsonData.put("type", data.getString("type"));
            jsonData.put("msgId", msgId);
            jsonData.put("retry_policy", MessageConstants.RETRY_POLICY_INFINITE);
            return new Data(msg.arg1, jsonData);

        } catch (JSONException e) {
            Timber.e(e, "preprocess");
        } catch (Exception e) {
            Timber.e(e, "preprocess");
        }
        return null;
    }

    @Override
    public byte sendRequest(Data data) {
        try {
            // A missing msgId throws JSONException here, which yields STATE_FAILED before the
            // local delete or the network call.
            String msgId = data.getJsonData().getString("msgId");
            // The local delete runs before the server call, so it is repeated on every retry of
            // this request.
            TT.getInstance().getConversationManager().deleteMessage(msgId);
            Response raw = HttpUtils.executeRawCall((TT.getInstance().getHttpManager()).getMessagingService().recallMessage(msgId));
            // 	On success, an empty response body is returned.
            if (raw != null) {
                // Only status 204 counts as success. For example, a 200 response or a 404 response
                // both give STATE_FAILED. A null raw response is reported as
                // STATE_FAILED_NO_NETWORK.
                return raw.code() == 204 ? OutgoingMessageManager.STATE_SUCCESS : OutgoingMessageManager.STATE_FAILED;
            } else {
                return OutgoingMessageManager.STATE_FAILED_NO_NETWORK;
            }
        } catch (JSONException e) {
            return OutgoingMessageManager.STATE_FAILED;
        }
    }

    @Override
    public void onPrRemoved(Data data) {

    }
}
