package com.solmero.ttandroid.roster

import com.solmero.ttandroid.RosterEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.solmero.ttandroid.http.GenericActionListener


/**
 * Executes joinRoom on the IO dispatcher.
 *
 * @param manager RosterManager instance
 * @param roomId Room ID to join
 * @param orgId Organization ID
 * @param members List passed on to joinRoom
 * @return the RosterEntry returned by joinRoom
 */
suspend fun joinRoomAsync(
    manager: RosterManager,
    roomId: String,
    orgId: String,
    members: List<String>
): RosterEntry? {
    // There is no catch here: joinRoom failures and cancellation reach the caller, and a null
    // entry is returned unchanged.
    return withContext(Dispatchers.IO) {
        manager.joinRoom(roomId, orgId, members)
    }
}



class JoinRoomAsync(
    private val listener: GenericActionListener<RosterEntry, Throwable>,
    private val manager: RosterManager,
    private val roomId: String,
    private val orgId: String,
    private val participants: List<String>,
) {
    /**
     * Catching Throwable also catches coroutine cancellation, so a cancelled join is reported
     * through onFail.
     */
    suspend fun execute() {
        try {
            val result = withContext(Dispatchers.IO) {
                manager.joinRoom(roomId, orgId, participants)
            }
            // This sits inside the try, so an exception thrown by onResult also reaches onFail.
            listener.onResult(result)
        } catch (e: Throwable) {
            listener.onFail(e)
        }
    }
}
