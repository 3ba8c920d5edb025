/*
 * Gives every reaction index in a lazy list the same null content type.
 */
package com.solmero.conversation.composables

import com.solmero.ttandroid.db.room.entity.Reaction

class EmojiItemsIndexedContentTypeAdapter(private val items:List<Reaction>): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
