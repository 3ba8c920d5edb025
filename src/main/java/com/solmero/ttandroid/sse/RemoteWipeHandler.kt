/*
 * Handles a remote wipe by logging out and cleaning up the account. It publishes "remoteWipe" from
 * both the error and success callbacks, so listeners are notified whether cleanup failed or
 * succeeded.
 */
package com.solmero.ttandroid.sse

import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.api.TT
import kotlin.jvm.JvmStatic

object RemoteWipeHandler {

    @JvmStatic
    fun handleEvent() {
        TT.getInstance().accountManager.logoutAndCleanup(object : GenericAPICallStatusListener {
            override fun onError(error: Throwable) {
                TT.getInstance().ttPubSub.publishEvent("remoteWipe")
            }

            override fun onSuccess() {
                TT.getInstance().ttPubSub.publishEvent("remoteWipe")
            }
        })
    }
}
