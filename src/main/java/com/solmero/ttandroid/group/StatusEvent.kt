/*
 * Records one participant's status for one message. It can be built from a database cursor, a JSON
 * status object, a server status response or directly from a Message, and it is written back as
 * ContentValues for insert or update. Equality and hashing use only the message and user ids, so a
 * set keeps at most one event per participant per message. The companion reduces a set of events
 * to its highest or lowest status and stores a group-status sync flag in the message metadata.
 */
package com.solmero.ttandroid.group

import android.content.ContentValues
import android.database.Cursor
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.http.models.response.message.GetMessageStatusResponse
import org.json.JSONObject
import timber.log.Timber
import java.text.ParseException
import java.util.Locale

class StatusEvent {
    @JvmField
    var status: Message.Status
    @JvmField
    var timestamp: Long
    @JvmField
    var messageId: String
    @JvmField
    var userId: String
    var rosterId: String
    @JvmField
    var userOrgId: String

    constructor(
        status: Message.Status,
        timestamp: Long,
        messageId: String,
        userId: String,
        rosterId: String,
        userOrgId: String
    ) {
        this.status = status
        this.timestamp = timestamp
        this.messageId = messageId
        this.userId = userId
        this.rosterId = rosterId
        this.userOrgId = userOrgId
    }

    /**
     * Reads status_-prefixed columns. A missing column throws IllegalArgumentException, and so
     * does a status name that valueOf does not know.
     */
    constructor(cursor: Cursor) {
        status = Message.Status.valueOf(
            cursor.getString(cursor.getColumnIndexOrThrow("status_status"))
        )
        timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("status_timestamp"))
        messageId = cursor.getString(cursor.getColumnIndexOrThrow("status_message_id"))
        userId = cursor.getString(cursor.getColumnIndexOrThrow("status_user_id"))
        rosterId = cursor.getString(cursor.getColumnIndexOrThrow("status_roster_id"))
        // The org id comes from status_roster_org_id, the same key that contentValues writes.
        userOrgId = cursor.getString(cursor.getColumnIndexOrThrow("status_roster_org_id"))
    }

    @Throws(ParseException::class)
    constructor(jsonObject: JSONObject, message: Message) {
        // The value is uppercased with the root locale, so a lowercase status maps to the
        // uppercase enum name; an absent status gives an empty string, which valueOf rejects.
        status = Message.Status.valueOf(jsonObject.optString("status").uppercase(Locale.ROOT))
        // Only a string timestamp is parsed; a missing or non-string value, or one that fails to
        // parse, leaves the timestamp at 0.
        val timestampString = jsonObject.opt("timestamp") as? String
        var timestampMillis = 0L
        if (timestampString != null) {
            try {
                timestampMillis = Util.messageTimeInMillis(timestampString)
            } catch (e: ParseException) {
                Timber.e(e, "Couldn't convert timestamp to millis")
            }
        }
        timestamp = timestampMillis
        // Falls back to the message's id when client_id is absent.
        messageId = jsonObject.optString("client_id", message.id)
        // A missing account_id gives an empty user id.
        userId = jsonObject.optString("account_id")
        rosterId = message.rosterId
        userOrgId = message.rosterOrganizationId
    }

    @Throws(ParseException::class)
    constructor(statusJson: GetMessageStatusResponse.StatusJson, message: Message) {
        status = Message.Status.valueOf(statusJson.status.uppercase(Locale.ROOT))
        var timestampMillis: Long
        try {
            timestampMillis = Util.messageTimeInMillis(statusJson.timestamp)
        } catch (e: ParseException) {
            Timber.e(e, "Couldn't convert timestamp to millis")
            NonFatalErrorReporter.reportException(e)
            timestampMillis = 0L
        }
        timestamp = timestampMillis
        messageId = message.id
        userId = statusJson.participantId
        rosterId = message.rosterId
        userOrgId = message.rosterOrganizationId
    }

    /**
     * Writes all six columns for an insert; updateContentValues writes only status and timestamp,
     * leaving the identifying columns untouched.
     */
    fun contentValues(): ContentValues {
        val cv = ContentValues(6)
        cv.put("status_message_id", messageId)
        cv.put("status_status", status.toString())
        cv.put("status_timestamp", timestamp)
        cv.put("status_user_id", userId)
        cv.put("status_roster_id", rosterId)
        cv.put("status_roster_org_id", userOrgId)
        return cv
    }

    /**
     * Roster, org, status and timestamp are ignored, so two events for the same message and user
     * are equal even if their statuses differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other is StatusEvent) {
            return messageId == other.messageId && userId == other.userId
        }

        return false
    }

    override fun hashCode(): Int {
        // Built from the same two ids as equals, so equal events hash alike.
        return (messageId.hashCode() + 31) * 31 + userId.hashCode()
    }

    fun updateContentValues(): ContentValues {
        val cv = ContentValues(2)
        cv.put("status_status", status.toString())
        cv.put("status_timestamp", timestamp)
        return cv
    }

    companion object {
        @JvmStatic
        fun getHighestStatus(statusEvents: Set<StatusEvent>): Message.Status? {
            var highestStatusEvent: StatusEvent? = null
            var highestStatus: Message.Status? = null

            for (statusEvent in statusEvents) {
                if (highestStatus == null) {
                    highestStatus = statusEvent.status
                    highestStatusEvent = statusEvent
                } else if (highestStatus.compareTo(statusEvent.status) < 0) {
                    highestStatusEvent = statusEvent
                    highestStatus = statusEvent.status
                }
            }

            return highestStatusEvent?.status
        }

        @JvmStatic
        fun getLowestStatus(statusEvents: Set<StatusEvent>): Message.Status? {
            var lowestStatusEvent: StatusEvent? = null
            var lowestStatus: Message.Status? = null

            for (statusEvent in statusEvents) {
                if (lowestStatus == null) {
                    lowestStatus = statusEvent.status
                    lowestStatusEvent = statusEvent
                } else if (lowestStatus.compareTo(statusEvent.status) > 0) {
                    lowestStatusEvent = statusEvent
                    lowestStatus = statusEvent.status
                }
            }

            return lowestStatusEvent?.status
        }

        @JvmStatic
        fun Message.isStatusesSyncedWithServer(): Boolean {
            val metadataJsonObject = messageMetadataJson
            return metadataJsonObject != null && metadataJsonObject.optBoolean(
                "groupStatusesSynced",
                false
            )
        }

        @JvmStatic
        fun Message.setStatusesSyncedWithServer(isSyncedWithServer: Boolean) {
            var metadata = messageMetadataJson

            if (metadata == null) {
                metadata = JSONObject()
            }

            try {
                metadata.put("groupStatusesSynced", isSyncedWithServer)
                messageMetadataJson = metadata
            } catch (e: Exception) {
                Timber.e(e, "Couldn't save group statuses synced with server metadata")
            }
        }

        @JvmStatic
        fun with(message: Message, participantId: String, status: Message.Status): StatusEvent {
            return StatusEvent(
                status,
                message.createdTime,
                message.messageId,
                participantId,
                message.rosterId,
                message.rosterOrganizationId
            )
        }
    }
}
