package com.solmero.ttandroid.roster

import com.solmero.ttandroid.Group
import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Executes getSharedGroupsWithUser on the IO dispatcher, then passes the result to onResult or any failure to onFail.
 *
 * @param listener Callback receiving List<Group> on success or Throwable on failure
 * @param manager RosterManager instance
 * @param userId User ID
 * @param orgId Organization ID
 */
suspend fun getSharedGroupsWithUserRunAsync(
    listener: GenericActionListener<List<Group>, Exception>,
    manager: RosterManager,
    userId: String,
    orgId: String
) {
    try {
        val result = withContext(Dispatchers.IO) {
            // Unlike the metadata call, this result goes to onResult without a null check.
            manager.getSharedGroupsWithUser(userId, orgId)
        }
        // A throw from onResult is caught too, so onFail can run after onResult.
        listener.onResult(result)
    } catch (e: Exception) {
        listener.onFail(e)
    }
}
