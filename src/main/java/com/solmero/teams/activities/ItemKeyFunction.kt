package com.solmero.teams.activities

import com.solmero.ttandroid.group.Participant

/**
 * Item key function that extracts key values for participants
 */
private class ItemKeyFunction(private val keyOf: (Participant) -> Any, private val items: List<Participant>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Compose lazy lists require unique keys, so duplicate keyOf results fail.
        return keyOf(items[index])
    }
}
