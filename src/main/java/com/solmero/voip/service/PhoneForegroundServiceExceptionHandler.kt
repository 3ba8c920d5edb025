/*
 * Exception handler for the foreground service's scope. Any uncaught failure in one of its
 * coroutines is logged and makes the service stop itself.
 */
package com.solmero.voip.service

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/** Swallows exceptions from [PhoneForegroundService.serviceScope] child coroutines and tears the service down. */
internal class PhoneForegroundServiceExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val service: PhoneForegroundService,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Suppressed serviceScope exception in %s", context)
        // Stopping leads to onDestroy, which cancels the whole scope, so the activeSession
        // collector ends as well rather than running on.
        service.stopSelf()
    }
}
