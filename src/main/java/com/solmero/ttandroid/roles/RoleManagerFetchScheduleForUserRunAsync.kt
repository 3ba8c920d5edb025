/*
 * Fetches a user's schedule in an org between two timestamps off the main thread and reports the
 * response or failure to the listener.
 */
package com.solmero.ttandroid.roles

import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RoleManager.runFetchScheduleForUserAsync(listener: GenericActionListener<Any?, Throwable>, userId: String, orgId: String, fromTimestamp: Long, toTimestamp: Long) {
    try {
        val response = withContext(Dispatchers.IO) {
            fetchScheduleForUser(userId, orgId, fromTimestamp, toTimestamp)
        }
        listener.onResult(response)
    } catch (t: Throwable) {
        // Any Throwable, including one from onResult, ends up here.
        listener.onFail(t)
    }
}
