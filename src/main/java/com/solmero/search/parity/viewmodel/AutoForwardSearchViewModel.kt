/*
 * Lets the user pick the recipients that unavailable-mode messages auto-forward to for one
 * organization, and saves that choice as an organization setting. At start it reads the saved
 * setting, fetches the matching users, roles and teams, and passes them to a helper along with the
 * selections map. Typing updates searchTextFlow, which feeds a debounced, paged server search
 * limited by the recipient types the feature flag allows. onSearchRowSelected and removeSelection
 * edit selections. onDone checks those selections, records analytics, writes them back and signals
 * the screen through isLoading, error and finish.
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
import com.squareup.moshi.adapter
import com.solmero.R
import com.solmero.analytics.Analytics
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.network.model.adapter.KotlinxJsonObjectAdapter
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.autoforward.AutoForwardEntities
import com.solmero.ttandroid.autoforward.AutoForwardUtils
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import org.json.JSONObject
import timber.log.Timber

@HiltViewModel
class AutoForwardSearchViewModel @Inject constructor(
    private val app: Application,
    savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
    val tt: TT
) : AndroidViewModel(app) {
    companion object {
        const val LOGIN_ID = "loginId"
        const val ORG_ID = "orgId"
    }

    /**
     * The screen must be opened with loginId and orgId in its saved state, and the login must be
     * present in tt.logins; otherwise these non-null assertions throw while the view model is
     * built.
     */
    val loginId: String = savedStateHandle.get<String>(LOGIN_ID)!!
    val orgId: String = savedStateHandle.get<String>(ORG_ID)!!
    val login: Login = tt.logins.value[loginId]!!
    val isLoading = MutableStateFlow(false)
    val searchTextFlow = MutableStateFlow("")
    private val extendOptionsEnabled = with(FeatureFlagExtensions) {
        FeatureFlagManager.stateFlowFor(
            BooleanFeature.EXTEND_AUTO_FORWARD_OPTIONS,
            viewModelScope
        )
    }

    /**
     * The second flow never emits anything but its empty set, which is ignored, so the result
     * depends only on the flag: true gives individual, team and role, false gives individual
     * alone, which is also the eager start value.
     */
    private val recipientTypes: StateFlow<Set<Type>> = combine(extendOptionsEnabled, MutableStateFlow(emptySet<Type>())) { extendOptions, _ ->
        return@combine if (extendOptions) setOf(Type.individual, Type.team, Type.role) else setOf(Type.individual)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, setOf(Type.individual))

    /**
     * Debounce makes a burst of typing such as "a", "ab", "abc" within 200 ms produce one search
     * for "abc". transformLatest cancels the pager collection for the previous text or type set
     * whenever a new pair arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val searchResultsFlow: Flow<PagingData<SearchEntityWrapper>> = combine(searchTextFlow.debounce(200), recipientTypes) { searchText, entityTypes ->
        return@combine Pair(searchText, entityTypes)
    }.transformLatest {
        val searchText = it.first
        val entityTypes = it.second

        // A new PagingSource is built on every invalidation. entityTypes is fixed for this pager,
        // but extendOptionsEnabled is read live, so the participant filter is dropped whenever the
        // extended options flag is on.
        val flow = Pager(
            config = SearchEntityPagingSource.pagingConfig,
            pagingSourceFactory = {
                // The feature flag is checked each time a paging source is created
                val func =
                    if (extendOptionsEnabled.value) null else { searchEntityWrapper: SearchEntityWrapper ->
                        SearchViewModelUtils.shouldFilterMyParticipants(
                            searchEntityWrapper,
                            login,
                            orgId
                        )
                    }

                SearchEntityPagingSource(
                    searchText = searchText,
                    types = entityTypes,
                    searchService = login.httpManager.searchService,
                    orgId = orgId,
                    filter = func
                )
            },
            initialKey = null
        ).flow

        val mappedFlow = flow

        emitAll(mappedFlow)
    }.cachedIn(viewModelScope)

    /**
     * Selections are keyed by string; onDone reads only each wrapper's type and content.id.
     */
    val selections = MutableStateFlow<Map<String, SearchEntityWrapper>>(mapOf())
    val error = MutableStateFlow<SingleEvent<String>?>(null)
    /**
     * Set to true only after the organization setting has been saved successfully.
     */
    val finish = MutableLiveData(false)

    fun updateSearchText(searchText: String) {
        this.searchTextFlow.value = searchText
    }

    init {
        loadAutoForwardEntities()
    }

    private fun loadAutoForwardEntities() {
        // A missing setting, or a value that is not a JSONObject, reaches the parser as null. When
        // parsing returns null, the function returns and the selections stay empty.
        val parsedAutoForwardEntities = AutoForwardUtils.parseAutoForwardEntities(
            login.networkConfig,
            login.organizationManager.organizations[orgId]?.settings?.get(OrgSetting.DND_AUTO_FORWARD_ENTITIES)?.value as? JSONObject
        ) ?: return
        viewModelScope.launch {
            try {
                // We want to call getParticipantsSync and getTeam below on the IO thread pool rather than the main thread.
                val participantsPromise = async(dispatcherProvider.io) {
                    // Accounts and roles are looked up together in one participant call, and a
                    // null list counts as empty.
                    return@async login.userManager.getParticipantsSync(
                        (parsedAutoForwardEntities.accounts ?: listOf()) + (parsedAutoForwardEntities.roles
                            ?: listOf()),
                        orgId
                    )
                }

                // Each team is fetched in its own IO coroutine, so team lookups run at the same
                // time as each other and as the participant call. With null teams there are no
                // promises, and the awaitAll step is skipped.
                val teamPromises = parsedAutoForwardEntities.teams?.map {
                    return@map async(dispatcherProvider.io) { login.teamRepository.getTeam(it, orgId) }
                }

                // Participants are added before teams, so the helper receives them in that order.
                val existingAutoForwardEntities = mutableListOf<Any?>()
                existingAutoForwardEntities.addAll(participantsPromise.await())
                teamPromises?.let { existingAutoForwardEntities.addAll(it.awaitAll()) }
                SearchViewModelUtils.handleExistingMembers(
                    existingAutoForwardEntities,
                    selections
                )
            } catch (e: Exception) {
                // Any failure, including one thrown from await, is only logged; the helper is then
                // never called.
                Timber.e(e, "Error trying to get auto forward users")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onDone() {
        val application = app

        // Rejects a selection made up of the user alone. For example, {loginId} shows the error,
        // while {loginId, x} passes this check.
        if (selections.value.size == 1 && selections.value.entries.first().value.content.id == loginId) {
            error.value = SingleEvent(application.getString(R.string.select_at_least_one_recipient))
            return
        }

        // The helper receives the error flow and the application; when it returns true, nothing is
        // saved.
        if (SearchViewModelUtils.isOverMaxUsersAllowedInGroup(
                selections,
                error,
                application
            )
        ) {
            return
        }

        // Groups selected ids by entity type. For example, users a and b plus team t give
        // {individual: [a, b], team: [t]}. A type with no selections is missing here and becomes
        // an empty list below.
        val groupedAutoForwardEntities = selections.value.entries.groupBy { it.value.type }
            .mapValues { entityMapEntry ->
                entityMapEntry.value.map { it.value.content.id }
            }

        val autoForwardEntities = AutoForwardEntities(
            groupedAutoForwardEntities[Type.individual] ?: listOf(),
            groupedAutoForwardEntities[Type.team] ?: listOf(),
            groupedAutoForwardEntities[Type.role] ?: listOf()
        )

        // Track Usage
        val isGroup = selections.value.size > 1
        // These assertions cannot throw, because all three lists were built non-null just above.
        val isIndividualCount = autoForwardEntities.accounts!!.size
        val isRoleCount = autoForwardEntities.roles!!.size
        val isTeamCount = autoForwardEntities.teams!!.size
        // Marks whether the user forwards to themself as part of a larger group; a self-only
        // selection was already rejected.
        val isSelf = autoForwardEntities.accounts!!.contains(loginId)
        Analytics.track(
            "CCP Android | Admin + Settings | Settings - Unavailable Auto-Forward Enable",
            mapOf(
                "AutoForwardGroup" to if (isGroup) "Yes" else "No",
                "AutoForwardIndividualCount" to isIndividualCount,
                "AutoForwardRoleCount" to isRoleCount,
                "AutoForwardTeamCount" to isTeamCount,
                "AutoForwardSelf" to if (isSelf) "Yes" else "No"
            )
        )

        // Update the organization's auto forward setting
        viewModelScope.launch {
            // isLoading stays true for the whole save and is reset in finally on success or
            // failure.
            isLoading.value = true
            try {
                withContext(dispatcherProvider.io) {
                    login.organizationManager.modifyOrganizationSettings(
                        orgId,
                        mutableMapOf(OrgSetting.DND_AUTO_FORWARD_ENTITIES to KotlinxJsonObjectAdapter.toMap(
                            with (login.networkConfig) {
                                // Both branches turn autoForwardEntities into a JsonObject. One
                                // uses kotlinx serialization, the other goes through a Moshi JSON
                                // value cast to a map. KotlinxJsonObjectAdapter.toMap then turns
                                // that JsonObject into the map the settings call takes.
                                if (enableKotlinxConverterLogin()) {
                                    json.encodeToJsonElement<AutoForwardEntities?>(autoForwardEntities) as JsonObject
                                } else {
                                    KotlinxJsonObjectAdapter.fromJson(moshi.adapter<AutoForwardEntities>().toJsonValue(autoForwardEntities) as Map<String, Any?>)
                                }
                            }
                        ))
                    )
                }

                // This runs after withContext returns, so it executes on viewModelScope's main
                // dispatcher rather than IO.
                finish.value = true
            } catch (e: Exception) {
                Timber.e(e, "Error updating auto forward recipients")
                // The user-facing message is a fixed English string, not a string resource.
                error.value = SingleEvent("Error updating auto forward recipients. Please try again.")
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * The search text flow is passed along with the selections, so choosing a row can change the
     * current query as well.
     */
    fun onSearchRowSelected(wrapper: SearchEntityWrapper) {
        SearchViewModelUtils.onSearchRowSelected(wrapper, selections, searchTextFlow)
    }

    fun removeSelection(id: String) {
        SearchViewModelUtils.removeSelection(id, selections)
    }
}
