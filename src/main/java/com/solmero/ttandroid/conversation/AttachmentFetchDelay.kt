/*
 * Suspends for delayMs without blocking a thread, then requests the attachment, passing null last.
 */
package com.solmero.ttandroid.conversation

import kotlinx.coroutines.delay

internal suspend fun attachmentFetchDelay(delayMs: Long, manager: ConversationManager,
	filePath: String, messageId: String) {
	delay(delayMs)
	manager.getAttachment(filePath, messageId, null)
}
