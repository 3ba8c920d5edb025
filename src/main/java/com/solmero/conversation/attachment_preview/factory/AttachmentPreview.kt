package com.solmero.conversation.attachment_preview.factory

import android.view.View

/**
 * Implement for each type of message preview view that can be inside a message bubble.
 */
interface AttachmentPreview {
  /**
   * The view added to the message bubble for this preview.
   */
  val attachmentPreview: View
}
