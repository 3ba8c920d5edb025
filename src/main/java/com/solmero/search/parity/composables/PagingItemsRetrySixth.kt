/*
 * Turns a paging list's retry into a plain function value with no arguments that calls retry on
 * each invoke.
 */
package com.solmero.search.parity.composables

import androidx.paging.compose.LazyPagingItems

internal class PagingItemsRetrySixth(private val receiver: LazyPagingItems<*>) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public open fun retry() {
        receiver.retry()
    }

    public override fun invoke() {
        retry()
    }
}
