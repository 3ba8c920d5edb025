/*
 * Backs a PBX search screen whose three tabs all follow one search text, which updateSearchText
 * writes into searchTextFlow. The two paged tabs wait for 300 ms without typing, then
 * flatMapLatest builds a fresh Pager for the new query and drops the old one.
 * cachedIn(viewModelScope) keeps loaded pages across collectors. In the TC extensions tab, a
 * header goes before the first item and wherever the target type changes, so User, User, Role
 * becomes users header, User, User, roles header, Role. The device contacts tab reacts to every
 * keystroke and to permission changes, searches on the IO dispatcher and exposes the result as a
 * StateFlow that starts at Loading.
 */
package com.solmero.search.pbx_search

import android.Manifest
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map

import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.network.model.response.pbx.PbxDirectoryItem
import com.solmero.search.pbx_search.paging.PbxDirectoryPagingSource
import com.solmero.search.pbx_search.paging.PbxLinesPagingSource
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.TTDataSaverExtensions.selectedLogin
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions.getCurrentEnv
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.ContactLookup
import com.solmero.utils.TTUtilsForPermissions
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.flows.FlowExtensions.WhileActive
import com.solmero.utils.ui.flows.LoadState

import dagger.hilt.android.lifecycle.HiltViewModel

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Hilt creates this ViewModel. orgId and loginId are read once from the saved state, so they stay
 * fixed for its whole life.
 */
@HiltViewModel
class PbxSearchViewModel @Inject constructor(
    app: Application,
    dispatcherProvider: DispatcherProvider,
    private val phoneNumberUtil: PhoneNumberUtil,
    savedStateHandle: SavedStateHandle,
    featureFlagManager: FeatureFlagManager,
    private val ttClient: TT,
    private val sharedDataSaver: SharedDataSaver,
) : AndroidViewModel(app) {

    /**
     * Kept as a property because the contact search needs a Context, and the app constructor
     * parameter is not stored.
     */
    private val application = app

    val isLoading = MutableStateFlow(false)
    /**
     * This is the one source of the query for all tabs. Because it starts empty, every tab first
     * runs with an empty query.
     */
    val searchTextFlow = MutableStateFlow("")
    /**
     * Starts on TC_EXTENSIONS, and only selectTab changes it.
     */
    val selectedTab = MutableStateFlow(PbxSearchTab.TC_EXTENSIONS)
    /**
     * The feature flag is read once at construction, so a later flag change does not show or hide
     * the tabs.
     */
    val showTabs = featureFlagManager.getCurrentEnv().get(BooleanFeature.PBX_SEARCH_EXTENSIONS)
    /**
     * Falls back to an empty string when the extra is missing. That value goes unchanged to both
     * paging sources and to the participant lookup.
     */
    private val orgId = savedStateHandle.get<String>("extra_org_id") ?: ""
    /**
     * May be null. It is then passed to the paging sources as null, and resolveLogin uses the
     * selected login instead.
     */
    private val loginId = savedStateHandle.get<String>("extra_login_id")

    /**
     * Looks up loginId in the current logins map on every call. If loginId is null or not in the
     * map, it falls back to the login that sharedDataSaver marks as selected.
     */
    fun resolveLogin(): Login? {
        return loginId?.let { id -> ttClient.logins.value[id] }
            ?: sharedDataSaver.selectedLogin(ttClient)
    }

    /**
     * Returns null when targetId is null or no login resolves. Otherwise it asks that login's
     * userManager, scoped to this screen's orgId.
     */
    fun getParticipantLocally(targetId: String?): Participant? {
        return targetId?.let { resolveLogin()?.userManager?.getParticipantLocally(it, orgId) }
    }

    fun selectTab(tab: PbxSearchTab) {
        selectedTab.value = tab
    }

    /**
     * Every keystroke lands here. The paged tabs see it only after 300 ms without typing, but the
     * contacts tab restarts at once.
     */
    fun updateSearchText(searchText: String) {
        searchTextFlow.value = searchText
    }

    // --- Permission state ---

    val hasReadContactsPermission = MutableStateFlow(
        TTUtilsForPermissions.isPermissionGranted(
            app,
            Manifest.permission.READ_CONTACTS
        )
    )

    // --- Debounced search text shared by the paged tabs ---

    @OptIn(FlowPreview::class)
    private val debouncedSearchText = searchTextFlow.debounce { 300L }

    // --- TC Extensions tab ---

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val tcExtensions: Flow<PagingData<TcExtensionUiModel>> = debouncedSearchText
        .flatMapLatest { search ->
            Pager(
                config = PbxLinesPagingSource.pagingConfig,
                pagingSourceFactory = {
                    PbxLinesPagingSource(
                        tt = ttClient, orgId = orgId, search = search, loginId = loginId
                    )
                },
            ).flow
        }
        .map { pagingData ->
            pagingData
                // Wrap each line in a UI model
                .map { TcExtensionUiModel.Item(it) }
                // Insert a section header wherever the target type changes
                .insertSeparators { before: TcExtensionUiModel.Item?, after: TcExtensionUiModel.Item? ->

                    if (before == null && after != null) {
                        // First real item — show its type header
                        targetTypeSectionTitle(after.data.targetType)?.let { TcExtensionUiModel.Header(it) }
                    } else if (before?.data?.targetType != after?.data?.targetType && after != null) {
                        // Section boundary — show header for the new type
                        targetTypeSectionTitle(after.data.targetType)?.let { TcExtensionUiModel.Header(it) }
                    } else {
                        // Same section, no header
                        null
                    }
                }
        }
        .cachedIn(viewModelScope)

    // --- External Extensions tab ---

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val externalExtensions: Flow<PagingData<PbxDirectoryItem>> = debouncedSearchText
        .flatMapLatest { search ->
            Pager(
                config = PbxDirectoryPagingSource.pagingConfig,
                pagingSourceFactory = {
                    PbxDirectoryPagingSource(
                        tt = ttClient, orgId = orgId, search = search, loginId = loginId
                    )
                },
            ).flow
        }
        .cachedIn(viewModelScope)

    // --- Device Contacts tab ---

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val deviceContacts: StateFlow<LoadState<List<ContactLookup>>> =
        combine(
            hasReadContactsPermission,
            searchTextFlow
        ) { _, queryText ->
            queryText
        }
            .flatMapLatest { queryText ->
                flow {
                    // Reads the current permission flag directly. A later grant still re-runs this
                    // block, because combine emits again when the permission flow changes.
                    if (!hasReadContactsPermission.value) {
                        emit(LoadState.PermissionDenied)
                        return@flow
                    }
                    // Loading is emitted before each search. If the text changes mid-search,
                    // flatMapLatest cancels the running search.
                    emit(LoadState.Loading)
                    // The result of this phone number check tells the contact search whether to
                    // treat the query as a number.
                    val isPhoneNumber = phoneNumberUtil.isPossibleNumber(queryText, Locale.getDefault().country)
                    // Runs on the IO dispatcher set by flowOn below, which keeps the address book
                    // query off the main thread.
                    val result = ContactUtils.searchForAddressBookContactsWithFuzziness(
                        application, queryText, isPhoneNumber
                    )
                    // A null result becomes an empty list, so Loaded never carries null.
                    emit(LoadState.Loaded(result.orEmpty()))
                }
            }
            .flowOn(dispatcherProvider.io)
            .stateIn(
                viewModelScope,
                SharingStarted.WhileActive(),
                LoadState.Loading
            )
}
