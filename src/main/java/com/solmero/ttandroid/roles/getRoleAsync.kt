/*
 * Looks up one role by role id and org id through RoleManager.getRole on Dispatchers.IO, then
 * reports the result or any thrown error to the listener.
 */
package com.solmero.ttandroid.roles

import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getRoleAsync(
    listener: GenericActionListener<Any?, Throwable>,
    roleManager: RoleManager,
    roleId: String,
    orgId: String
) {
    try {
        val result = withContext(Dispatchers.IO) {
            roleManager.getRole(roleId, orgId)
        }
        listener.onResult(result)
    } catch (e: Throwable) {
        listener.onFail(e)
    }
}
