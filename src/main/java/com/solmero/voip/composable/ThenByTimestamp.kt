/*
 * Breaks ties left by a wrapped comparator using timestamps looked up with each element as the
 * key. Because it takes and returns a Comparator, it can be nested with other tie-breakers.
 */
package com.solmero.voip.composable

import java.util.Comparator

/**
 * A custom [Comparator] implementation that compares two elements of type [T]
 * based on timestamps from a map if they are considered equal by a given comparator.
 *
 * @param comparator A comparator to compare the elements.
 * @param timestamps A map containing timestamps keyed by element identifiers.
 */
class ThenByTimestamp<T>(
    private val comparator: Comparator<T>,
    private val timestamps: Map<String, Long>
) : Comparator<T> {

    /**
     * Compares two elements [o1] and [o2] in the following manner
     * 1. Uses the provided comparator to determine the initial ordering.
     * 2. If the initial ordering is not zero, it is returned.
     * 3. If the initial ordering is zero, compares the timestamps obtained from the timestamps map.
     * 4. Uses [Long.MAX_VALUE] as a default timestamp value if the element identifiers are not found in the map.
     *
     * @param o1 The first element to compare.
     * @param o2 The second element to compare.
     * @return A negative integer, zero, or a positive integer as the first element is less than, equal to, or greater than the second.
     */
    override fun compare(o1: T, o2: T): Int {
        val comparison = comparator.compare(o1, o2)
        if (comparison != 0) return comparison

        // Each element is cast to String and used as its own map key.
        val timestamp1 = timestamps[o1 as String] ?: Long.MAX_VALUE
        val timestamp2 = timestamps[o2 as String] ?: Long.MAX_VALUE
        // Example: if "a" and "b" tie and the timestamps are {"a"=5}, the comparison is 5 against
        // Long.MAX_VALUE, so "a" sorts first; elements without timestamps tie with each other and
        // sort last.
        return timestamp1.compareTo(timestamp2)
    }
}
