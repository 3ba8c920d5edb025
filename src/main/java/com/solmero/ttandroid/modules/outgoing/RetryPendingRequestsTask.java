/*
 * Makes one retry pass over the stored requests from fetchOtherRequests, resending each through
 * the PersistedRequest its TYPE selects, then sets the manager's otherRetryPending flag and asks
 * for another delayed pass only if some send failed for lack of network.
 */
package com.solmero.ttandroid.modules.outgoing;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solmero.ttandroid.NonFatalErrorReporter;
import com.solmero.ttandroid.modules.outgoing.requests.PersistedRequest;
import com.solmero.ttandroid.modules.outgoing.requests.RecallMsgPr;

import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

class RetryPendingRequestsTask implements Runnable {
    private OutgoingMessageManager manager;

    RetryPendingRequestsTask(OutgoingMessageManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            SupportSQLiteDatabase db = manager.getWritableDatabase();
            // Without a database nothing is retried and the pending flag is cleared.
            if (null == db) {
                manager.otherRetryPending.set(false);
                return;
            }

            boolean retriedErrors = false;
            List<Data> outgoingRequest = OutgoingRequestDao.fetchOtherRequests(db);
            for (Data persistedMessage : outgoingRequest) {
                JSONObject json = persistedMessage.getJsonData();
                String type = json.optString(MessageConstants.TYPE, null);
                PersistedRequest persistedRequest = manager.requestFactory.createPersistedRequest(type);
                if (null == persistedRequest) {
                    Timber.e("run() UNKNOWN persistedRequest");
                    // Rows whose type yields no PersistedRequest are deleted, since they cannot be
                    // sent.
                    OutgoingRequestDao.deleteData(persistedMessage, db);
                    continue;
                }

                // A request that no longer needs retrying is handed to onPrRemoved; this loop does
                // not delete its row.
                if (!manager.isRetryRequired(persistedMessage)) {
                    persistedRequest.onPrRemoved(persistedMessage);
                    continue;
                }

                if (persistedRequest instanceof RecallMsgPr) {
                    // getString throws if the payload lacks msgId, which ends the whole pass in
                    // the outer catch without updating the flag.
                    String id = json.getString(MessageConstants.MESSAGE_ID);
                    if (manager.inFlightMessages.containsKey(id)) {
                        Timber.v("handleMessage - can't recall due to currently sending this message");
                        continue;
                    }
                }

                byte requestSent = persistedRequest.sendRequest(persistedMessage);
                if (requestSent == OutgoingMessageManager.STATE_SUCCESS || requestSent == OutgoingMessageManager.STATE_FAILED) {
                    OutgoingRequestDao.deleteData(persistedMessage, db);
                } else if (requestSent == OutgoingMessageManager.STATE_FAILED_NO_NETWORK) {
                    retriedErrors = true;
                }
            }

            // Example: if one row succeeds and another fails with no network, the first is
            // deleted, retriedErrors is true, the flag stays set and another pass is scheduled.
            manager.otherRetryPending.set(retriedErrors);
            if (retriedErrors) {
                manager.scheduleOtherRetryDelayed();
            }
        } catch (Exception e) {
            Timber.e(e, "run()");
            NonFatalErrorReporter.INSTANCE.reportException(e);
        }
    }
}
