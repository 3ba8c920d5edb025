/*
 * Chooses a preview icon for a message, or none. Auto-forward metadata for do not disturb takes
 * priority over everything else. After that, messages with an attachment map their MIME type to an
 * image, video, audio or generic file icon, and messages without an attachment get null.
 */
package com.solmero.inbox.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ForwardToInbox
import androidx.compose.material.icons.automirrored.filled.InsertDriveFile
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PlayCircleFilled
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.solmero.ttandroid.Message
import org.json.JSONObject

object MessageIconComposables {
    /**
     * True if either forward key is present, or if the availability object has a positive
     * group_members count; for example {"availability_dnd_auto_forwarded_to":{"group_members":3}}
     * gives true, while 0 or a missing count gives false.
     */
    private fun isDndAutoForwarded(metadataJson: JSONObject?): Boolean {
        if (metadataJson == null) {
            return false
        }

        // The opt calls fall back to null or 0 instead of throwing, and any remaining exception is
        // caught, so malformed metadata counts as not forwarded.
        return try {
            metadataJson.has("dnd_auto_forwarded_from") ||
                metadataJson.has("dnd_auto_forwarded_to") ||
                (metadataJson.optJSONObject("availability_dnd_auto_forwarded_to")?.optInt("group_members", 0) ?: 0) > 0
        } catch (e: Exception) {
            false
        }
    }

    @Composable
    internal fun getIconForMessage(
        metadataJson: JSONObject?,
        mimeType: String?,
        message: Message
    ): ImageVector? {
        val isDndAutoForwarded = isDndAutoForwarded(metadataJson)
        return when {
            isDndAutoForwarded -> Icons.AutoMirrored.Filled.ForwardToInbox

            // The MIME type is only consulted when an attachment exists; a null or unlisted type
            // falls through to the generic file icon.
            message.attachment != null -> {
                when (mimeType) {
                    "image/jpeg",
                    "image/tiff",
                    "image/bmp",
                    "image/gif",
                    "image/png" -> Icons.Filled.Image

                    "video/quicktime",
                    "video/mp4" -> Icons.Filled.Videocam

                    "audio/x-m4a",
                    "audio/m4a",
                    "audio/wav",
                    "audio/mp4",
                    "audio/mp3",
                    "audio/mpeg",
                    "audio/x-wav",
                    "audio/mpeg3" -> Icons.Filled.PlayCircleFilled

                    else -> Icons.AutoMirrored.Filled.InsertDriveFile
                }
            }

            else -> null
        }
    }
}
