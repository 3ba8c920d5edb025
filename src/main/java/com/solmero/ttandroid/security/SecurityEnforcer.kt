/*
 * Runs the network-time check and turns its answer into a result code. The check can run
 * synchronously on a worker thread, or asynchronously with the result passed to a listener. In the
 * async form, the blocking check runs on the IO dispatcher inside a coroutine on the instance
 * scope.
 */
package com.solmero.ttandroid.security

import androidx.annotation.WorkerThread
import com.solmero.ttandroid.api.TTKtx
import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SecurityEnforcer {
    companion object {
        @JvmField
        var SECURITY_ENFORCER_DISABLED = false

        const val SECURE = 1
        const val NOT_SECURE_NETWORK_TIME = 2
    }

    @WorkerThread
    fun checkSecure(): Int {
        val networkTimeEnforcer = NetworkTimeEnforcer()
        // Out of sync gives NOT_SECURE_NETWORK_TIME (2). In sync, no usable Date header and a
        // failed request all give SECURE (1).
        val securityCheckResultCode = if (networkTimeEnforcer.checkSyncedWithNetworkTime()) 2 else 1
        return securityCheckResultCode
    }

    /**
     * Runs the security check in the background and reports the result.
     * @param listener the Listener for the Security Enforcer check; when null, the result is only logged.
     */
    fun checkSecure(listener: GenericActionListener<Int, Throwable>?) {
        val resultListener =
            listener ?: object : GenericActionListener<Int, Throwable> {
                override fun onFail(failObj: Throwable) {
                    Timber.e(failObj, "SecurityEnforcer.onFail")
                }

                override fun onResult(resultObj: Int) {
                    Timber.d("SecurityEnforcer.onResult %d", resultObj)
                }
            }
        TTKtx.getInstanceScope().launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    checkSecure()
                }
                // This runs after withContext returns, so it is on the scope's dispatcher, not IO.
                // An exception thrown by onResult is also caught and passed to onFail.
                resultListener.onResult(result)
            } catch (e: Throwable) {
                resultListener.onFail(e)
            }
        }
    }
}
