package com.solmero.conversation.adapter

import androidx.compose.runtime.mutableIntStateOf
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.flows.LoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Tracks which conversation members are checked for removal while editing. Members come from
 * membersLoadState, and the checked IDs are held in a StateFlow that callers can observe. onCheck
 * keeps checkedPatientCount in step with the patient-messaging participants in that set.
 * isParticipantRemovable uses both counts so at least one patient-messaging participant stays, and
 * it never allows the current user. resetEditMode clears the selection and recounts patients, and
 * it must run after members load for the counts to be right.
 */
class ConversationMemberAdapter(
    private val login: Login,
    private val membersLoadState: StateFlow<LoadState<List<Participant>>>
) {
    private val removeMemberIds = MutableStateFlow(emptySet<String>())

    /**
     * This is only recomputed by recountPatients, so it stays 0 until resetEditMode is called.
     */
    private var patientCount = mutableIntStateOf(0)
    private var checkedPatientCount = mutableIntStateOf(0)

    private fun recountPatients() {
        patientCount.intValue = 0
        list.forEach { entity ->
            if (PatientUtils.isPatientMessaging(entity)) {
                patientCount.intValue += 1
            }
        }
    }

    /**
     * With 3 patients and 2 checked this is true, so the last unchecked patient is blocked. With
     * no patients it is never true, because the check becomes 0 == -1.
     */
    private fun areAllButOnePatientChecked(): Boolean = checkedPatientCount.intValue == patientCount.intValue - 1

    private fun resetPatientCounts() {
        checkedPatientCount.intValue = 0
        recountPatients()
    }

    val list: List<Participant>
        get() {
            // A loading or error state, or a null data value, yields an empty list.
            val successState = membersLoadState.value as? LoadState.Success<*>
            val participants = successState?.data as List<Participant>?
            return participants ?: emptyList()
        }

    val removeMemberIdsSet: MutableStateFlow<Set<String>>
        get() = removeMemberIds

    /**
     * Rebuilt on every read, so checked IDs with no matching participant in the current list are
     * left out.
     */
    val removeMembersSet: Set<Participant>
        get() = mutableSetOf<Participant>().apply {
            list.forEach { participant ->
                val memberIdInList = removeMemberIds.value.contains(participant.id)
                if (memberIdInList) {
                    add(participant)
                }
            }
        }

    fun isParticipantRemovable(participant: Participant): Boolean {
        // Only blocks patients that are not yet checked, so a checked patient can still be
        // unchecked.
        val isRemovable = if (
            areAllButOnePatientChecked() &&
            PatientUtils.isPatientMessaging(participant) &&
            !removeMembersSet.contains(participant)
        ) {
            false
        } else {
            // The current user cannot be removed.
            login.userId != participant.id
        }

        return isRemovable
    }

    fun onCheck(participant: Participant, isChecked: Boolean) {
        if (isChecked) {
            // The membership check stops a repeated check from counting the same patient twice.
            if (!removeMemberIds.value.contains(participant.id)) {
                removeMemberIds.update { it + participant.id }
                if (PatientUtils.isPatientMessaging(participant)) {
                    checkedPatientCount.intValue += 1
                }
            }
        } else {
            // Unchecking an ID that was never checked changes nothing, so the count cannot go
            // below its true value.
            if (removeMemberIds.value.contains(participant.id)) {
                removeMemberIds.update { it - participant.id }
                if (PatientUtils.isPatientMessaging(participant)) {
                    checkedPatientCount.intValue -= 1
                }
            }
        }
    }

    fun resetEditMode() {
        removeMemberIds.value = emptySet()

        resetPatientCounts()
    }
}
