/*
 * Resolves the RosterEntry a scheduled message targets by its recipientType: lists come from the
 * roster manager, accounts from the user manager, and other types throw IllegalArgumentException.
 */
package com.solmero.schedule.viewmodel

import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.ScheduleMessage
import com.solmero.ttandroid.api.TT

import timber.log.Timber

suspend fun ScheduleMessageViewModel.scheduledMessageRecipientFetcher(message: ScheduleMessage):
        RosterEntry = when (message.recipientType) {
    "solmero:entity:list" -> TT.getInstance().rosterManager.getDistList(message.recipient,
        orgId)!!
    "solmero:entity:account" -> {
        // Falls back to the locally known user when the server lookup fails
        try {
            TT.getInstance().userManager.fetchParticipant(message.recipient, orgId) as RosterEntry
        } catch (e: Exception) {
            Timber.e(e, "Error fetching participant from server")
            // If the local lookup also returns null, the !! throws NullPointerException, and the
            // server error is only logged.
            TT.getInstance().userManager.getUserSync(message.recipient, orgId)!!
        }
    }
    else -> throw IllegalArgumentException("Unexpected entity type")
    }
