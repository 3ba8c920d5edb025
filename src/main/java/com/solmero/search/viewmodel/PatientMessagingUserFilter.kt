/*
 * Predicate that accepts only User participants whose featureService equals "patient_messaging".
 * It rejects every other participant type.
 */
package com.solmero.search.viewmodel

import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant

private object PatientMessagingUserFilter : (Participant) -> Boolean {
    override fun invoke(participant: Participant): Boolean {
        return participant is User
                && participant.featureService == "patient_messaging"
    }
}
