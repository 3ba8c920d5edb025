/*
 * Defines the state of the patient search screen: the current query and filter chip, the paged
 * results they produce, and the setters and retry hook the UI calls.
 */
package com.solmero.search_patient_context.search.viewmodel

import androidx.paging.PagingData
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.search_patient_context.search.PatientFilterSearch
import com.solmero.search_patient_context.search.composables.ChipGroupWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface IPatientContextSearchViewModel {
    val loginId: String

    val searchText: StateFlow<String>
    /**
     * This is mutable, so callers can also set it directly, and setChip writes the same flow.
     */
    val chipSelected: MutableStateFlow<PatientFilterSearch>
    val result: Flow<PagingData<PatientContext>>

    fun setChip(chip: ChipGroupWrapper<PatientFilterSearch>)

    fun setSearchText(newText: String)

    fun retrySearch()
}
