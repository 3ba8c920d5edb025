/*
 * Builds a paged patient search from three inputs: the selected filter chip, the typed query and
 * the current login with its organization token. Any change rebuilds the search state, and
 * flatMapLatest swaps in a fresh Pager. The ALL chip searches patient contexts by organization,
 * while any other chip searches the care-team patients of the logged-in user. The chip lives in
 * SavedStateHandle, but the search text does not.
 */
package com.solmero.inbox.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.sdk_common.data.TTDataSaverExtensions.selectedLoginFlow
import com.solmero.search_patient_context.search.PatientFilterSearch
import com.solmero.search_patient_context.search.composables.ChipGroupWrapper
import com.solmero.search_patient_context.search.paging.CareProviderPatientPagingSource
import com.solmero.search_patient_context.search.paging.PatientContextPagingSource
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class InboxPatientsDirectoryViewModel @Inject constructor(
    app: Application,
    private val savedStateHandle: SavedStateHandle,
    sharedDataSaver: SharedDataSaver,
    tt: TT,
) : AndroidViewModel(app) {

    companion object {
        const val NUM_RESULTS_PER_PAGE = 20
        const val CURRENT_CHIP_KEY = "current_chip"
        /**
         * Debounce delay, so typing "abc" quickly within 200 ms starts only one search.
         */
        const val DEBOUNCE_TIME_MS = 200L
    }
    /**
     * Eagerly starts collecting when the ViewModel is created. Until a login arrives the value
     * stays null, and the result flow then emits nothing.
     */
    private val loginState = sharedDataSaver.selectedLoginFlow(tt).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val login: StateFlow<Login?>
        get() = loginState

    private val organizationToken = sharedDataSaver.flowOf(SharedStringKey.LAST_ORGANIZATION_TOKEN)

    private val searchTextFlow = MutableStateFlow("")

    val searchText: MutableStateFlow<String>
        get() = searchTextFlow

    /**
     * Kept in SavedStateHandle so the chip survives process recreation. It defaults to ALL.
     */
    val selectedChip: StateFlow<PatientFilterSearch> =
        savedStateHandle.getStateFlow(CURRENT_CHIP_KEY, PatientFilterSearch.ALL)

    fun setChip(chip: ChipGroupWrapper<PatientFilterSearch>) {
        savedStateHandle[CURRENT_CHIP_KEY] = chip.obj
    }

    fun setSearchText(newText: String) {
        searchTextFlow.value = newText
    }

    /**
     * combine builds no state until all four inputs have emitted once. After that, each change to
     * any input gives a new DirectorySearchState, and flatMapLatest cancels collection of the
     * previous pager.
     */
    private val resultFlow: Flow<PagingData<PatientContext>> = combine(
        selectedChip,
        searchTextFlow.debounce(DEBOUNCE_TIME_MS),
        loginState,
        organizationToken
    ) { selectedChip, query, login, organizationToken ->
        return@combine DirectorySearchState(
            search = selectedChip,
            query = query,
            login = login,
            token = organizationToken
        )
    }.flatMapLatest { searchState ->
        searchState.login?.let { login ->
            if (searchState.search == PatientFilterSearch.ALL) {
                // For the ALL chip, results are scoped by the organization token, and a null query
                // is sent as an empty string.
                Pager(
                    config = PagingConfig(
                        pageSize = NUM_RESULTS_PER_PAGE,
                        enablePlaceholders = false,
                        initialLoadSize = NUM_RESULTS_PER_PAGE
                    ),
                    pagingSourceFactory = {
                        PatientContextPagingSource(
                            login.httpManager.patientContextService,
                            searchState.token,
                            query = searchState.query ?: ""
                        )
                    }
                ).flow
            } else {
                // For other chips, results are scoped to login.userId. The page size is also
                // passed as the source's limit, so each request asks for 20 rows.
                Pager(
                    config = PagingConfig(
                        pageSize = NUM_RESULTS_PER_PAGE,
                        enablePlaceholders = false,
                        initialLoadSize = NUM_RESULTS_PER_PAGE
                    ),
                    pagingSourceFactory = {
                        CareProviderPatientPagingSource(
                            login.httpManager.careTeamService,
                            login.userId,
                            query = searchState.query ?: "",
                            limit = NUM_RESULTS_PER_PAGE
                        )
                    }
                ).flow
            }
        } ?: emptyFlow()
    }.cachedIn(viewModelScope)
    /**
     * Every search state makes its own Pager, and the current pages are cached in viewModelScope. Collectors
     * that come back after a configuration change get the loaded pages instead of reloading.
     */
    val result: Flow<PagingData<PatientContext>>
        get() = resultFlow
}
