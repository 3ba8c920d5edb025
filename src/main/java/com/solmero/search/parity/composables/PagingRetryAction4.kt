/*
 * Wraps retry on a LazyPagingItems list as a plain no-argument function.
 */
package com.solmero.search.parity.composables

import androidx.paging.compose.LazyPagingItems

private class PagingRetryAction4(private val receiver: LazyPagingItems<*>) : () -> Unit {
    override fun invoke() = receiver.retry()
}
