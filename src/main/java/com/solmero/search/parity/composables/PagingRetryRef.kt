/*
 * Adapts lazy paging items into a no-argument callback; invoking the object retries their failed
 * loads.
 */
package com.solmero.search.parity.composables

import androidx.paging.compose.LazyPagingItems

internal class PagingRetryRef(private val items: LazyPagingItems<*>) : () -> Unit {

    fun retry() {
        items.retry()
    }

    override operator fun invoke() = retry()
}
