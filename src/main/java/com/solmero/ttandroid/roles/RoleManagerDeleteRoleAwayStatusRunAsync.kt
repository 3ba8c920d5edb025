/*
 * Runs deleteRoleAwayStatus on the IO dispatcher, then hands its result or any thrown error to the
 * listener.
 */
package com.solmero.ttandroid.roles

import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RoleManager.runDeleteRoleAwayStatusAsync(listener: GenericActionListener<Any?, Throwable>, roleId: String, orgId: String) {
    try {
        val response = withContext(Dispatchers.IO) {
            deleteRoleAwayStatus(roleId, orgId)
        }
        listener.onResult(response)
    } catch (t: Throwable) {
        // Also reached if onResult itself throws, or on cancellation.
        listener.onFail(t)
    }
}
