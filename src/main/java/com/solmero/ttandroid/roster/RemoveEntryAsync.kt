/*
 * Removes a roster entry on the IO dispatcher, then notifies an optional listener; any Throwable
 * from the work or from onSuccess goes to onError.
 */
package com.solmero.ttandroid.roster

import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveEntryAsync(
    private val listener: GenericAPICallStatusListener?,
    private val manager: RosterManager,
    private val roomId: String,
    private val orgId: String,
    private val entityType: String,
) {
    suspend fun execute() {
        try {
            // Whatever the work returns is discarded.
            withContext(Dispatchers.IO) { RemoveEntryWork(manager, roomId, orgId, entityType).invoke() }
            listener?.onSuccess()
        } catch (e: Throwable) {
            listener?.onError(e)
        }
    }
}
