/*
 * Maps each participant to the patient contacts sent downstream, with one emission per upstream
 * value.
 */
package com.solmero.profile.viewmodels

import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap7Collector(
    private val collector: FlowCollector<List<User>?>
): FlowCollector<Participant?> {
    override suspend fun emit(value: Participant?) {
        // Patient contacts of a patient-messaging user; null otherwise
        collector.emit(value?.let(block = lambda@ {
            if(it is User) {
                if(PatientUtils.isPatientMessaging(it)) {
                    // A patient-messaging user with no userPatientMetadata still yields null
                    // through the safe call, so downstream cannot tell that case apart from a
                    // non-patient participant.
                    it.userPatientMetadata?.patientContacts
                } else
                null
            } else
            null
        }))
    }
}
