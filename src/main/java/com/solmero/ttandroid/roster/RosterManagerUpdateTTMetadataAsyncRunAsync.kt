/*
 * Runs RosterManager.updateTTMetadata on the IO dispatcher while suspending the caller, then
 * reports the outcome to the optional listener: onSuccess after a normal return, or onError with
 * whatever was thrown.
 */
package com.solmero.ttandroid.roster

import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun RosterManager.updateTTMetadataAsyncRunAsync(listener: GenericAPICallStatusListener?, rosterId: String, orgId: String, ttMetadata: JSONObject) {
    try {
        withContext(Dispatchers.IO) {
            updateTTMetadata(rosterId, orgId, ttMetadata)
        }
        listener?.onSuccess()
    } catch(error: Throwable) {
        // onSuccess sits inside the try, so an exception thrown by the listener's own onSuccess
        // also ends up here and is passed to onError.
        listener?.onError(error)
    }
}
