/*
 * Adapts a key function taking index and item to an index-only lambda by looking the item up in
 * items.
 */
package com.solmero.voip.composable

class GridItemKeyFunction(private val keyFunction: (index: Int, item: Any) -> Any, private val items: List<Any>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyFunction(index, items[index])
}
