/*
 * Retry callback passed to the list footer with the append state; invoking it retries failed loads
 * of the results.
 */
package com.solmero.search.parity.activities

import androidx.paging.compose.LazyPagingItems
import com.solmero.ttandroid.search.parity.model.MessageSeeAllItem

internal class AppendRetryRef(private val items: LazyPagingItems<MessageSeeAllItem>) : () -> Unit {

    override fun invoke() {
        retryLoad()
    }

    private fun retryLoad() {
        items.retry()
    }
}
