/*
 * Orders map entries by how many reactions each holds, largest first; a list of 5 sorts before a
 * list of 2.
 */
package com.solmero.conversation.composables

import com.solmero.ttandroid.db.room.entity.Reaction

class ReactionCountDescendingComparator<T>:Comparator<Map.Entry<T, List<Reaction>>> {
    override fun compare(o1: Map.Entry<T, List<Reaction>>, o2: Map.Entry<T, List<Reaction>>): Int {
        return compareValues(o2.value.size,o1.value.size)
    }
}
