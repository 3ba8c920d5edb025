/*
 * Exposes the retry of a paging list as a plain function with no arguments; invoke just calls
 * retry.
 */
package com.solmero.search.parity.composables

import androidx.paging.compose.LazyPagingItems

internal class PagingItemsRetryOther(private val receiver: LazyPagingItems<*>) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public open fun retry() {
        receiver.retry()
    }

    public override fun invoke() {
        retry()
    }
}
