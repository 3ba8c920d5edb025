/*
 * Applies message status events to the local database. handleEvent finds the message by client_id.
 * If it is not stored, handleEvent tries a request-id lookup and then an HTTP fetch. It then
 * either deletes a recalled message or moves its stored status forward. The first move to READ or
 * beyond also lowers unread counts and, for isDor() messages, sets a one-minute expiry. All
 * database access and change tracking go through the shared BatchUpdateHelper.
 */
package com.solmero.ttandroid.sse;

import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.Message.Status;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.conversation.DeleteMessageDBLogic;
import com.solmero.ttandroid.db.DB;
import com.solmero.ttandroid.db.DBDaoUtils;
import com.solmero.ttandroid.http.retrofit.HttpUtils;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Class that handles events delivered by SSE that have to do with statuses
 * such as when a message is delivered, read, etc
 */
public class StatusHandler {

    /**
     * Each count drops by exactly 1, and the roster entry and organization are recorded on the
     * helper as updated. Priority-1 messages also get their priority tracking updated with false.
     * Exceptions are logged and flagged through helper.onErrorOccurred() rather than thrown, so a
     * failed decrement does not abort handleEvent.
     */
    private static void decrementUnreadCounts(BatchUpdateHelper helper, Message message) {
        String entityId = message.getRosterId();
        String organizationId = message.getRosterOrganizationId();
        SupportSQLiteDatabase db = helper.getWritableDbAndStartTransaction();
        try {
            DBDaoUtils.INSTANCE.decrementRosterEntryUnreadCount(db, entityId, organizationId, 1);
            helper.addRosterEntryUpdated(entityId, organizationId);
            DBDaoUtils.INSTANCE.decrementOrgUnreadCount(db, organizationId, 1);
            helper.addUpdatedOrgId(organizationId);
            if (message.getPriority() == 1) {
                BatchUpdateUtils.updatePriorityTrackingForRosterEntry(helper, message.getMessageId(), message.getRosterId(), message.getRosterOrganizationId(), false);
            }
        } catch (Exception e) {
            Timber.e(e, "decrementRosterEntryAndOrgUnreadCount");
            helper.onErrorOccurred();
        }
    }

    /**
     * Returns null when no usable request id exists; otherwise the stripped request id is used as
     * the message id for a second database lookup.
     */
    @Nullable
    private static Message fetchMessageByRequestId(BatchUpdateHelper helper, JSONObject json) throws JSONException {
        String messageId = null;
        final String requestId = extractRequestId(json);
        if (requestId != null) {
            messageId = requestId;
        } else {
            return null;
        }

            /* Now we try again to fetch the message from the db using the requestId */
        return DB.fetchMessage(helper.getWritableDbAndStartTransaction(), messageId);
    }

    /**
     * Null when request_id is absent, the HttpUtils prefix is null or the value lacks it.
     * Otherwise the prefix length is cut from the front, so prefix "P-" turns "P-42" into "42".
     */
    @Nullable
    private static String extractRequestId(JSONObject json) throws JSONException {
        String requestId = null;
        if (json.has("request_id")) {
            String req = HttpUtils.getRequestIdPrefix();
            String reqId = json.getString("request_id");
            if (reqId != null && req != null && reqId.contains(req)) {
                requestId = reqId.substring(req.length());
            }
        }
        return requestId;
    }

    /**
     * A missing is_recalled key counts as not recalled.
     */
    static boolean isRecalled(JSONObject json) {
        return json.optBoolean("is_recalled", false);
    }

    /**
     * The database is checked again after the HTTP call because an ACK may have stored the message
     * meanwhile; that row is then returned and nothing is inserted. Returns null without a "reply"
     * object, on JSON errors or when insertMessage gives -1.
     */
    @Nullable
    private static Message fetchMissingMessage(BatchUpdateHelper helper, String messageId) {
        Timber.e("Received a message status for a message not in our DB - about to fetch message");
        try {
            JSONObject response = TT.getInstance().getHttpManager().getMessageRequest(messageId);
            if (response != null && response.has("reply")){
                Message msg = Message.fromJson(response.getJSONObject("reply"));
                // Check if after fetching the message ACK already inserted the message in the DB
                Message retryMsg = DB.fetchMessage(helper.getWritableDbAndStartTransaction(), messageId);
                Timber.e("Checking if fetched message is still not in the db");
                if (retryMsg != null){
                    Timber.e("after fetching the message, the message has already been updated in the db due to an ACK");
                    return retryMsg;
                }
                Timber.e("fetched message is still not in the DB");
                SupportSQLiteDatabase db = helper.getWritableDbAndStartTransaction();
                long id = DB.insertMessage(db, msg);
                // The attachment is written separately from the message row.
                if (msg.getAttachment() != null){
                    DB.insertAttachmentInDB(db, msg.attachmentContentValues());
                }
                helper.addPubSub("TT.messageAdded", msg);
                if (id != -1) {
                    return msg;
                }
            }
        } catch (JSONException e) {
            Timber.e(e, "handleEvent");
            helper.onErrorOccurred();
        }
        return null;
    }

