/*
 * Resolves a roster entry by asking the roster manager first and calling findRosterEntry with the
 * view model's rosterType only when that returns null, so the result can still be null.
 */
package com.solmero.conversation.viewmodel

import com.solmero.ttandroid.RosterEntry

fun ConversationViewModel.RosterEntryResolver(
        inboxId: String,
        rosterId: String,
    ): RosterEntry? {
        var resolved = tt.rosterManager.getRosterEntryForInbox(inboxId, rosterId)
        if (resolved == null) {
            resolved = this.findRosterEntry(inboxId, rosterId, this.rosterType)
        }
        return resolved
    }
