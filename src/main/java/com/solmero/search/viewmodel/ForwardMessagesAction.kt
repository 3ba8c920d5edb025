/*
 * Forwards the message ids to the given roster entry through TTMessageUtils.forwardMessages, using
 * the priority from forwardCreationMetadata.
 */
package com.solmero.search.viewmodel

import com.solmero.search.states.data.ForwardCreationMetadata
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.TTMessageUtils

internal suspend inline fun forwardMessagesAction(
    rosterEntry: RosterEntry,
    forwardCreationMetadata: ForwardCreationMetadata
) = TTMessageUtils.forwardMessages(
    rosterEntry,
    forwardCreationMetadata.messageIds,
    forwardCreationMetadata.priority
)
