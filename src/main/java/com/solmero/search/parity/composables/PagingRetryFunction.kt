/*
 * Turns lazy paging items into a no-argument callback whose invocation retries the items' failed
 * loads.
 */
package com.solmero.search.parity.composables

import androidx.paging.compose.LazyPagingItems

internal class PagingRetryFunction(private val items: LazyPagingItems<*>) : () -> Unit {

    fun retry() {
        items.retry()
    }

    override operator fun invoke() = retry()
}
