package com.solmero.ttandroid.roster

import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Executes getRosterMetadata on the IO dispatcher, then passes the result to onResult or any failure to onFail.
 *
 * @param listener Callback receiving the metadata map on success or Throwable on failure
 * @param manager RosterManager instance
 * @param rosterId Roster ID
 * @param orgId Organization ID
 */
suspend fun getMetaDataRunAsync(
    listener: GenericActionListener<Map<String, String>, Exception>,
    manager: RosterManager,
    rosterId: String,
    orgId: String
) {
    try {
        // Catching Throwable includes CancellationException, so a cancelled caller is reported
        // through onFail instead of being rethrown.
        val result = withContext(Dispatchers.IO) {
            // The metadata map is the result; a null map fails with NullPointerException.
            manager.getRosterMetadata(rosterId, orgId)!!
        }
        // Listener calls happen back on the caller's dispatcher, not IO.
        listener.onResult(result)
    } catch (e: Exception) {
        listener.onFail(e)
    }
}
