/*
 * Turns a per-participant key function into an index-based one by looking up the participant at
 * that index.
 */
package com.solmero.conversation.composables

import com.solmero.ttandroid.group.Participant

class EmojiItemsKeyAdapter(private val key:(Participant)->Any,
                                  private val items:List<Participant>): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
