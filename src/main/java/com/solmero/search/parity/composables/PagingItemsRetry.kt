/*
 * Wraps the retry of one paging list as a function that takes no arguments, so it can be handed to
 * any caller that expects one.
 */
package com.solmero.search.parity.composables

import androidx.paging.compose.LazyPagingItems

// Bound reference to LazyPagingItems.retry, used as a retry callback.
internal class PagingItemsRetry(private val receiver: LazyPagingItems<*>) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public open fun retry() {
        receiver.retry()
    }

    public override fun invoke() {
        retry()
    }
}
