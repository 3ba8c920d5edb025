/*
 * Turns a per-participant content-type function into an index-based one; an index outside items
 * throws before key is called.
 */
package com.solmero.conversation.composables

import com.solmero.ttandroid.group.Participant

class EmojiItemsContentTypeAdapter(private val key:(Participant)->Any?,
                                   private val items:List<Participant>): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
