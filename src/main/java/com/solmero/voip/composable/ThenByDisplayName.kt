/*
 * Breaks ties left by a wrapped comparator by comparing participant display names looked up with
 * each element as the key. It can be chained with ThenByTimestamp, since both wrap a Comparator.
 */
package com.solmero.voip.composable

import com.solmero.ttandroid.group.Participant
import java.util.Comparator

/**
 * A custom [Comparator] implementation that compares two elements of type [T]
 * based on Participant display names from a map if they are considered equal by a given comparator.
 *
 * @param comparator A comparator to compare the elements.
 * @param participants A map containing Participants keyed by element identifiers.
 */
class ThenByDisplayName<T>(
    private val comparator: Comparator<T>,
    private val participants: Map<String, Participant>
) : Comparator<T> {

    /**
     * Compares two elements [o1] and [o2] in the following manner
     * 1. Uses the provided comparator to determine the initial ordering.
     * 2. If the initial ordering is not zero, it is returned.
     * 3. If the initial ordering is zero, compares the Participant displayNames obtained from the participants map.
     *
     * @param o1 The first element to compare.
     * @param o2 The second element to compare.
     * @return A negative integer, zero, or a positive integer as the first element is less than, equal to, or greater than the second.
     */
    override fun compare(o1: T, o2: T): Int {
        val comparison = comparator.compare(o1, o2)
        if (comparison != 0) return comparison

        // Elements are cast to String for the lookup, and an absent participant yields a null
        // name.
        val displayName1 = participants[o1 as String]?.displayName
        val displayName2 = participants[o2 as String]?.displayName
        // compareValues puts null before any name and compares names with String.compareTo, which
        // is case-sensitive: "Bob" sorts before "alice" because uppercase letters come first.
        return compareValues(displayName1, displayName2)
    }
}
