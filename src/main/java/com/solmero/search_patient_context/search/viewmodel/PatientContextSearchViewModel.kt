/*
 * Backs the patient search screen by turning the filter chip and the search text into a stream of
 * paged results. The query text lives in SavedStateHandle so it survives process recreation, while
 * the chip is held only in memory. Each change of chip or debounced text builds a new Pager, and
 * transformLatest stops collecting the old one, so only the latest query's pages reach the UI. An
 * empty query under any chip other than ALL lists the logged-in user's own patients, and
 * everything else runs a text search.
 */
package com.solmero.search_patient_context.search.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.search_patient_context.search.PatientFilterSearch
import com.solmero.search_patient_context.search.composables.ChipGroupWrapper
import com.solmero.search_patient_context.search.paging.CareProviderPatientPagingSource
import com.solmero.search_patient_context.search.paging.PatientContextPagingSource
import com.solmero.ttandroid.api.TT
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class PatientContextSearchViewModel
    @Inject
    constructor(
        private val savedStateHandle: SavedStateHandle,
        tt: TT,
    ) : ViewModel(), IPatientContextSearchViewModel {
        // Both IDs must be present in the saved state and the login must exist in tt.logins, or
        // construction throws.
        override val loginId: String = savedStateHandle["login_id"]!!
        private val login = tt.logins.value[loginId]!!
        private val orgId: String = savedStateHandle["org_id"]!!
        override val searchText = savedStateHandle.getStateFlow(SEARCH_TEXT, "")
        override val chipSelected = MutableStateFlow(PatientFilterSearch.ALL)
        private val retryTrigger = MutableStateFlow(false)
        // Only the text is debounced, by 200 ms after the last keystroke, so typing "abc" quickly
        // builds one pager rather than three. Chip changes take effect at once.
        override val result: Flow<PagingData<PatientContext>> =
            combine(chipSelected, searchText.debounce(200), retryTrigger) { chip, text, _ -> chip to text }.transformLatest {
                // Cancel old source and reset
                val pager =
                    if (it.first != PatientFilterSearch.ALL && it.second.isEmpty()) {
                        // Example: a chip other than ALL with empty text takes this branch. Chip
                        // ALL, or any typed text, falls to the search branch below, even when the
                        // text is empty.
                        Pager(
                            config =
                                PagingConfig(
                                    pageSize = PAGE_SIZE,
                                    enablePlaceholders = false,
                                    initialLoadSize = PAGE_SIZE,
                                ),
                            pagingSourceFactory = {
                                CareProviderPatientPagingSource(
                                    login.httpManager.careTeamService,
                                    login.userId,
                                    orgId,
                                    PAGE_SIZE,
                                )
                            },
                        )
                    } else {
                        // The query is captured from this emission, so each pager searches only
                        // the text that built it.
                        Pager(
                            config =
                                PagingConfig(
                                    pageSize = PAGE_SIZE,
                                    enablePlaceholders = false,
                                    initialLoadSize = PAGE_SIZE,
                                ),
                            pagingSourceFactory = {
                                PatientContextPagingSource(
                                    login.httpManager.patientContextService,
                                    it.second,
                                    orgId,
                                )
                            },
                        )
                    }.flow
                // The combined result goes through cachedIn(viewModelScope), which keeps the latest
                // loaded pages across collectors until the ViewModel is cleared.
                emitAll(pager)
            }.cachedIn(viewModelScope)

        override fun retrySearch() {
            retryTrigger.value = !retryTrigger.value
        }

        override fun setChip(chip: ChipGroupWrapper<PatientFilterSearch>) {
            chipSelected.value = chip.obj
        }

        override fun setSearchText(newText: String) {
            // Writing the saved-state key updates searchText, which feeds the debounced combine
            // that rebuilds result.
            savedStateHandle[SEARCH_TEXT] = newText
        }

        private companion object {
            const val PAGE_SIZE = 20
            const val SEARCH_TEXT = "searchText"
        }
    }
