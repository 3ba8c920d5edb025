package com.solmero.ttandroid.roster

import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun RosterManager.updateTTMetadataByKeyAsyncRunAsync(listener: GenericAPICallStatusListener?, networkId: String, metadataKey: String, keyValues: JSONObject?, ignoreKeys: Collection<String>?) {
    try {
        withContext(Dispatchers.IO) {
            updateTTMetadataByKey(networkId, metadataKey, keyValues, ignoreKeys)
        }
        listener?.onSuccess()
    } catch(error: Throwable) {
        listener?.onError(error)
    }
}
