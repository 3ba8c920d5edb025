/*
 * Adapts an array plus a transform into an index-based function.
 */
package com.solmero.conversation.composables

internal class ReactionItemMapper2<A, R>(private val transform : (A)->R, private val items: Array<out A>) : (Int)->R {
    override fun invoke(p1: Int): R = transform(items[p1])
}
