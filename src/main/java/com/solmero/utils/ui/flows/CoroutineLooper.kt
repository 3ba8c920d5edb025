/*
 * Runs a suspend block over and over on the given dispatcher, waiting delayMs after each run,
 * until the returned job or its scope is cancelled.
 */
package com.solmero.utils.ui.flows

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object CoroutineLooper {
    fun createLooper(
        delayMs: Long,
        coroutineScope: CoroutineScope,
        coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return coroutineScope.launch(coroutineDispatcher) {
            while (isActive) {
                // The block runs with the caller's scope, not the looper's own coroutine scope
                coroutineScope.block()
                // The pause comes after the block, so the first run starts at once, and an
                // exception from the block ends the loop.
                delay(delayMs)
            }
        }
    }
}
