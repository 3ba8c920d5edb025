/*
 * Runs RoleManagerSaveAwayStatusWork on the IO dispatcher from a suspending call and hands the
 * outcome to a GenericActionListener: onResult on success, or onFail with whatever was thrown.
 */
package com.solmero.ttandroid.roles

import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoleManagerSaveAwayStatusAsync(private val listener: GenericActionListener<Any?, Throwable>,
                                     private val manager: RoleManager,
                                     private val roleId: String,
                                     private val orgId: String,
                                     private val awayStatus: String) {

    // Saves on the IO dispatcher and reports the outcome to the listener
    suspend fun run() {
        try {
            val result = withContext(Dispatchers.IO) {
                RoleManagerSaveAwayStatusWork(manager, roleId, orgId, awayStatus).run()
            }
            // The result is Unit, because the work's run declares no return value; this call
            // happens after withContext returns, in the caller's context.
            listener.onResult(result)
        } catch(th: Throwable) {
            listener.onFail(th)
        }
    }
}
