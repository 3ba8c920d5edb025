/*
 * Retry callback passed to the list header with the prepend state; invoking it retries failed
 * loads of the results.
 */
package com.solmero.search.parity.activities

import androidx.paging.compose.LazyPagingItems
import com.solmero.ttandroid.search.parity.model.MessageSeeAllItem

internal class PrependRetryRef(private val items: LazyPagingItems<MessageSeeAllItem>) : () -> Unit {

    override fun invoke() {
        retryLoad()
    }

    private fun retryLoad() {
        items.retry()
    }
}
