/*
 * Maps a lazy-list index to a key by passing both the index and the reaction at that index to key.
 */
package com.solmero.conversation.composables

import com.solmero.ttandroid.db.room.entity.Reaction

class EmojiItemsIndexedKeyAdapter(private val key:(Int, Reaction)->Any,
                                  private val items:List<Reaction>): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
