/*
 * Holds two fixed composable lambdas, each building one NetworkSearchMessage with a bold-tagged
 * highlight and passing it to KeywordSearchComposables.BubbleMessage. They differ only in sender
 * identity fields, the active role id and optional flags, so each one draws the bubble in a
 * different sender configuration.
 */
package com.solmero.search.parity.composables

import androidx.compose.runtime.Composable
import com.solmero.ttandroid.search.parity.model.Highlight
import com.solmero.ttandroid.search.parity.model.NetworkSearchMessage

/** Shared composable lambdas rendering sample message bubbles for [KeywordSearchComposables]. */
object ComposableSingletonsKeywordSearchComposables {
  /**
   * The active role id equals senderUserId, no senderRoleId is given, and SMSH compliance is
   * switched on, so the bubble is drawn with the sender matching the active role.
   */
  val lambda1: @Composable () -> Unit = {
    KeywordSearchComposables.BubbleMessage(
      networkSearchMessage = NetworkSearchMessage(
        topicId = "",
        topicTitle = "John Doe",
        parent = null,
        highlight = Highlight(
          body = "<b>Attachment</b>",
          attachmentName = "<b>Attachment</b> body",
        ),
        sentAt = "2024-12-05T17:46:22.0Z",
        attachment = "Attachment",
        messageId = "messageId",
        body = "Body",
        senderPrtn = "senderId",
        externalMessageReceipt = 123213,
        senderUserId = "senderRoleId",
      ),
      activeRoleId = "senderRoleId",
      isSmshComplianceEnabled = true,
    )
  }

  /**
   * Here senderUserId and senderRoleId differ, isTopicEndpoint is true, the active role id matches
   * neither sender field, and the compliance flag is left at its default.
   */
  val lambda2: @Composable () -> Unit = {
    KeywordSearchComposables.BubbleMessage(
      networkSearchMessage = NetworkSearchMessage(
        topicId = "",
        topicTitle = "John Doe",
        parent = null,
        highlight = Highlight(
          body = "<b>Attachment</b>",
          attachmentName = "<b>Attachment</b> body",
        ),
        sentAt = "2024-12-05T17:46:22.0Z",
        attachment = "Attachment",
        messageId = "messageId",
        body = "Body",
        senderPrtn = "senderId",
        externalMessageReceipt = 123213,
        senderUserId = "senderUserId",
        senderRoleId = "senderRoleId",
        isTopicEndpoint = true,
      ),
      activeRoleId = "",
    )
  }
}
