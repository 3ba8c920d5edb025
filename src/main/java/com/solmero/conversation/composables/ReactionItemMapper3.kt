/*
 * Maps an index to transform(items[index]); out-of-range indexes throw.
 */
package com.solmero.conversation.composables

internal class ReactionItemMapper3<A, R>(private val transform : (A)->R, private val items: Array<out A>) : (Int)->R {
    override fun invoke(p1: Int): R = transform(items[p1])
}
