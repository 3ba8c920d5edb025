/*
 * Wraps LazyPagingItems.retry in a callback with no arguments, and invoking it asks the paging
 * list to retry.
 */
package com.solmero.search.parity.composables

import androidx.paging.compose.LazyPagingItems

internal class PagingItemsRetryAlt(private val receiver: LazyPagingItems<*>) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public open fun retry() {
        receiver.retry()
    }

    public override fun invoke() {
        retry()
    }
}
