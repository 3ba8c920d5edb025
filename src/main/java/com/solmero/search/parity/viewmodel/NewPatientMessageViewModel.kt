/*
 * Drives a screen for starting a message to a patient. Typed text and the chosen entity types feed
 * a debounced, paged search, and each tapped row is routed by its kind to an opt-out notice, a
 * broadcast check, a shared-group lookup or a plain selection. Picking the first patient narrows
 * the search to individuals and loads that patient's related contacts. The selections map, search
 * text, loading flag and error flow are shared with SearchViewModelUtils, which reads and writes
 * them. Saved state must hold the org and login ids before construction.
 */
package com.solmero.search.parity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.solmero.conversation.viewmodel.SendingAreaSubViewModel
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.search.parity.utils.PatientUtils
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatientBroadcast
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class NewPatientMessageViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val application: Application,
  private val dispatcherProvider: DispatcherProvider,
  sharedDataSaver: SharedDataSaver,
  tt: TT,
) : AndroidViewModel(application) {

  companion object {
    // DO NOT CHANGE THESE CONSTANT VALUES
    const val ORG_ID = "orgId"
    const val LOGIN_ID = "loginId"
    const val SHARE_DATA = "shareData"
  }

  /**
   * A missing key, or a login id not found in tt.logins, throws a NullPointerException during
   * construction, so every later member can rely on these being non-null.
   */
  val orgId: String = savedStateHandle.get(ORG_ID)!!
  val login: Login = tt.logins.value[savedStateHandle.get(LOGIN_ID)!!]!!

  private val loading = MutableStateFlow(false)
  val isLoading
    get() = loading

  private val searchText = MutableStateFlow("")
  val searchTextFlow: MutableStateFlow<String>
    get() = searchText

  /**
   * Starts with patient accounts and patient distribution lists; getSharedOrCreateGroup replaces
   * it with individuals only, which restarts the search pipeline.
   */
  private val selectedTypes =
    MutableStateFlow(setOf(Type.patient_account, Type.patient_distribution_list))
  val selections = MutableStateFlow<Map<String, SearchEntityWrapper>>(mapOf())
  // Only one patient can be selected at a time.
  val selectedPatient = MutableStateFlow<SearchEntityWrapper?>(null)
  val relatedContacts = MutableStateFlow<List<SearchEntityWrapper>>(listOf())
  val error = MutableStateFlow<SingleEvent<String>?>(null)
  val validateSearchSelection = MutableStateFlow<SearchEntityWrapper?>(null)
  val sharedGroupsWithUser = MutableLiveData<Pair<NetworkSearchPatient, List<Group>>>()

  val rosterEntry = MutableLiveData<RosterEntry>()
  val showOptOutMessage = MutableLiveData<SingleEvent<Boolean>>()

  /**
   * True while no patient is chosen; its value is read when each paging source is created, not for
   * every page.
   */
  val showPatients =
    selectedPatient
      .mapLatest { it == null }
      .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
  /**
   * Built with viewModelScope, so its coroutines are cancelled together with this view model.
   */
  val sendingAreaSubViewModel =
    SendingAreaSubViewModel(
      login,
      orgId,
      sharedDataSaver,
      application,
      dispatcherProvider,
      viewModelScope
    )

  /**
   * Read as a plain value when each query arrives, so a flag change affects only later queries,
   * not the list already shown.
   */
  internal val noResultsOnEmptyQuery = with(FeatureFlagExtensions) {
    FeatureFlagManager.stateFlowFor(
      BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
      viewModelScope
    )
  }

  /**
   * Text waits 200 ms without a new keystroke before searching, while type changes pass at once;
   * transformLatest drops the previous pager whenever either changes, so typing "ab" quickly gives
   * one search for "ab". The lambda is false for the signed-in user's own entry.
   */
  val searchResultsFlow =
    combine(searchText.debounce(200), selectedTypes) { text, types -> text to types }.transformLatest {
      (text, types) ->
      val data = if (noResultsOnEmptyQuery.value && text.isEmpty()) {
        // With the flag on, an empty query yields an empty list without building a pager.
        flowOf(PagingData.empty())
      } else {
        Pager(
          config = SearchEntityPagingSource.pagingConfig,
          pagingSourceFactory = {
            SearchEntityPagingSource(
              text,
              types,
              login.httpManager.searchService,
              orgId,
              showPatients.value,
              { it.content.id != login.userId }
            )
          }
        ).flow
      }

      emitAll(
        data
      )
    }.cachedIn(viewModelScope)

  /**
   * Example: empty text with one selection gives true; typing any character hides the sending area
   * again.
   */
  val showSendingAreaFlow =
    combine(searchText, selections) { text, selections ->
      text.isEmpty() && selections.isNotEmpty()
    }

  /**
   * Looks up groups the user already shares with the patient on the IO dispatcher, sorted by
   * display name. Any match is published through sharedGroupsWithUser and ends the work there.
   * With no match, the patient is added to the selections, becomes the selected patient, the
   * search switches to individuals and related contacts are loaded.
   */
  private fun getSharedOrCreateGroup(patient: NetworkSearchPatient) {
    viewModelScope.launch {
      try {
        // Suspend until there's a result so the saved patient and groups can be sent
        val sharedGroups =
          withContext(dispatcherProvider.io) {
            login.rosterManager.getSharedGroupsWithUser(patient.id, orgId).sortedBy { it.displayName }
          }
        // If at least one shared group is found, pass it on
        if (sharedGroups.isNotEmpty()) {
          sharedGroupsWithUser.value = Pair(patient, sharedGroups)
          return@launch
        }
        // If there are no shared groups, align the code-path down with the search model
        val wrapper = SearchEntityWrapper(Type.patient_account, patient)
        SearchViewModelUtils.onSearchRowSelected(wrapper, selections, searchTextFlow)
        // Once this is set, later patient taps in onSearchRowSelected skip this lookup and are
        // added like other rows.
        selectedPatient.value = wrapper
        selectedTypes.value = setOf(Type.individual)
        PatientUtils.handlePatientOrContact(
          patient,
          relatedContacts,
          dispatcherProvider,
          viewModelScope,
          login.userManager
        )
      } catch (e: Exception) {
        // Any failure in the lookup or the steps after it becomes a one-shot error message and is
        // logged.
        error.value = SingleEvent("Error getting group")
        Timber.e(e, "Error getting group")
      }
    }
  }

  fun joinForum(groupId: String, orgId: String) = SearchViewModelUtils.joinForum(
    groupId,
    orgId,
    viewModelScope,
    loading,
    dispatcherProvider,
    rosterEntry,
    login.userId,
    login
  )

  /**
   * Passes this model's selections, loading and error flows so the helper's progress and failures
   * show up in this screen's state.
   */
  fun onDone() = SearchViewModelUtils.onDone(
    selections,
    viewModelScope,
    dispatcherProvider,
    rosterEntry,
    null,
    loading,
    error,
    orgId,
    application,
    "",
    null,
    null,
    true,
    login.rosterManager,
    login.roleManager,
    login.userId
  )

  /**
   * Opted-out patients only raise the opt-out notice, carrying whether the entry is a patient
   * contact, and are never selected. Broadcast lists are posted for validation rather than
   * selected here.
   */
  fun onSearchRowSelected(wrapper: SearchEntityWrapper) {
    when (val item = wrapper.content) {
      is NetworkSearchPatient -> {
        if (item.patientMetadata.smsOptedOut) {
          showOptOutMessage.value = SingleEvent(item.patientMetadata.isPatientContact)
          return
        }

        // The first patient goes through the shared-group lookup instead of being added directly.
        if (selectedPatient.value == null) {
          patientContactSelected(item)
          return
        }

        SearchViewModelUtils.onSearchRowSelected(wrapper, selections, searchTextFlow)
      }

      is NetworkSearchPatientBroadcast -> {
        validateSearchSelection.value = wrapper
      }

      else -> SearchViewModelUtils.onSearchRowSelected(wrapper, selections, searchTextFlow)
    }
  }

  fun patientContactSelected(patientContact: NetworkSearchPatient) =
    getSharedOrCreateGroup(patientContact)

  fun removeSelection(id: String) = SearchViewModelUtils.removeSelection(id, selections)

  /**
   * Writes through searchTextFlow, the same flow the search pipeline debounces and the
   * sending-area flag watches.
   */
  fun updateSearchText(searchText: String) =
    SearchViewModelUtils.updateSearchText(searchText, searchTextFlow)
}
