package com.solmero.ttandroid.roster

import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Executes getOrFetchRosterEntry on the IO dispatcher, then passes the result to onResult or any failure to onFail.
 *
 * @param listener Callback receiving RosterEntry on success or Throwable on failure
 * @param manager RosterManager instance
 * @param rosterId Roster ID
 * @param orgId Organization ID
 * @param entityType Entity type
 */
suspend fun getOrFetchRosterEntryRunAsync(
    listener: GenericActionListener<RosterEntry, Throwable>,
    manager: RosterManager,
    rosterId: String,
    orgId: String,
    entityType: String
) {
    try {
        val result = withContext(Dispatchers.IO) {
            // Anything thrown by returnOrThrowNPE or the fetch leaves the IO block and reaches
            // onFail below.
            Util.returnOrThrowNPE(manager.getOrFetchRosterEntry(rosterId, orgId, entityType))
        }
        listener.onResult(result)
    } catch (e: Throwable) {
        // Cancellation also lands here, since CancellationException is a Throwable.
        listener.onFail(e)
    }
}
