/*
 * Builds the inbox teams list as one RecyclerView adapter: a filter-tag toolbar row followed by
 * the teams list owned by TeamsAdapterSubViewModel. Tag selections and removals go to both the
 * toolbar adapter and the sub-view-model, so the two stay in step. Toolbar clicks are only posted
 * as single-shot LiveData events for the screen to handle. Setting a new orgId resets the toolbar
 * and forwards the id to the sub-view-model.
 */
package com.solmero.inbox.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions
import com.solmero.inbox.adapters.FilterTagAdapter
import com.solmero.inbox.subviewmodel.TeamsAdapterSubViewModel
import com.solmero.ttandroid.http.retrofit.HttpManager
import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.ttandroid.team.TeamRepository
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InboxTeamsViewModel @Inject constructor(
    val dispatcherProvider: DispatcherProvider,
    val httpManager: HttpManager,
    app: Application,
    teamRepository: TeamRepository,
    eventsManager: EventsManager
) : AndroidViewModel(app) {

    val teamsAdapterSubViewModel = TeamsAdapterSubViewModel(
        dispatcherProvider,
        httpManager,
        app,
        teamRepository,
        eventsManager
    )

    var orgId: String? = null
        set(value) {
            // The field is set before the reset, so the reset and the sub-view-model see the new
            // id; an unchanged id does nothing.
            if (field != value) {
                field = value
                resetFilterState()
                teamsAdapterSubViewModel.orgId = value
            }
        }

    private fun resetFilterState() {
        filterTagAdapter.resultCount = 0
        filterTagAdapter.filterTags = arrayListOf()
        // The tag toolbar row is shown only when the TEAMS_TAGGING flag is on in the current
        // environment.
        teamsAdapterSubViewModel.showFilterTag.value =
            with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }.get(BooleanFeature.TEAMS_TAGGING)
    }

    override fun onCleared() {
        super.onCleared()
        teamsAdapterSubViewModel.shutDown()
    }

    // Filter tag toolbar
    val openFilterTags = MutableLiveData<SingleEvent<Boolean>>()
    val removeFilterTag = MutableLiveData<SingleEvent<RoleTag>>()

    fun removeFilterTag(roleTag: RoleTag) {
      // Edits the adapter's list in place, then assigns it back so that the adapter's setter runs.
      val currentList = filterTagAdapter.filterTags

        currentList.remove(roleTag)
        filterTagAdapter.filterTags = currentList
        teamsAdapterSubViewModel.removeFilterTag(roleTag)
    }

    fun setResultCount(resultCount: Int) {
        filterTagAdapter.resultCount = resultCount
    }

    fun setSelectedTags(tags: ArrayList<RoleTag>) {
        filterTagAdapter.filterTags = tags
        teamsAdapterSubViewModel.setFilterTags(tags)
    }

    val filterTagAdapter = FilterTagAdapter(
        openFilterTags = { openFilterTags.value = SingleEvent(true) },
        removeFilterTag = { removeFilterTag.value = SingleEvent(it) }
    )

    // TeamsAdapterSubViewModel support
    val concatAdapter: ConcatAdapter = ConcatAdapter(
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
        filterTagAdapter,
        teamsAdapterSubViewModel.teamsAdapter
    )

    /**
     * Runs after the property initializers above, so both adapters exist before the sub-view-model
     * starts; onCleared shuts it down again.
     */
    init {
        teamsAdapterSubViewModel.startUp()
    }

}
