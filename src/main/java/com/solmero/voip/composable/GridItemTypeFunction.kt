/*
 * Returns null as the type for every index, after indexing items.
 */
package com.solmero.voip.composable

class GridItemTypeFunction(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}
