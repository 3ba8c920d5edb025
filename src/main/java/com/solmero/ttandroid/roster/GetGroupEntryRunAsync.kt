package com.solmero.ttandroid.roster

import com.solmero.ttandroid.Group
import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Executes getGroupEntry on the IO dispatcher, then passes the result to onResult or any failure to onFail.
 *
 * @param listener Callback receiving the group entry on success or Throwable on failure
 * @param manager RosterManager instance
 * @param rosterId Roster ID
 */
suspend fun getGroupEntryRunAsync(
    listener: GenericActionListener<Group, Throwable>,
    manager: RosterManager,
    rosterId: String
) {
    try {
        val result = withContext(Dispatchers.IO) {
            manager.getGroupEntry(rosterId)
        }
        // This runs back on the caller's dispatcher, not IO. An exception thrown inside onResult
        // is caught too, so onFail may follow onResult.
        listener.onResult(result)
    } catch (e: Throwable) {
        listener.onFail(e)
    }
}
