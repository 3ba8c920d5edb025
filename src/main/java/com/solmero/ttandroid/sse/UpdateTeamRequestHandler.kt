/*
 * Records an updated team request in the metadata of the message it belongs to and queues pub-sub
 * notifications through the batch helper. The message is read and updated inside the helper's
 * write transaction. A messageUpdated event follows only when the stored message was found.
 */
package com.solmero.ttandroid.sse

import android.content.ContentValues
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.db.DBDaoUtils
import com.solmero.ttandroid.message.team.TeamRequest
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object UpdateTeamRequestHandler {
    @Throws(JSONException::class)
    fun handleEvent(batchHelper: BatchUpdateHelper, eventData: JSONObject): Boolean {
        val teamRequest = eventData.getJSONObject("team_request")
        val messageId = teamRequest.optString("message_id")

        // optString yields an empty string when message_id is absent, so this check skips the
        // database work for both empty and missing ids.
        if (!messageId.isNullOrEmpty()) {
            var db = batchHelper.writableDbAndStartTransaction
            val message = DBDaoUtils.getMessage(db, messageId)
            if (message == null) {
                Timber.e("Received a metadata update for a message we haven't placed into DB")
            } else {
                // Existing metadata keys are kept and only team_request is replaced. A fresh
                // object is created when the message had no metadata.
                var messageMetadata = message.messageMetadataJson
                if (messageMetadata == null) {
                    messageMetadata = JSONObject()
                }
                messageMetadata.put("team_request", teamRequest)
                message.messageMetadataJson = messageMetadata
                db = batchHelper.writableDbAndStartTransaction
                // Only the msg_metadata column is written, holding the merged JSON as text.
                val values = ContentValues(1)
                values.put(
                    "msg_metadata",
                    message.messageMetadataJson?.toString()
                )
                DB.updateMessage(db, messageId, values)
                batchHelper.addPubSub("TT.messageUpdated", message)
            }
        }

        // Even if messageId is missing, fire out the pubsub event
        batchHelper.addPubSub("TT.teamRequestUpdated", TeamRequest(teamRequest))
        return true
    }
}
