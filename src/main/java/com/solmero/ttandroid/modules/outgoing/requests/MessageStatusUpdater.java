/*
 * Shared sender for the stored status-update requests. It reads "message_ids" and "message_status"
 * from the stored JSON and validates them. It then enqueues an UpdateMessageStatusWorker for the
 * current user instead of calling the server here. STATE_SUCCESS therefore means only that the
 * work was enqueued; every validation problem or exception yields STATE_FAILED.
 */
package com.solmero.ttandroid.modules.outgoing.requests;

import android.text.TextUtils;

import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.modules.outgoing.Data;
import com.solmero.ttandroid.modules.outgoing.OutgoingMessageManager;
import com.solmero.ttandroid.workmanager.worker.UpdateMessageStatusWorker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

class MessageStatusUpdater {

    static byte sendStatusUpdate(Data data) {
        try {
            JSONObject jsonData = data.getJsonData();
            JSONArray jsonIds = jsonData.optJSONArray("message_ids");
            String statusStr = jsonData.optString("message_status");

            // optString gives "" for a missing key. So a missing or empty status, a missing id
            // array, or an empty one all fail before any parsing.
            if (TextUtils.isEmpty(statusStr) || jsonIds == null || jsonIds.length() == 0) {
                Timber.e("sendRequest - an error with the json data %b", statusStr == null);
                return OutgoingMessageManager.STATE_FAILED;
            }

            Message.Status msgStatus = null;
            try {
                // valueOf must match an enum constant name exactly, including case. Any other
                // string throws, leaves msgStatus null and fails below.
                msgStatus = Message.Status.valueOf(statusStr);
            } catch (IllegalArgumentException e) {
                Timber.e(e, "sendRequest - unknown status: %s", statusStr);
            }
            if (msgStatus == null) {
                Timber.e("sendRequest - status is null");
                return OutgoingMessageManager.STATE_FAILED;
            }

            List<String> ids = new ArrayList<>(jsonIds.length());
            // Entries that cannot be read as strings are logged and skipped. The enqueued list can
            // therefore be shorter than the JSON array, and can even be empty.
            for (int i = 0, len = jsonIds.length(); i < len; i++) {
                try {
                    ids.add(jsonIds.getString(i));
                } catch (Exception e) {
                    Timber.e(e, "sendRequest - unable to get message id from json");
                }
            }

            Timber.v("sendRequest - sending message status: %s for ids: %s", msgStatus, TextUtils.join(",", ids));
            UpdateMessageStatusWorker.Companion.enqueue(TT.getInstance().getWorkManager(), TT.getInstance().getAccountManager().getUserId(), msgStatus, ids);
            return OutgoingMessageManager.STATE_SUCCESS;

        } catch (Exception e) {
            // Any other failure, including during enqueueing, is reported as STATE_FAILED rather
            // than propagated.
            Timber.e(e, "sendRequest - unexpected exception");
            return OutgoingMessageManager.STATE_FAILED;
        }
    }
}
