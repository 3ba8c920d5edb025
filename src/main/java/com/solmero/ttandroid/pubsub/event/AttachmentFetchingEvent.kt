/*
 * Attachment event for fetch progress. The progress value is annotated to stay within 0 to 100
 * inclusive.
 */
package com.solmero.ttandroid.pubsub.event

import androidx.annotation.IntRange

internal data class AttachmentFetchingEvent(override val messageId: String,
                                            @IntRange(from = 0, to =100) val progress: Int) : AttachmentEvent
