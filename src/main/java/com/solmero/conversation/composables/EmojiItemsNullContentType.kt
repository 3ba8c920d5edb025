/*
 * Gives every participant a null content type, so all rows share one type.
 */
package com.solmero.conversation.composables

import com.solmero.ttandroid.group.Participant

object EmojiItemsNullContentType : (Participant) -> Any? {
    override fun invoke(p1: Participant): Any? {
        return null
    }
}
