/*
 * Supplies a fixed IPatientContextSearchViewModel for previews of the search screen. Results are
 * one static page built from the preview parameter provider's values, the chip is ALL and the text
 * is empty.
 */
package com.solmero.search_patient_context.search.composables

import androidx.paging.PagingData
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.sdk_common.composables.preview.PatientContextPreviewParameterProvider
import com.solmero.search_patient_context.search.PatientFilterSearch
import com.solmero.search_patient_context.search.viewmodel.IPatientContextSearchViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

class PatientContextSearchScreenPreviewViewModel : IPatientContextSearchViewModel {
    override val loginId: String? = null

    /**
     * Each getter call builds a new flow, so the preview always reads the initial values, and the
     * setters below do nothing.
     */
    override val chipSelected: MutableStateFlow<PatientFilterSearch>
        get() = MutableStateFlow(PatientFilterSearch.ALL)

    override val result: Flow<PagingData<PatientContext>>
        get() =
            flowOf(
                PagingData.from(
                    PatientContextPreviewParameterProvider().values.toList(),
                ),
            )

    override val searchText: StateFlow<String>
        get() = MutableStateFlow("")

    override fun retrySearch() { }

    override fun setChip(chip: ChipGroupWrapper<PatientFilterSearch>) { }

    override fun setSearchText(newText: String) { }
}
