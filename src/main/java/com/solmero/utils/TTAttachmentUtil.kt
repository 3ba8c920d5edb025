/*
 * Names and locates decrypted attachments inside a folder under the app's private files directory,
 * with one subfolder per message id. generateNameWithExtension produces the name that
 * getAttachmentFile places in a message folder, and clearAttachmentsDirectory removes the whole
 * tree.
 */
package com.solmero.utils

import android.content.Context
import android.webkit.MimeTypeMap

import java.io.File

object TTAttachmentUtil {
    private const val DECR_ATTACHMENTS_DIR = "tt_decr_attachments"

    /**
     * @return the attachments directory
     */
    private fun getAttachmentsDirectory(context: Context): File {
        return File(context.filesDir, DECR_ATTACHMENTS_DIR)
    }

    private fun getFileNameOrDefault(fileName: String?): String {
        // Null or empty names fall back to "file".
        return if (fileName.isNullOrEmpty()) "file" else fileName
    }

    fun clearAttachmentsDirectory(context: Context) {
        getAttachmentsDirectory(context).deleteRecursively()
    }

    /**
     * Tries to generate a title (prioritizing the name first)
     * If there's a type,
     * Add an appropriate extension if we have a hint of what
     * the file type looks like.
     */
    fun generateNameWithExtension(fileName: String?, mimeType: String): String {
        val name = getFileNameOrDefault(fileName)

        // If extension exists in file name, use the file name as is
        if (name.contains(".")) {
            return name
        }

        var suffix = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        // No known extension for text/csv: use the mime subtype
        if (suffix.isNullOrEmpty() && mimeType == "text/csv") {
            suffix = mimeType.substring(mimeType.indexOf("/") + 1)
        }
        // An unknown mime type leaves the name without any extension.
        return if (suffix.isNullOrEmpty()) {
            name
        } else "$name.$suffix"
    }

    /**
     * Returns a file in the decrypted attachment directory, creating the message's directory if needed
     * @param context context used to get filesDir
     * @param messageId the id of the message
     * @param fullName the file name with file extension
     * @return the attachment file
     */
    fun getAttachmentFile(context: Context, messageId: String, fullName: String): File {
        val attachmentDir = File(getAttachmentsDirectory(context), messageId)
        // mkdirs creates both the attachments folder and the message folder when needed. Its
        // result is ignored, and the returned file itself is not created here.
        attachmentDir.mkdirs()
        return File(attachmentDir, fullName)
    }
}
