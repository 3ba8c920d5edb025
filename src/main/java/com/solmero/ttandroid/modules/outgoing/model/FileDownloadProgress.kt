/*
 * Tracks a download's progress percentage, keyed by message ID; equality and hash use messageId
 * only, so the mutable progress never affects set or map lookups.
 */
package com.solmero.ttandroid.modules.outgoing.model

class FileDownloadProgress(val messageId: String, var progress: Int) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FileDownloadProgress) return false
        return other.messageId == messageId
    }

    override fun hashCode(): Int {
        return messageId.hashCode()
    }
}
