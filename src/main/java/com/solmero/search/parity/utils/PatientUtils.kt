/*
 * Fills a related-contacts list for a patient search result and opens the patient conversation
 * picker. handlePatientOrContact chooses the path. For a patient contact, it loads the patient
 * asynchronously in viewModelScope and builds the list; for a patient, it publishes the contacts
 * already attached to the search result. Both paths end in publishRelatedContacts, which
 * overwrites the shared MutableStateFlow so observers receive a whole new list whose first entry
 * is flagged as the header.
 */
package com.solmero.search.parity.utils

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.solmero.search.view.SelectPatientConversationFragment
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.User
import com.solmero.ttandroid.search.parity.model.NetworkSearchEntity
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.ttandroid.user.UserManager
import com.solmero.utils.ui.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object PatientUtils {

    private fun loadRelatedContacts(
        patientId: String,
        selectedContactId: String,
        orgId: String,
        relatedContacts: MutableStateFlow<List<SearchEntityWrapper>>,
        dispatcherProvider: DispatcherProvider,
        viewModelScope: kotlinx.coroutines.CoroutineScope,
        userManager: UserManager
    ) {

        // The fetch runs on the io dispatcher. If the network fetch or the cast throws, the
        // locally stored user is used instead. If that is null, the coroutine ends without
        // publishing and the previous list stays in place.
        viewModelScope.launch {
            val patient = withContext(dispatcherProvider.io) {
                try {
                    userManager.fetchParticipant(patientId, orgId) as User
                } catch (exception: Exception) {
                    Timber.e(exception, "Error fetching participant from server")
                    userManager.getUserSync(patientId, orgId)
                }
            } ?: return@launch
            val relationsList = buildRelatedContactList(patient, selectedContactId)
            publishRelatedContacts(relationsList, relatedContacts)
        }
    }

    /**
     * Puts the patient first, then every stored contact except the one whose id equals
     * selectedContactId. For example, patient P with contacts A, B and C, with A selected, gives
     * [P, B, C]. A patient without contact metadata gives an empty list, with no patient entry at
     * all.
     */
    internal fun buildRelatedContactList(
        patient: User,
        selectedContactId: String
    ): List<NetworkSearchPatient> {
        val patientContacts =
            patient.userPatientMetadata?.patientContacts ?: return emptyList()
        val relationsList = ArrayList(
            patientContacts.map { contactData -> contactData.toNetworkSearchPatient() }
                .filterNot { contactData ->
                    selectedContactId == contactData.id
                }
        )
        relationsList.add(0, patient.toNetworkSearchPatient())
        return relationsList
    }

    /**
     * Every entry is wrapped as patient_account whatever its real kind. Only index 0 gets
     * isHeader, so an empty list publishes no header and a one-item list publishes only the
     * header.
     */
    internal fun publishRelatedContacts(
        relations: List<NetworkSearchEntity>,
        relatedContacts: MutableStateFlow<List<SearchEntityWrapper>>
    ) {
        relatedContacts.value =
            relations.mapIndexed { index, entity ->
                SearchEntityWrapper(
                    Type.patient_account,
                    entity,
                    isHeader = index == 0
                )
            }
    }

    fun handlePatientOrContact(
        patientContact: NetworkSearchPatient,
        relatedContacts: MutableStateFlow<List<SearchEntityWrapper>>,
        dispatcherProvider: DispatcherProvider,
        viewModelScope: kotlinx.coroutines.CoroutineScope,
        userManager: UserManager
    ) {
        // For a contact, the patientId from its metadata is required, and the contact's own id is
        // left out of the list. For a patient, the patient itself is not prepended, so its first
        // contact becomes the header, and missing contacts publish an empty list.
        if (patientContact.patientMetadata.isPatientContact) {
            loadRelatedContacts(
                patientContact.patientMetadata.patientId!!,
                patientContact.id,
                patientContact.orgId,
                relatedContacts,
                dispatcherProvider,
                viewModelScope,
                userManager
            )
        } else {
            publishRelatedContacts(
                patientContact.patientMetadata.patientContacts ?: ArrayList(),
                relatedContacts
            )
        }
    }

    fun showSelectPatientConversationDialog(
        patient: NetworkSearchPatient,
        loginId: String,
        groups: List<Group>,
        fragmentManager: FragmentManager
    ) {
        // The fragment receives loginId, patient and sharedGroups as properties. Only the request
        // code goes through its arguments Bundle.
        SelectPatientConversationFragment().apply {
            val args = Bundle(1)
            args.putInt("activity_request_code", 5)
            this.loginId = loginId
            arguments = args
            this.patient = patient
            this.sharedGroups = groups
        }.show(fragmentManager, "select_patient_conversation_dialog_frag_tag")
    }
}
