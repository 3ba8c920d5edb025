package com.solmero.ttandroid.api

import androidx.annotation.RestrictTo
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.ttandroid.roster.listener.CreateGroupListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Helpers that run a background task on the IO dispatcher and report the outcome to a
 * callback-style listener, so callers without coroutines can use them.
 */
object TTKtx {
    /**
     * MainScope used to launch the async calls, so listeners are called on the main thread.
     * The background task itself is dispatched to the IO dispatcher.
     */
    @JvmField
    val instanceScope: CoroutineScope = MainScope()

    /**
     * Library-only access to the shared main scope that every runAsync launches on.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun getInstanceScope(): CoroutineScope {
        return instanceScope
    }

    fun <T> runAsync(listener: GenericActionListener<T, Throwable>, backgroundTask: () -> T) {
        getInstanceScope().launch {
            try {
                // Only the task runs on IO; the listener is then called back on the main scope.
                val result = withContext(Dispatchers.IO) { backgroundTask() }
                listener.onResult(result)
            } catch (e: Throwable) {
                listener.onFail(e)
            }
        }
    }

    fun runAsync(listener: CreateGroupListener, backgroundTask: () -> Group) {
        getInstanceScope().launch {
            try {
                val group = withContext(Dispatchers.IO) { backgroundTask() }
                listener.onGroupCreated(group)
            } catch (e: Throwable) {
                listener.onFailed(e)
            }
        }
    }

    /**
     * The task's return value is discarded. With a null listener the task still runs and any
     * failure is dropped.
     */
    fun runAsync(listener: GenericAPICallStatusListener?, backgroundTask: () -> Any?) {
        getInstanceScope().launch {
            try {
                withContext(Dispatchers.IO) { backgroundTask() }
                listener?.onSuccess()
            } catch (e: Throwable) {
                listener?.onError(e)
            }
        }
    }
}
