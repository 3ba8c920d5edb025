/*
 * Maps each id to -1 for the current user and 1 otherwise, then compares those ranks. Two
 * non-current ids tie at 1, so a stable sort keeps their relative order.
 */
package com.solmero.voip.composable

import com.solmero.voip.states.TwilioVideoSession
import kotlin.comparisons.compareValues

// Orders the current user before every other participant.
class CurrentUserFirstComparator(val session: TwilioVideoSession) : Comparator<String> {
    override fun compare(first: String?, second: String?): Int = compareValues(
        if (first == session.currentUserId) -1 else 1,
        if (second == session.currentUserId) -1 else 1
    )
}
