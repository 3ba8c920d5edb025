/*
 * Holds display details for an auto-forward recipient; only receiverId lacks a default and may be
 * null.
 */
package com.solmero.conversation.ui

import com.solmero.ttandroid.group.Participant

data class AutoForwardRecipientInfo(
  val displayName: String = "",
  val receiverId: String?,
  val isMemberOfGroup: Boolean = false,
  val isMultipleRecipients: Boolean = false,
  val hasTeams: Boolean = false,
  val participant: Participant? = null,
)
