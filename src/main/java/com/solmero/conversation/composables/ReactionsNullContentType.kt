/*
 * Gives every emoji-to-reactions entry in a lazy list the same null content type.
 */
package com.solmero.conversation.composables

import com.solmero.ttandroid.db.room.entity.Reaction

object ReactionsNullContentType : (Map.Entry<Reaction, List<Reaction>>) -> Any? {
    override fun invoke(p1: Map.Entry<Reaction, List<Reaction>>): Any? {
        return null
    }
}
