/*
 * Turns a pager jump into a no-argument click handler. Each call launches a new coroutine in the
 * given scope that moves the pager straight to the fixed page, without animating.
 */
package com.solmero.conversation.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal class ScrollPagerAction(private val scope: CoroutineScope, private val state: PagerState, private val page: Int) : () -> Unit {
    fun scrollToPage() {
        scope.launch {
            state.scrollToPage(page)
        }
    }

    override fun invoke() {
        scrollToPage()
    }
}
