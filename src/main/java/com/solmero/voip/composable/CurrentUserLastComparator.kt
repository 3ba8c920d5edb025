/*
 * Maps each id to 1 for the current user and -1 otherwise, then compares. So the current user
 * versus anyone gives 1 against -1, and two other ids compare equal.
 */
package com.solmero.voip.composable

import com.solmero.voip.states.TwilioVideoSession
import kotlin.comparisons.compareValues

// Orders the current user after every other participant.
class CurrentUserLastComparator(val session: TwilioVideoSession) : Comparator<String> {
    override fun compare(first: String?, second: String?): Int = compareValues(
        if (first == session.currentUserId) 1 else -1,
        if (second == session.currentUserId) 1 else -1
    )
}
