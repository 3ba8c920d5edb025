/*
 * Holds one paging list and retries it whenever it is invoked; retry and invoke do the same thing.
 */
package com.solmero.search.parity.composables

import androidx.paging.compose.LazyPagingItems

internal class PagingItemsRetryFourth(private val receiver: LazyPagingItems<*>) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public open fun retry() {
        receiver.retry()
    }

    public override fun invoke() {
        retry()
    }
}