    /**
     * A request-id hit is handed to onMessageFoundByRequestId with both the client_id and the
     * stripped request id; a miss falls through to the HTTP fetch, whose result may be null.
     */
    @Nullable
    private static Message resolveUnknownMessage(BatchUpdateHelper helper, String messageId, JSONObject json) throws JSONException {
        Message foundMessage = fetchMessageByRequestId(helper, json);
        if (foundMessage != null) {
            Timber.v("onUnknownMessage - message found by request id");
            BatchUpdateUtils.onMessageFoundByRequestId(helper, foundMessage, messageId, extractRequestId(json));
        } else {
            Timber.v("onUnknownMessage - message NOT found by request id");
            // Fetch the message and insert into DB - only if the message is found
            return fetchMissingMessage(helper, messageId);
        }
        return foundMessage;
    }

    /**
     * Deletes by the local row id from getId(), not by messageId; failures are logged and flagged
     * on the helper.
     */
    static void deleteRecalledMessage(BatchUpdateHelper helper, Message message) {
        if (message == null) {
            Timber.e("recallMessage message is null");
            return;
        }
        try {
            DeleteMessageDBLogic.deleteMessages(helper, Collections.singleton(message.getId()));
        } catch (Exception e) {
            Timber.e(e, "Error deleting messages");
            helper.onErrorOccurred();
        }
    }

    /**
     * getString throws JSONException when client_id is absent, and handleEvent passes it on.
     */
    protected static String getMessageId(JSONObject json) throws JSONException {
        return json.getString("client_id");
    }

    /**
     * Returns true on every path that does not throw, including skipped updates, so the dispatcher
     * records the event id; only a JSONException prevents that.
     */
    @CheckResult
    protected static boolean handleEvent(BatchUpdateHelper helper, JSONObject json) throws JSONException {
        if (json == null) {
            return true;
        }
        String statusName = json.optString("status");
        // Upper-casing in the root locale maps "read" to READ; an empty status gives null and the
        // early return below.
        Status statusVal = !TextUtils.isEmpty(statusName) ? Status.valueOf(statusName.toUpperCase(Locale.ROOT)) : null;

        String messageId = getMessageId(json);

        if (messageId == null || statusVal == null) {
            Timber.e("Received a message status with msgId = null -> handling event : %s", json);
            return true;
        }

        boolean isRecalled = isRecalled(json);

        SupportSQLiteDatabase db = helper.getWritableDbAndStartTransaction();
        Message message = DB.fetchMessage(db, messageId);

        if (message == null) {
            // A recall for a message never stored has nothing to delete, so no lookup or fetch is
            // tried.
            if (isRecalled) {
                Timber.e("Received a message status for a message not in our DB which was recalled -> handling event : %s", json);
                return true;
            }

            if ((message = resolveUnknownMessage(helper, messageId, json)) == null) {
                return true;
            }
        }

        if (isRecalled) {
            deleteRecalledMessage(helper, message);
            return true;
        }

        // Duplicate or out-of-order events at or below the stored status change nothing.
        if (message.getStatus().isAtLeast(statusVal)) {
            Timber.e("Received a message status for a message which already has this status - %s", statusVal);
            return true;
        }

        // True only for the first move into READ or beyond, so counts drop once per message even
        // if a higher status arrives later.
        boolean decrementUnreadCounter = !message.getStatus().isAtLeast(Status.READ)
                && statusVal.isAtLeast(Status.READ);

        int rowsAffected = 0;
        boolean expireDorMessages = false;
        // A read at time T sets ttl 1 and expiry T + 60,000 ms, written together with the status.
        if (message.isDor() && decrementUnreadCounter) {
            message.setTtl(1);
            message.setExpiresAtTime(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1));
            message.setStatus(statusVal);
            rowsAffected = DB.updateMessageStatusAndExpire(db, message);
            expireDorMessages = true;
        } else {
            message.setStatus(statusVal);
            rowsAffected = DB.updateMessageStatus(db, message.getMessageId(), statusVal);
        }
        if (rowsAffected == 0) {
            // If we made it this far, the message is valid, then most likely an error occurred updating the db
            Timber.e("An Error occurred updating the message status in the message table");
        }

        if (expireDorMessages) {
            TT.getInstance().getExpireHandler().onDorMessagesRead();
        }
        // Counts and TT.messageStatusUpdated follow only an update that touched a row; isMine()
        // messages skip the decrement.
        if (rowsAffected != 0) {
            if (!message.isMine() && decrementUnreadCounter) {
                decrementUnreadCounts(helper, message);
            }

            helper.addPubSub("TT.messageStatusUpdated", message);
        }
        return true;
    }
}
