package com.solmero.ttandroid.roster

import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JoinRoomAsync(
    private val listener: GenericActionListener,
    private val manager: RosterManager,
    private val roomId: String,
    private val userId: String,
    private val participants: List<*>,
) {
    /**
     * Catching Throwable also catches coroutine cancellation, so a cancelled join is reported
     * through onFail.
     */
    suspend fun execute() {
        try {
            val result = withContext(Dispatchers.IO) {
                manager.joinRoom(roomId, userId, participants)
            }
            // This sits inside the try, so an exception thrown by onResult also reaches onFail.
            listener.onResult(result)
        } catch (e: Throwable) {
            listener.onFail(e)
        }
    }
}
