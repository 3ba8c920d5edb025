/*
 * Turns bang events into stored messages inside the caller's batch. handleEvent checks the event
 * name against the constants below. For a match, it parses the payload into a Message and inserts
 * it through the helper's transaction. It also queues a TT.messageAdded pub-sub that goes out only
 * when the batch is flushed. Names that match no constant are only logged.
 */
package com.solmero.ttandroid.sse

import androidx.annotation.CheckResult
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Messages
import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.db.DB
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object BangHandler {
    const val EVENT_USER_REMOVED_FROM_GROUP = "removed"
    const val EVENT_USER_ADDED_TO_GROUP = "added"

    const val EVENT_TEAMS_REQUEST_ACCEPTED = "teams_request_accepted"
    const val EVENT_TEAMS_REQUEST_CANCELLED = "teams_request_cancelled"
    const val EVENT_TEAMS_REQUEST_DECLINED = "teams_request_declined"
    const val EVENT_TEAMS_REQUEST_DECLINED_FULL = "teams_request_declined_full"
    const val EVENT_VIRTUAL_WAITING_ROOM = "vwr"
    const val EVENT_ENDED_VOIP_CALL = "ended_voip_call"
    const val EVENT_MISSED_VOIP_CALL = "missed_voip_call"

    const val EVENT_ESCALATION_INITIATED = "escalation_initiated"
    const val EVENT_ESCALATION_ACKNOWLEDGED = "escalation_acknowledged"
    const val EVENT_ESCALATION_MEMBER_ADDED = "escalation_member_added"
    const val EVENT_ESCALATION_NO_RESPONSE = "escalation_no_response"
    const val EVENT_ESCALATION_CANCELLED = "escalation_cancelled"
    const val EVENT_ROLE_TRANSITION_OPT_OUT = "role_transition_opt_out"
    const val EVENT_END_PROXY_CALL = "end_proxy_call"
    const val EVENT_MISSED_PROXY_CALL = "missed_proxy_call"

    private fun insertBangMessage(helper: BatchUpdateHelper, obj: JSONObject) {
        val message = parseMessage(obj) ?: return

        // Getting the transaction here opens one on first use and ties the helper to this thread.
        // A result of -1 is treated as an existing row, so nothing is published for it.
        if (DB.insertMessageInDB(helper.writableDbAndStartTransaction, message.contentValues()) != -1L) {
            helper.addPubSub("TT.messageAdded", message)
        } else {
            Timber.v("Bang not inserted, already exists")
        }
    }

    /**
     * Only JSONException is caught. The event is then dropped without marking the batch failed,
     * while other exception types reach the caller.
     */
    private fun parseMessage(json: JSONObject): Message? {
        return try {
            Messages.fromBangJson(json)
        } catch (e: JSONException) {
            Timber.e(e, "JSONException in parseMessage")
            NonFatalErrorReporter.reportException(e)
            null
        }
    }

    @CheckResult
    fun handleEvent(batchHelper: BatchUpdateHelper, eventData: JSONObject): Boolean {
        // optString gives an empty string when "event" is absent, which matches no constant and
        // falls to the else branch.
        val event = eventData.optString("event")
        Timber.v("handleEvent: %s", event)

        when (event) {
            // group events
            EVENT_USER_ADDED_TO_GROUP,
            EVENT_USER_REMOVED_FROM_GROUP,
            // teams requests
            EVENT_TEAMS_REQUEST_ACCEPTED,
            EVENT_TEAMS_REQUEST_CANCELLED,
            EVENT_TEAMS_REQUEST_DECLINED,
            EVENT_TEAMS_REQUEST_DECLINED_FULL,
            // escalations
            EVENT_ESCALATION_INITIATED,
            EVENT_ESCALATION_ACKNOWLEDGED,
            EVENT_ESCALATION_MEMBER_ADDED,
            EVENT_ESCALATION_NO_RESPONSE,
            EVENT_ESCALATION_CANCELLED,
            EVENT_ROLE_TRANSITION_OPT_OUT,
            EVENT_VIRTUAL_WAITING_ROOM,
            EVENT_ENDED_VOIP_CALL,
            EVENT_MISSED_VOIP_CALL,
            EVENT_MISSED_PROXY_CALL
            , EVENT_END_PROXY_CALL -> {
                insertBangMessage(batchHelper, eventData)
            }
            else -> {
                Timber.e("Unrecognized event in handleEvent: %s", eventData)
            }
        }

        // Always true, even for unknown events or dropped parse failures, so callers cannot detect
        // those from the result.
        return true
    }
}
