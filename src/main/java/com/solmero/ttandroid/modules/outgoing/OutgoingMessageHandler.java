/*
 * Processes each outgoing request posted to the manager's looper: the Bundle's TYPE picks a
 * PersistedRequest from the manager's factory, the request turns the Message into a Data payload,
 * retriable payloads are stored through OutgoingRequestDao, and the send result decides whether
 * the stored row is deleted or a delayed retry is scheduled. It shares the manager's database,
 * in-flight message map and otherRetryPending flag with RetryPendingRequestsTask.
 */
package com.solmero.ttandroid.modules.outgoing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solmero.ttandroid.db.DB;
import com.solmero.ttandroid.message.MessageData;
import com.solmero.ttandroid.modules.outgoing.requests.PersistedRequest;
import com.solmero.ttandroid.modules.outgoing.requests.RecallMsgPr;
import com.solmero.ttandroid.modules.outgoing.requests.UniquePr;

import org.json.JSONObject;

import timber.log.Timber;

class OutgoingMessageHandler extends Handler {
    private OutgoingMessageManager manager;

    OutgoingMessageHandler(Looper looper, OutgoingMessageManager manager) {
        super(looper);
        this.manager = manager;
    }

    /**
     * Finds a message's stored request through the persistant_request_id in its metadata and
     * deletes that row; a missing message, metadata, database or id (-1) leaves storage unchanged.
     */
    private void deletePersistedRequest(String msgId) {
        MessageData msg = DB.fetchMessage(msgId);
        if (null != msg) {
            JSONObject json = msg.getMessageMetadataJson();
            if (null != json) {
                try {
                    SupportSQLiteDatabase db = manager.getWritableDatabase();
                    if (null == db) {
                        return;
                    }
                    long persistedRequestId = json.optLong("persistant_request_id", -1);
                    if (-1 != persistedRequestId) {
                        OutgoingRequestDao.deleteById(persistedRequestId, db);
                    }
                } catch (Exception e) {
                    Timber.e(e, "handleMessage");
                }
            }
        }
    }

    /**
     * Any exception is caught and logged so one bad request does not stop the looper thread from
     * handling later messages.
     */
    @Override
    public void handleMessage(Message msg) {
        try {
            SupportSQLiteDatabase db = manager.getWritableDatabase();
            if (null == db) {
                return;
            }
            Bundle data = msg.peekData();
            if (data == null) {
                Timber.e("handleMessage - bundle is null!");
                return;
            }

            String type = data.getString(MessageConstants.TYPE);
            PersistedRequest persistedRequest = manager.requestFactory.createPersistedRequest(type);
            if (null == persistedRequest) {
                Timber.e("handleMessage - unable to create persistedRequest!");
                return;
            }

            int rows;
            // A UniquePr first clears stored rows whose outgoing.type equals msg.arg1, before the
            // new request is built.
            if (persistedRequest instanceof UniquePr) {
                String selection = "outgoing.type=?";
                rows = OutgoingRequestDao.deleteWhere(selection, new String[]{String.valueOf(msg.arg1)}, db);
                Timber.v("%s is a UniquePr, therefore %d rows were deleted.", persistedRequest.getClass().getSimpleName(), rows);
            }

            Data persistedMessage = persistedRequest.preprocess(msg);
            if (persistedMessage == null) {
                Timber.e("handleMessage - unable to create persistable message");
                return;
            }
            // With no policy or NEVER the request is sent once and not stored; any other policy
            // inserts it before sending, so it stays stored if the send is cut short.
            int retryPolicy = persistedMessage.getJsonData().optInt(MessageConstants.RETRY_POLICY, MessageConstants.RETRY_POLICY_NEVER);
            if (retryPolicy != MessageConstants.RETRY_POLICY_NEVER) {
                Timber.e("handleMessage - inserting a %s into the db.", persistedRequest.getClass().getSimpleName());
                OutgoingRequestDao.insertData(persistedMessage, db);
            }
            if (persistedRequest instanceof RecallMsgPr) {
                Timber.v("handleMessage - instanceof RecallMsgPr : %s", manager.inFlightMessages.toString());
                String recalledMsgId = data.getString(MessageConstants.MESSAGE_ID);
                // A recall of a message still being sent is dropped for now; a row inserted above
                // stays stored.
                if (manager.inFlightMessages.containsKey(recalledMsgId)) {
                    Timber.v("handleMessage - can't recall due to currently sending this message");
                    return;
                } else {
                    // Otherwise the pending request of the recalled message is removed from
                    // storage before the recall goes out.
                    deletePersistedRequest(recalledMsgId);
                    Timber.e("handleMessage - about to send RecallMsgPr");
                }
            }
            byte requestSent = persistedRequest.sendRequest(persistedMessage);
            Timber.v("handleMessage - done sending request");
            // SUCCESS and FAILED are both final, so the row is deleted; FAILED also notifies the
            // request through onPrRemoved, and SUCCESS while other retries are pending starts them
            // at once instead of after the delay.
            if (requestSent == OutgoingMessageManager.STATE_SUCCESS || requestSent == OutgoingMessageManager.STATE_FAILED) {
                Timber.e("handleMessage - result : %s", requestSent);
                OutgoingRequestDao.deleteData(persistedMessage, db);
                if (requestSent == OutgoingMessageManager.STATE_SUCCESS && manager.otherRetryPending.get()) {
                    manager.triggerOtherRetry();
                } else if (requestSent == OutgoingMessageManager.STATE_FAILED) {
                    persistedRequest.onPrRemoved(persistedMessage);
                }
            } else if (requestSent == OutgoingMessageManager.STATE_FAILED_NO_NETWORK) {
                if (retryPolicy != MessageConstants.RETRY_POLICY_NEVER) {
                    manager.otherRetryPending.set(true);
                    Timber.e("handleMessage - about to schedule retryRequired other messages");
                    manager.scheduleOtherRetryDelayed();
                }
            }
        } catch (Exception e) {
            Timber.e(e, "handleMessage");
        }
    }
}
