package com.solmero.ttandroid.roster

import com.solmero.ttandroid.RosterEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Executes joinRoom on the IO dispatcher.
 *
 * @param manager RosterManager instance
 * @param roomId Room ID to join
 * @param accountId Account ID
 * @param members List passed on to joinRoom
 * @return the RosterEntry returned by joinRoom
 */
suspend fun joinRoomAsync(
    manager: RosterManager,
    roomId: String,
    accountId: String,
    members: List<String>
): RosterEntry? {
    // There is no catch here: joinRoom failures and cancellation reach the caller, and a null
    // entry is returned unchanged.
    return withContext(Dispatchers.IO) {
        manager.joinRoom(roomId, accountId, members)
    }
}
