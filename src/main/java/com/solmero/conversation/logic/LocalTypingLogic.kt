/*
 * Turns composer text changes into start or stop typing signals for one conversation and role,
 * keyed by the roster entry's id and org plus the optional role id.
 */
package com.solmero.conversation.logic

import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.conversation.LocalTypingManager

class LocalTypingLogic(
    private val localTypingManager: LocalTypingManager,
) {

    fun onTextChanged(roleId: String?, rosterEntry: RosterEntry, messageText: CharSequence?) {
        val typingInfo = LocalTypingManager.Info(
            rosterEntry.id,
            rosterEntry.orgId,
            roleId
        )

        // Null or empty text counts as not typing, so clearing the field stops the signal.
        if (messageText.isNullOrEmpty()) {
            localTypingManager.stop(typingInfo)
        } else {
            localTypingManager.start(typingInfo)
        }
    }

    fun stopTyping(roleId: String?, rosterEntry: RosterEntry) {
        val typingInfo = LocalTypingManager.Info(
            rosterEntry.id,
            rosterEntry.orgId,
            roleId
        )

        localTypingManager.stop(typingInfo)
    }
}
