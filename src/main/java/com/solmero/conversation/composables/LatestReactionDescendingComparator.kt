/*
 * Sorts reaction groups with the given comparator and breaks its ties by each group's newest
 * createdAt, newest first.
 */
package com.solmero.conversation.composables

import com.solmero.ttandroid.db.room.entity.Reaction

class LatestReactionDescendingComparator<T>(private val comparator:Comparator<Map.Entry<T, List<Reaction>>>) : Comparator<Map.Entry<T, List<Reaction>>> {
    override fun compare(o1: Map.Entry<T, List<Reaction>>, o2: Map.Entry<T, List<Reaction>>): Int {
        val result = comparator.compare(o1, o2)
        if (result != 0)
            return result
       // An empty list yields null, which compareValues ranks lowest, so an empty group sorts
       // after a tied non-empty one.
       val o2MaxCreatedAt = o2.value.maxOfOrNull { it.createdAt }
       val o1MaxCreatedAt = o1.value.maxOfOrNull { it.createdAt }
        return compareValues(o2MaxCreatedAt, o1MaxCreatedAt)
    }
}
