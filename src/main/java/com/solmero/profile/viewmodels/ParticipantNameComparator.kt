/*
 * Orders participants by display name. The string ordering, such as case or locale rules, comes
 * from the comparator the caller injects.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.group.Participant

/**
 * Comparator for participants that uses their display names.
 */
class ParticipantNameComparator(
    private val comparator: Comparator<in String>
) : Comparator<Participant> {
    override fun compare(o1: Participant, o2: Participant) =
        comparator.compare(o1.displayName, o2.displayName)
}
