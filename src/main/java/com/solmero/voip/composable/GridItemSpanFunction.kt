/*
 * Adapts a span function taking scope, index and item to the two-argument span lambda form by
 * fetching the item from items at the index.
 */
package com.solmero.voip.composable

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GridItemSpanFunction(private val spanFunction: (scope: LazyGridItemSpanScope, index: Int, item: Any) -> GridItemSpan, private val items: List<Any>) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The index must lie within items, because the list lookup throws otherwise.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = spanFunction(scope, index, items[index])
}
