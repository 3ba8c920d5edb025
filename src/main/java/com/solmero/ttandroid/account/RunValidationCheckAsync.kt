package com.solmero.ttandroid.account

import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspending helper for [SolmeRoAccountManager.validationCheck] that runs the
 * blocking call on [Dispatchers.IO] and surfaces the result through a [GenericActionListener].
 */
suspend inline fun SolmeRoAccountManager.runValidationCheckAsync(
    listener: GenericActionListener<Boolean, Throwable>,
    value: String
) {
    // Catching Throwable also sends coroutine cancellation and exceptions from onResult to onFail.
    // Callbacks run on the caller's context.
    try {
        listener.onResult(
            withContext(Dispatchers.IO) { this@runValidationCheckAsync.validationCheck(value) }
        )
    } catch (throwable: Throwable) {
        listener.onFail(throwable)
    }
}
