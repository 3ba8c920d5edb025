/*
 * Applies one recipient's status for a group message from the stream. It looks up the stored
 * message and deletes it if the event is a recall. It ignores statuses from the sender, or from
 * the role the message was sent as. Otherwise it saves the status, updates the current user's own
 * status counts on the message, and queues a status pub-sub event plus roster and unread refresh
 * hints on the helper. Every path returns true.
 */
package com.solmero.ttandroid.sse;

import androidx.annotation.CheckResult;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.db.DB;
import com.solmero.ttandroid.group.StatusEvent;
import com.solmero.ttandroid.message.RoleMessageMetadata;

import java.util.Collections;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GroupStatusHandler extends StatusHandler {

    /**
     * SneakyThrows lets checked exceptions from the calls below escape without being declared.
     */
    @SneakyThrows
    @CheckResult
    protected static boolean handleEvent(BatchUpdateHelper helper, JSONObject eventData) throws JSONException {
        boolean isRecalled = isRecalled(eventData);
        String messageId = getMessageId(eventData);
        if (messageId == null) {
            Timber.e("Received a group status with a null messageId");
            return true;
        }
        // Starts the transaction shared by the lookup, the status write and the refetch below.
        SupportSQLiteDatabase db = helper.getWritableDbAndStartTransaction();
        Message message = DB.fetchMessage(db, messageId);
        if (message == null) {
            Timber.e("Received a group status for a message we haven't placed into DB");
            return true;
        }

        if (isRecalled) {
            deleteRecalledMessage(helper, message);
            return true;
        }


        StatusEvent event = new StatusEvent(eventData, message);
        RoleMessageMetadata roleMessageMetadata = message.getRoleMessageMetadata();

        // Statuses reported by the sender, or by the role the message went out as, are not stored.
        if (event.userId.equals(message.getSenderId()) ||
                (roleMessageMetadata != null && event.userId.equals(roleMessageMetadata.getRoleId()))) {
            Timber.v("Received a group status for the message's sender - ignoring event");
            return true;
        }

        Timber.d("addEventIdToAck " + event.status + " / event.messageId: " + event.messageId +
                "\n" + eventData.toString());

        DB.updateStatusesInDB(db, Collections.singleton(event), message.getMessageId());

        // The sign of the result drives the hints. Non-zero refreshes the organization and roster
        // entry, and positive also queues an unread recount. For example, 1 gives all three, -1
        // only the refresh, and 0 neither.
        final int statusChangeVal = BatchUpdateUtils.updateMessageWithMyStatuses(helper, message, event);

        // Refetched so the published message includes the status just written.
        Message freshMessageFromDB = DB.fetchMessage(db, messageId);
        helper.addPubSub("TT.messageStatusUpdated", freshMessageFromDB);

        if (statusChangeVal != 0) {
            helper.addUpdatedOrgId(freshMessageFromDB.getRosterOrganizationId());
            helper.addRosterEntryUpdated(freshMessageFromDB.getRosterId(), freshMessageFromDB.getRosterOrganizationId());
            if (statusChangeVal > 0) {
                helper.addMessageForUnreadCount(freshMessageFromDB);
            }
        }

        return true;
    }

}
