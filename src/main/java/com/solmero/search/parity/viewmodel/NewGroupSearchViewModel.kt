/*
 * Backs a screen for picking the members of a new group. It reads the login and organization from
 * saved state, runs a debounced, paged search over roles, individuals and teams, and keeps the
 * picked entities in one shared selections map. That map drives the sending area, the care-team
 * button, the do-not-disturb check and, finally, onDone, which passes the picks, group name, image
 * and patient context to the creation helper. A patient context stored in saved state narrows the
 * search and triggers a care-team lookup. Roster entries passed in through saved state are loaded
 * into the selections when the object is built.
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
import com.solmero.network.model.response.careteam.CareTeamMember
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions.stateFlowFor
import com.solmero.search.parity.composables.SearchMetrics
import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.flows.FlowExtensions.WhileActive
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class NewGroupSearchViewModel @Inject constructor(
  private val app: Application,
  private val savedStateHandle: SavedStateHandle,
  private val dispatcherProvider: DispatcherProvider,
  sharedDataSaver: SharedDataSaver,
  tt: TT
) : AndroidViewModel(app) {

  companion object {
    const val LOGIN_ID = "loginId"
    const val ORG_ID = "orgId"
    const val SEARCH_ROSTER_ENTRIES = "search.mode.roster.entries"
    const val SHARE_DATA = "shareData"
  }

  /**
   * Both the login ID and org ID must be in saved state, and the login must already exist in
   * tt.logins, or the !! operators throw during construction.
   */
  val login = tt.logins.value[savedStateHandle.get<String>(LOGIN_ID)!!]!!

  val orgId = savedStateHandle.get<String>(ORG_ID)!!

  val organization = login.organizationManager.organizationsFlow.map { it[orgId] }
    .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  val searchMetrics = SearchMetrics()

  /**
   * Picks are keyed by ID. The same flow is handed to the sending area, the helpers and onDone, so
   * every consumer sees one set of picks.
   */
  val selections =
    MutableStateFlow<Map<String, SearchEntityWrapper>>(emptyMap())

  val sendingAreaSubViewModel = SendingAreaSubViewModel(
    login, orgId, sharedDataSaver, app, dispatcherProvider, viewModelScope, selections
  )

  val isLoading = MutableStateFlow(false)

  val searchTextFlow = MutableStateFlow("")

  private val searchTypes = MutableStateFlow(
      setOf(Type.role, Type.individual, Type.team)
  )

  val imageFileFlow = MutableStateFlow<File?>(null)
  val groupName = MutableStateFlow("")
  val error = MutableStateFlow<SingleEvent<String>?>(null)

  /**
   * True only with an empty query and at least one pick. For example, text "" with one pick gives
   * true, while text "a" with one pick gives false.
   */
  val showSendingAreaFlow = combine(
    searchTextFlow, selections
  ) { searchText, selected ->
    searchText.isEmpty() && selected.isNotEmpty()
  }

  val patientContext =
      savedStateHandle.getStateFlow<PatientContext?>(
          "patientContext",
          null
      )

  val rosterEntry = MutableLiveData<RosterEntry>()

  /**
   * transformLatest cancels an unfinished lookup when the context changes. A null context emits an
   * empty list without a request, and any failure in the call, or a null hits value, also yields
   * an empty list. At most 100 members are requested.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  private val careTeamMembers =
    patientContext.transformLatest { patientContext ->
      if (patientContext == null) {
        emit(emptyList<CareTeamMember>())
      } else {
        emit(
          runCatching {
            login.httpManager.careTeamService.getCareTeamAssignmentList(
                this@NewGroupSearchViewModel.patientContext.value!!.id,
                orgId,
                limit = 100
            ).hits
          }.getOrNull() ?: emptyList()
        )
      }
    }.flowOn(dispatcherProvider.io)
      .stateIn(
        viewModelScope, SharingStarted.WhileActive(), emptyList()
      )

  /**
   * Shows only when the flag is on and at least one care-team member's accountToken is not a key
   * in selections. With members A and B and only A picked, it shows; with both picked, it hides.
   */
  val showAddCareTeamButton = combine(
    FeatureFlagManager.stateFlowFor(
      BooleanFeature.CARE_TEAM_ASSIGNMENTS,
      viewModelScope
    ),
    selections,
    careTeamMembers
  ) { careTeamFf, selections, careTeamMembers ->
    careTeamFf && careTeamMembers.isNotEmpty() &&
      careTeamMembers.any { !selections.containsKey(it.accountToken) }
  }.stateIn(viewModelScope, SharingStarted.WhileActive(), false)

  /**
   * Read by onDone at the moment it is called, so set it before then.
   */
  var sendingAsRole: Role? = null

  private val noSearchResultsOnEmptyQuery = FeatureFlagManager.stateFlowFor(
    BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
    viewModelScope
  )

  /**
   * Only the text is debounced (200 ms); type or context changes pass straight through.
   * transformLatest drops the previous pager whenever any input changes. When the flag is on and
   * the text is empty, it emits empty paging data instead of querying.
   */
  @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
  val searchResultsFlow = combine(
    searchTextFlow.debounce(
        200,
    ), searchTypes, patientContext
  ) { searchText, types, patientContext ->
    Triple(searchText, types, patientContext)
  }
    .transformLatest { (searchText, types, patientContext) ->
      emitAll(
        if (noSearchResultsOnEmptyQuery.value && searchText.isEmpty()) {
          flowOf(
              PagingData.empty<SearchEntityWrapper>()
          )
        } else {
          Pager(
              SearchEntityPagingSource.pagingConfig,
              null
          ) {
            // A new paging source is built for each pager invalidation. Rows are filtered by
            // shouldFilterMyParticipants, and the patient context ID is null when no context is
            // set.
            SearchEntityPagingSource(
                searchText,
                types,
                login.httpManager.searchService,
                orgId,
                filter = { SearchViewModelUtils.shouldFilterMyParticipants(it, login, orgId) },
                patientContextId = patientContext?.id
            )
          }.flow
        }
      )

    }.cachedIn(viewModelScope)

  /**
   * Non-null only when exactly one entity is picked and it is an individual with dnd set. Two
   * picks, or one role, give null.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  val dndUserSelected = selections.mapLatest {
    it.values.singleOrNull()?.content?.let { content ->
      if (content is NetworkSearchIndividual && content.dnd) content
      else null
    }
  }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

  private val extendAutoForwardOptions = FeatureFlagManager.stateFlowFor(
    BooleanFeature.EXTEND_AUTO_FORWARD_OPTIONS,
    viewModelScope
  )

  /**
   * Recomputed on the IO dispatcher whenever the DND pick or the organization changes. The flag is
   * passed as a flow, so the helper reads its current value.
   */
  val dndAutoForwardName =
    combine(
      dndUserSelected,
      organization,
    ) { recipient, organization ->
      SearchViewModelUtils.getDndAutoForwardName(
          recipient,
          organization,
          extendAutoForwardOptions,
          login,
          dispatcherProvider,
          app
      )
    }.flowOn(dispatcherProvider.io).stateIn(viewModelScope, SharingStarted.Eagerly, null)

  init {
    // The list is null when the key is absent, and it is passed on as is.
    savedStateHandle.get<ArrayList<RosterEntry>>(SEARCH_ROSTER_ENTRIES).let {
      SearchViewModelUtils.handleExistingMembers(it, selections)
    }
  }

  /**
   * Resolves the current care-team members to participants on IO and merges them into selections.
   * A null accountToken is sent as an empty string.
   */
  fun addCareTeam() {
    viewModelScope.launch(dispatcherProvider.io) {
      login.userManager.getParticipantsSync(
          careTeamMembers.value.map {
            it.accountToken ?: ""
          },
          orgId
      ).toCollection(
          ArrayList()
      ).let { SearchViewModelUtils.handleExistingMembers(it, selections) }
    }
  }

  fun setPatientContext(patientContext: PatientContext?) {
    // Writing this key updates the patientContext flow, which restarts both the care-team lookup
    // and the search.
    savedStateHandle["patientContext"] = patientContext
  }

  fun updateSearchText(searchText: String) =
    SearchViewModelUtils.updateSearchText(searchText, searchTextFlow)

  fun removeSelection(id: String) = SearchViewModelUtils.removeSelection(id, selections)

  fun onSearchRowSelected(wrapper: SearchEntityWrapper) {
    SearchViewModelUtils.onSearchRowSelected(
        wrapper,
        selections,
        searchTextFlow
    )
    // Metrics restart after every pick.
    searchMetrics.reset()
  }

  /**
   * Group name, image and patient context ID are read once, when this is called, so later edits
   * don't change a creation already started.
   */
  fun onDone() = SearchViewModelUtils.onDone(
      selections,
      viewModelScope,
      dispatcherProvider,
      rosterEntry,
      sendingAsRole,
      isLoading,
      error,
      orgId,
      app,
      groupName.value,
      imageFileFlow.value,
      patientContext.value?.id,
      true,
      login.rosterManager,
      login.roleManager,
      login.userId
  )
}
