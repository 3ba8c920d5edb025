/*
 * Backs an inbox roles screen in which one RecyclerView shows a filter-tag header followed by the
 * all-roles, on-duty, search and saved role lists, each list driven by its own sub-viewmodel.
 * Setting orgId clears the filters, passes the org to every sub-viewmodel and feeds orgIdFlow,
 * which together with the role manager's saved ids decides hideSaved. The screen starts and stops
 * each list by pill id through startupAdapter and shutdownAdapter. Chosen tags reach the on-duty
 * and saved lists only while TEAMS_TAGGING is on, and a flag update that turns it off clears their
 * filters.
 */
package com.solmero.inbox.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions
import com.solmero.inbox.adapters.FilterTagAdapter
import com.solmero.roles.subviewmodel.AllRolesAdapterSubViewModel
import com.solmero.roles.subviewmodel.OnDutyRolesAdapterSubViewModel
import com.solmero.roles.subviewmodel.SavedRolesAdapterSubViewModel
import com.solmero.ttandroid.roles.RoleManager
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class InboxRolesViewModel @Inject constructor(
    val dispatcherProvider: DispatcherProvider,
    val roleManager: RoleManager,
    app: Application
) : AndroidViewModel(app) {
    /**
     * Acts only when the value changes, so setting the same org twice does not wipe the chosen
     * tags or restart the lists.
     */
    var orgId: String? = null
        set(value) {
            if (field != value) {
                field = value
                resetFilters()
                allRolesAdapterSubViewModel.orgId = value
                onDutyAdapterSubViewModel.orgId = value
                savedRolesAdapterSubViewModel.orgId = value
                // Pushed last so the saved-roles check in init sees the new org only after the
                // sub-viewmodels have it.
                orgIdFlow.value = value
            }
        }
    /**
     * Pill id of the current tab, which the feature-flag collector in init reads to decide whether
     * to clear filters. It starts on the all-roles pill.
     */
    var pillOption = R.id.all_roles_pill



    data class RoleProfileInformation(
        val id: String,
        val orgId: String,
        val displayName: String
    )


    private val orgIdFlow = MutableStateFlow<String?>(null)

    val openFilterTags = MutableLiveData<SingleEvent<Boolean>>()
    val removeFilterTag = MutableLiveData<SingleEvent<RoleTag>>()
    /**
     * Starts true, so nothing tied to saved roles shows until the first saved-ids emission says
     * the current org has some.
     */
    val hideSaved = MutableLiveData(true)

    val allRolesAdapterSubViewModel =
        AllRolesAdapterSubViewModel(dispatcherProvider, roleManager, app)
    val savedRolesAdapterSubViewModel = SavedRolesAdapterSubViewModel(dispatcherProvider, roleManager, app)
    val onDutyAdapterSubViewModel = OnDutyRolesAdapterSubViewModel(dispatcherProvider, roleManager)
    /**
     * The first lambda opens the tag picker and the second removes one tag, each as a one-shot
     * event.
     */
    internal val filterTagAdapter = FilterTagAdapter({
        openFilterTags.value = SingleEvent(true)
    }) {
        removeFilterTag.value = SingleEvent(it)
    }

    /**
     * Adapters are shown in the order given, so the filter-tag header always sits above the role
     * lists.
     */
    val concatAdapter = ConcatAdapter(
        ConcatAdapter.Config.Builder().build(),
        filterTagAdapter,
        allRolesAdapterSubViewModel.allRolesAdapter,
        onDutyAdapterSubViewModel.onDutyAdapter,
        savedRolesAdapterSubViewModel.searchRolesAdapter,
        savedRolesAdapterSubViewModel.savedRolesAdapter,
    )

    init {
        allRolesAdapterSubViewModel.allRolesAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        savedRolesAdapterSubViewModel.searchRolesAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    init {
        viewModelScope.launch {
            // Recomputes on each change of either the saved-ids map or the org. A null org or an
            // org with no entry falls back to an empty set, so hideSaved becomes true.
            combine(roleManager.orgSavedRoleIdsFlow, orgIdFlow) { savedRoleIds, orgId ->
                savedRoleIds[orgId] ?: emptySet()
            }.collect { savedRoles ->
                hideSaved.value = savedRoles.isEmpty()
            }

        }

        viewModelScope.launch {
            FeatureFlagManager.updateSharedFlow.collect {
                // Acts only when this update includes TEAMS_TAGGING and the flag now reads false.
                if (
                    it.booleans.contains(BooleanFeature.TEAMS_TAGGING) &&
                    !with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }.get(BooleanFeature.TEAMS_TAGGING)
                ) {
                    // Only the saved and on-duty lists follow the flag. The all-roles list keeps
                    // its tags and header.
                    if (pillOption == R.id.saved_pill || pillOption == R.id.on_duty_pill) {
                        filterTagAdapter.show = false
                        savedRolesAdapterSubViewModel.setFilterTags(arrayListOf())
                        onDutyAdapterSubViewModel.setFilterTags(arrayListOf())
                    }
                }
            }
        }
    }

    /**
     * Clears the header's count and tags but not the sub-viewmodels' own filters.
     */
    private fun resetFilters() {
        filterTagAdapter.resultCount = 0
        filterTagAdapter.filterTags = arrayListOf()
    }

    override fun onCleared() {
        super.onCleared()
        shutdownAdapter(R.id.all_roles_pill)
        shutdownAdapter(R.id.saved_pill)
        shutdownAdapter(R.id.on_duty_pill)
    }

    fun setResultCount(resultCount: Int) {
        filterTagAdapter.resultCount = resultCount
    }

    fun setSelectedTags(filterTags: List<RoleTag>) {
        // The list passed in must be an ArrayList, because the cast throws for other list types.
        filterTagAdapter.filterTags = filterTags as ArrayList<RoleTag>
        allRolesAdapterSubViewModel.setFilterTags(filterTags)
        // With TEAMS_TAGGING off, only the all-roles list filters by tag.
        if (with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }.get(BooleanFeature.TEAMS_TAGGING)) {
            onDutyAdapterSubViewModel.setFilterTags(filterTags)
            savedRolesAdapterSubViewModel.setFilterTags(filterTags)
        }
    }

    /**
     * An id that matches none of the three pills does nothing.
     */
    fun shutdownAdapter(adapterId: Int) {
        when (adapterId) {
            R.id.all_roles_pill -> allRolesAdapterSubViewModel.shutDown()
            R.id.saved_pill -> savedRolesAdapterSubViewModel.shutDown()
            R.id.on_duty_pill -> onDutyAdapterSubViewModel.shutDown()
        }
    }

    fun startupAdapter(adapterId: Int) {
        when (adapterId) {
            R.id.all_roles_pill -> {
                allRolesAdapterSubViewModel.startUp()
                // The all-roles tab always shows the tag header. The saved and on-duty tabs show
                // it only while TEAMS_TAGGING is on.
                filterTagAdapter.show = true
            }

            R.id.saved_pill -> {
                savedRolesAdapterSubViewModel.startUp()
                filterTagAdapter.show = with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }.get(BooleanFeature.TEAMS_TAGGING)
            }

            R.id.on_duty_pill -> {
                onDutyAdapterSubViewModel.startUp()
                filterTagAdapter.show = with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }.get(BooleanFeature.TEAMS_TAGGING)
            }
        }
    }
}
