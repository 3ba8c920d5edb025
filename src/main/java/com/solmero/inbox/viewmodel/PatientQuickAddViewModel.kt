/*
 * Creates a patient in one organization and reports the outcome through LiveData. createPatient
 * runs the server call on the IO dispatcher and publishes the new Participant on success. On
 * failure it maps known server error text to single-shot events for specific fields.
 * progressLiveData is true while a request is running and blocks overlapping submissions.
 */
package com.solmero.inbox.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.ui.livedata.SingleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PatientQuickAddViewModel(
    val app: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(app) {

    companion object {
        const val ORG_ID = "org.id"

        /**
         * These are matched as substrings of the server error message, not compared as whole
         * strings.
         */
        const val PATIENT_ALREADY_EXISTS = "patient already exists"
        const val INVALID_PHONE_NUMBER = "invalid_numbers"
        const val INVALID_DOB = "WRONG_DATE"
    }

    /**
     * Read once from the saved state; construction throws if ORG_ID was not supplied.
     */
    val orgId: String = savedStateHandle[ORG_ID]!!

    val patientCreationSuccessLiveData = MutableLiveData<Participant>()
    val patientCreationFailureLiveData = MutableLiveData<SingleEvent<String>>()
    val mrnAlreadyExistsLiveData = MutableLiveData<SingleEvent<String>>()
    val invalidNumberLiveData = MutableLiveData<SingleEvent<String>>()
    val invalidDobLiveData = MutableLiveData<SingleEvent<String>>()
    val progressLiveData = MutableLiveData<Boolean>()

    fun createPatient(dob: String,
                      firstName: String,
                      gender: String,
                      lastName: String,
                      mrn: String,
                      phoneNumber: String) {

        // A second tap while a request is running is ignored, so the same patient is not submitted
        // twice.
        if (progressLiveData.value == true) return
        progressLiveData.value = true

        viewModelScope.launch {
            try {
                val patient = withContext(Dispatchers.IO) {
                    TT.getInstance().userManager.createPatient(
                        ArrayList(),
                        dob,
                        firstName,
                        gender,
                        lastName,
                        mrn,
                        phoneNumber,
                        orgId
                    )
                }
                patientCreationSuccessLiveData.value = patient
            } catch (e: Exception) {
                Timber.e(e, "Patient creation error")
                if (e is TTNetworkException) {
                    // Only the first matching branch fires: a message containing both patient
                    // already exists and invalid_numbers yields just the MRN event. A message that
                    // matches none of them, or a null message, yields no specific event.
                    when {
                        e.serverErrorMessage?.contains(PATIENT_ALREADY_EXISTS) == true -> {
                            mrnAlreadyExistsLiveData.value = SingleEvent(app.getString(R.string.mrn_already_exists))
                        }
                        e.serverErrorMessage?.contains(INVALID_PHONE_NUMBER) ==  true -> {
                            invalidNumberLiveData.value = SingleEvent(app.getString(R.string.invalid_phone_number))
                        }
                        e.serverErrorMessage?.contains(INVALID_DOB) == true -> {
                            invalidDobLiveData.value = SingleEvent(app.getString(R.string.invalid_birth_date))
                        }
                    }
                }
                // Posted for every caught exception, so after a specific event above the screen
                // also receives this general failure message.
                patientCreationFailureLiveData.value =
                    SingleEvent(app.getString(R.string.add_patient_failed))
            }
            // Cleared after both success and failure, which lets the next createPatient call
            // through.
            progressLiveData.value = false
        }
    }
}
