package com.solmero.ttandroid.message

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.utils.JsonUtils
import java.io.File
import org.json.JSONObject

/**
 * Message content for a custom message.
 *
 * @param body message content
 * @param attachment file attachment metadata
 * @param ttl time to live
 * @param dor disappear on read
 * @param priority priority of the message
 */
class MessageContent(
    val body: String,
    val ttl: Long,
    val dor: Boolean,
    val priority: Int = 0,
    val attachment: Attachment? = null,
    val metadataJson: JSONObject? = null,
) {
    class Attachment(
        val file: File,
        val mimeType: String,
        val shouldDeleteFile: Boolean,
    ) {
        init {
            // A directory or missing path fails here with IllegalArgumentException, before the
            // size check's TTException.
            require(file.isFile) { "File must be a file" }
            // The limit is 20,971,520 bytes (20 * 1024 * 1024). A file of exactly that size
            // passes.
            if(file.length() > Message.MAX_FILE_SIZE_BYTES)
                throw TTException("File must be less than 20MB.")
        }
    }

    fun toMessage(rosterEntry: RosterEntry): Message =
        Message.messageForSend(
            body,
            priority,
            rosterEntry,
            ttl,
            attachment?.file,
            attachment?.mimeType,
            dor
        ).also {
            if (metadataJson != null) {
                // Merge into the existing metadata, or use ours when there is none
                val existing = it.messageMetadataJson
                it.messageMetadataJson =
                    if (existing != null) {
                        // The merge's return value is unused; existing itself becomes the
                        // message's metadata.
                        JsonUtils.merge(existing, metadataJson)
                        existing
                    } else {
                        metadataJson
                    }
            }
        }
}
