/*
 * Handles exceptions for the service's coroutine scope: it logs any uncaught failure with its
 * context and then stops the service, so onDestroy closes the connections.
 */
package com.solmero.ttandroid.sse.service

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class ServiceExceptionHandler(
	private val service: TTService
): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		Timber.e(exception, "Suppressed serviceScope exception in %s", context)
		service.stopSelf()
	}
}
