/*
 * Suspends the caller while RosterManager.updateTTMetadataByKey runs on the IO dispatcher, then
 * reports to the optional listener: onSuccess once it returns, or onError with any Throwable
 * thrown by the update or by onSuccess.
 */
package com.solmero.ttandroid.roster

import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun RosterManager.updateTTMetadataByKeyAsyncRunAsync(listener: GenericAPICallStatusListener?, rosterId: String, orgId: String, ttMetadataToAdd: JSONObject?, keysToRemove: Collection<String>?) {
    try {
        withContext(Dispatchers.IO) {
            // Both the additions and the removals may be null, and they are passed through
            // unchanged.
            updateTTMetadataByKey(rosterId, orgId, ttMetadataToAdd, keysToRemove)
        }
        listener?.onSuccess()
    } catch(error: Throwable) {
        listener?.onError(error)
    }
}
