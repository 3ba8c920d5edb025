/*
 * Moves a group leave onto the IO dispatcher, then reports success or failure to an optional
 * listener once the work has ended.
 */
package com.solmero.ttandroid.roster

import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LeaveGroupAsync(
    private val listener: GenericAPICallStatusListener?,
    private val manager: RosterManager,
    private val groupId: String,
) {
    suspend fun execute() {
        try {
            withContext(Dispatchers.IO) { LeaveGroupWork(manager, groupId).invoke() }
            // Runs back on the caller's coroutine context after withContext returns.
            listener?.onSuccess()
        } catch (e: Throwable) {
            listener?.onError(e)
        }
    }
}
