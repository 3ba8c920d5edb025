/*
 * Decrypts a downloaded attachment into decryptedFile, publishing throttled progress and then
 * reporting fetched or failed to the manager; one FileDownloadProgress is shared by every callback
 * so it remembers the last published percentage.
 */
package com.solmero.ttandroid.conversation

import com.solmero.ttandroid.Util
import com.solmero.ttandroid.modules.outgoing.FileEncryptionUtil
import com.solmero.ttandroid.modules.outgoing.model.FileDownloadProgress
import java.io.File
import timber.log.Timber

internal fun decryptAttachmentFile(messageId: String, encryptedFile: File,
	decryptedFile: File, manager: ConversationManager) {
	try {
		val progress = FileDownloadProgress(messageId, 0)
		FileEncryptionUtil.decryptFile(decryptedFile, encryptedFile) { position ->
			updateDownloadProgress(encryptedFile, progress, manager, position)
		}
	} catch (t: Throwable) {
		Timber.e("decryptAttachment FAILED about to delete the encrypted file")
		// On any failure the partly written decrypted output is deleted, and the early return
		// skips the fetched notification.
		Util.deleteFile(decryptedFile)
		manager.notifyAttachmentFailed(t, messageId)
		return
	}
	manager.notifyAttachmentFetched(decryptedFile, messageId)
}

private fun updateDownloadProgress(encryptedFile: File, progress: FileDownloadProgress,
	manager: ConversationManager, position: Long) {
	var total = position.toDouble() / encryptedFile.length()
	// We only broadcast the event once every 5%
	total = total * 100
	val newProgress = total.toInt()
	// For example, 120 of 1000 bytes gives 12, which is at least 0+5, so 12 is published and the
	// next event needs 17.
	if (newProgress >= progress.progress + 5) {
		progress.progress = newProgress
		manager.tt.ttPubSub.publishEvent("fileDownloadProgress",
			progress)
	}
}
