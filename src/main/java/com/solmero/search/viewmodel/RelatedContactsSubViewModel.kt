/*
 * Fills a header adapter and a contacts adapter with the contacts related to the user assigned to
 * relation. Assigning relation drives the section's lifecycle. For a patient contact, the patient
 * is fetched on the IO dispatcher and listed first, followed by its other contacts. For a patient,
 * its own contact list is shown directly. isLoading stays raised while a fetch runs, and a failure
 * in that path shuts the section down.
 */
package com.solmero.search.viewmodel

import android.app.Application

import com.solmero.R
import com.solmero.search.adapter.EntryRowListener
import com.solmero.search.adapter.HeaderRowAdapter
import com.solmero.search.adapter.RelatedContactsAdapter
import com.solmero.ttandroid.User
import com.solmero.ttandroid.UserPatientMetadata
import com.solmero.ttandroid.api.TT
import com.solmero.utils.recyclerview.AdapterSubViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class RelatedContactsSubViewModel(val app: Application, entryRowListener: EntryRowListener) :
    AdapterSubViewModel() {

    val relatedContactsHeaderAdapter = HeaderRowAdapter()
    val relatedContactsAdapter = RelatedContactsAdapter(entryRowListener)

    var relation: User? = null
        set(value) {
            // Reacts only to an actual change: no related contacts shuts the section down,
            // otherwise it starts up, or reloads the contacts if it is already started.
            if (field != value) {
                field = value
                if (hasNoRelatedContacts()) {
                    shutDown()
                } else if (!startUp()) {
                    // Clearing first drops the previous relation's header and rows before the new
                    // set is added.
                    clear()
                    updateContacts(relation!!.userPatientMetadata!!)
                }
            }
        }

    private fun showContacts(contacts: List<User>) {
        relatedContactsHeaderAdapter.header = app.getString(R.string.related_contacts)
        relatedContactsAdapter.addEntries(contacts)
    }

    private fun hasNoRelatedContacts(): Boolean {
        // A missing relation or missing patient metadata counts as having no contacts.
        val metadata = relation?.userPatientMetadata ?: return true
        // A patient contact always has something to show, namely its patient; otherwise `isEmpty()
        // != false` is true both for a null list and for an empty one.
        return !metadata.isPatientContact && (metadata.patientContacts?.isEmpty() != false)
    }

    private fun updateContacts(metadata: UserPatientMetadata) {
        if (metadata.isPatientContact) {
            loadRelations(metadata.patientId, relation!!.id, relation!!.orgId)
        } else {
            showContacts(metadata.patientContacts!!)
        }
    }

    private fun loadRelations(patientId: String, selectedContactId: String, orgId: String) {
        isLoading.value = true
        adapterScope.launch {
            try {
                val patient = withContext(Dispatchers.IO) {
                    try {
                        TT.getInstance().userManager.fetchParticipant(patientId, orgId) as User?
                    } catch (e: Exception) {
                        Timber.e(e, "Error fetching participant from server")
                        TT.getInstance().userManager.getUserSync(patientId, orgId)
                    }
                }?.also {
                    filterRelations(it, selectedContactId).also {
                        showContacts(it)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error retrieving patient or building contacts relations")
                shutDown()
            } finally {
                // The flag is reset on success, on failure and on a null patient alike.
                isLoading.value = false
            }
        }
    }

    /**
     * For patient P with contacts [A, B, C] and selectedContactId B, the result is [P, A, C].
     */
    fun filterRelations(patient: User, selectedContactId: String): List<User> {
        val contacts = patient.userPatientMetadata?.patientContacts?.filter {
            selectedContactId != it.id
        }?.toMutableList()
        // This throws when the patient has no contact list, which loadRelations turns into a
        // shutdown.
        contacts!!.add(0, patient)
        return contacts
    }

    fun clear() {
        relatedContactsAdapter.clear()
        relatedContactsHeaderAdapter.header = null
    }

    override fun shutDown(): Boolean {
        // The section is cleared only when the superclass reports an actual transition.
        return if (super.shutDown()) {
            clear()
            true
        } else {
            false
        }
    }

    override fun startUp(): Boolean {
        return if (super.startUp()) {
            // The setter calls startUp only after hasNoRelatedContacts is false, so relation and
            // its metadata are present here.
            updateContacts(relation!!.userPatientMetadata!!)
            true
        } else {
            false
        }
    }
}
