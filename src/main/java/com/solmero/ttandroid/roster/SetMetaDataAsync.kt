/*
 * Sets roster metadata on the IO dispatcher, then passes the resulting map to a required listener,
 * or the caught exception to onFail.
 */
package com.solmero.ttandroid.roster

import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetMetaDataAsync(
    private val listener: GenericActionListener<Map<String, String>, Exception>,
    private val manager: RosterManager,
    private val roomId: String,
    private val orgId: String,
    private val metadata: Map<String, String>?,
) {
    suspend fun execute() {
        try {
            val result = withContext(Dispatchers.IO) {
                SetMetaDataWork(manager, roomId, orgId, metadata).invoke()
            }
            listener.onResult(result)
        } catch (e: Exception) {
            // Only Exception is caught, so an Error propagates to the caller instead of reaching
            // onFail.
            listener.onFail(e)
        }
    }
}
