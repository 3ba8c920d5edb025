package com.solmero.ttandroid.sse

import android.content.ContentValues
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.db.DBDaoUtils
import org.json.JSONObject

/**
 * The server changed a stored message's metadata: the new keys are merged into the stored
 * metadata and the message is published as updated.
 */
object MessageMetadataUpdateHandler {
    /**
     * Returns false when the event names no stored message.
     */
    @JvmStatic
    fun handleEvent(helper: BatchUpdateHelper, json: JSONObject): Boolean {
        val messageId = json.optString("message_id", json.optString("client_id"))
        val metadata = json.optJSONObject("metadata") ?: return false
        val db = helper.writableDbAndStartTransaction
        val message = DBDaoUtils.getMessage(db, messageId) ?: return false
        val merged = message.messageMetadataJson ?: JSONObject()
        Util.mergeJsonObjects(merged, metadata)
        message.messageMetadataJson = merged
        DB.updateMessage(db, messageId, ContentValues(1).apply { put("msg_metadata", merged.toString()) })
        helper.addPubSub("TT.messageUpdated", message)
        return true
    }
}
