/*
 * Persisted request that fetches the full list of mute events from the server and hands the
 * "reply" array to MuteProcessor. preprocess builds only a small JSON with the type and an
 * infinite retry policy. Apart from requiring a bundle, it copies nothing from the message.
 */
package com.solmero.ttandroid.modules.outgoing.requests;

import android.os.Message;

import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.modules.outgoing.Data;
import com.solmero.ttandroid.modules.outgoing.MessageConstants;
import com.solmero.ttandroid.modules.outgoing.OutgoingMessageManager;
import com.solmero.ttandroid.mute.MuteProcessor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GetMuteEventsPr implements PersistedRequest {

    @Override
    public Data preprocess(Message msg) {
        // Nothing is persisted when the message carries no bundle, even though the bundle's
        // contents are not read.
        if (msg.peekData() == null) {
            return null;
        }

        JSONObject jsonData = new JSONObject();

        try {
            jsonData.put("type", "getMuteEvents");
            jsonData.put("retry_policy", MessageConstants.RETRY_POLICY_INFINITE);
        } catch (JSONException e) {
            Timber.e(e, "JSONException");
        }

        return new Data(msg.arg1, jsonData);
    }

    @Override
    public byte sendRequest(Data data) {
        JSONObject res = TT.getInstance().getHttpManager().getAllMuteEventsRequest();

        // A null response maps to STATE_FAILED_NO_NETWORK. A response without a "reply" array maps
        // to STATE_FAILED. Only a present array is processed and reported as STATE_SUCCESS.
        if (res != null) {
            JSONArray replyArray = res.optJSONArray("reply");
            if (replyArray != null) {
                MuteProcessor.processCurrentMuteEventsList(replyArray);
                return OutgoingMessageManager.STATE_SUCCESS;
            }
            return OutgoingMessageManager.STATE_FAILED;

        } else {
            Timber.e("sendRequest - sending message status : Response NULL");
            return OutgoingMessageManager.STATE_FAILED_NO_NETWORK;
        }
    }

    @Override
    public void onPrRemoved(Data data) {
    }
}
