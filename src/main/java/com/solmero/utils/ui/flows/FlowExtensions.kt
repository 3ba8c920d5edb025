/*
 * Builds a shared flow whose emits never suspend, because the oldest buffered value is dropped
 * when the buffer is full.
 */
package com.solmero.utils.ui.flows

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

fun <T> SharedBufferFlow(): MutableSharedFlow<T> = MutableSharedFlow(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
)
