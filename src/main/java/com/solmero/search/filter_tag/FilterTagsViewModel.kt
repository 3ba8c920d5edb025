/*
 * Backs a tag filter screen: it reads the login, org and filter type from saved state, keeps the
 * user's selected tags and colors, and drives two search engines, one for saved tags and one for
 * general results. Each query is rebuilt from the current search text, org and selected color ids,
 * so a change to the text or to the colors re-runs both engines. Saved-tag events for this org
 * re-apply the saved query through a cancellable job. A swipe saves or unsaves a tag on the server
 * and reports the result through LiveData.
 */
package com.solmero.search.filter_tag

import androidx.collection.ArrayMap
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.solmero.network.model.response.tag.TagColor
import com.solmero.search.filter_tag.FilterTagsActivity.Companion.FilterType
import com.solmero.search.parity.utils.toRoleTag
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.pubsub.event.SavedTagEvent
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.ttandroid.search.parity.model.NetworkSearchTag
import com.solmero.ttandroid.search.parity.model.SearchRequest
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

@HiltViewModel
class FilterTagsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    tt: TT,
) : ViewModel() {
    /**
     * The cast throws when nothing is stored under the saved login id, so the screen must be
     * opened with one.
     */
    val login: Login = tt.logins.value[savedStateHandle.get<Any>("login_id")] as Login
    /**
     * A missing org id throws during construction.
     */
    val orgId: String = savedStateHandle.get<String>("org_id")!!
    val type: FilterType =
        savedStateHandle.get<FilterType>("type") ?: FilterType.ROLE
    /**
     * Holds the latest saved-list re-sync; it is cancelled before a new one starts and on reset,
     * so only one runs at a time.
     */
    private var syncJob: Job? = null
    /**
     * Keyed by tag id, so selecting the same tag twice keeps a single entry.
     */
    val selectedTags = mutableStateMapOf<String, RoleTag>()
    val selectedTagsCountLiveData = MutableLiveData(0)
    /**
     * A Compose snapshot list, so UI that reads it recomposes; callers only get a copy through
     * selectedColors.
     */
    private val _selectedColorIds = mutableStateListOf<TagColor>()
    val selectedColors: List<TagColor>
        get() = _selectedColorIds.toList()
    val isSavedExpanded = MutableStateFlow(true)
    val isGeneralExpanded = MutableStateFlow(true)
    val errorLiveData = MutableLiveData<Throwable?>()
    val saveSuccessEvent = MutableLiveData<SingleEvent<Pair<NetworkSearchTag, Boolean>>>()

    // Every change of the query text refreshes the results with a delay
    var searchString: String by Delegates.observable("") { _, oldValue, newValue ->
        if (oldValue != newValue) {
            refresh(true)
        }
    }

    /**
     * Properties initialize in order, so this first saved query sees an empty search string and no
     * colors.
     */
    val savedEngine =
        TCSearchEngine(login.httpManager.searchService, dispatcherProvider, null).apply {
            apply(
                buildQueryInfo(false, SearchRequest.FilterType.saved),
                false
            )
            isAlive = true
        }
    /**
     * Stays inactive until onSavedReachedThreshold sets isAlive.
     */
    val generalEngine =
        TCSearchEngine(login.httpManager.searchService, dispatcherProvider, null)

    private val colorMap = ArrayMap<String, TagColor>()
    val colorListLiveData = MutableLiveData<List<TagColor>>()

    init {
        viewModelScope.launch {
            // A failed fetch is swallowed by runCatching and leaves colorListLiveData unset.
            runCatching { login.httpManager.tagService.getTagColors(orgId) }
                .onSuccess { colors ->
                    colors.forEach { colorMap[it.colorId] = it }
                    colorListLiveData.value = colors
                }
        }
        viewModelScope.launch {
            login.pubSub.events
                .filterIsInstance<SavedTagEvent>()
                .collect { handleSavedTag(it) }
        }

        //Populates the tags in the view using savedStateHandle
        savedStateHandle.get<Collection<RoleTag>>("tags")?.let {
            addSelectedTags(it)
        }
        // The first load runs without delay, after any restored selection.
        refresh()
    }

    /**
     * put returns the earlier value for the key, so null means the tag id was new.
     */
    private fun addSelectedTags(tags: Collection<RoleTag>) {
        // The count is published when the last tag of the batch was not selected yet
        tags.fold(false,
            { _, tag -> selectedTags.put(tag.tagId, tag) == null })
            .let { modified ->
                if (modified) {
                    selectedTagsCountLiveData.value = selectedTags.size
                }
            }
    }

    /**
     * The search is limited to this org and to tags, and the selected colors are sent as a list of
     * color ids.
     */
    private fun buildQueryInfo(
        deletedResultsIncluded: Boolean,
        sourceFilter: SearchRequest.FilterType,
    ): TCSearchEngine.QueryInfo =
        TCSearchEngine.QueryInfo(
            false,
            SearchRequest(
                querySt = searchString,
                filters = listOf(orgId),
                type = setOf(Type.tag),
                sourceFilter = sourceFilter,
                orColorIds = _selectedColorIds.map { it.colorId },
                includeDeleted = deletedResultsIncluded,
            )
        )

    private fun buildSavedInfo(): TCSearchEngine.QueryInfo =
        buildQueryInfo(false, SearchRequest.FilterType.saved)

    /**
     * Events for other orgs are ignored, and a newer event cancels a pending re-sync, so the last
     * event wins.
     */
    private fun handleSavedTag(event: SavedTagEvent) {
        if (event.orgId != orgId) {
            return
        }
        syncJob?.cancel("Cancelled")
        syncJob = viewModelScope.launch {
            savedEngine.apply(buildSavedInfo(), false)
        }
    }

    public override fun onCleared() {
        savedEngine.isAlive = false
        generalEngine.isAlive = false
    }

    fun onGeneralReachedThreshold() {
        generalEngine.loadPage()
    }

    /**
     * While the saved engine is alive and has more pages it keeps paging; otherwise the general
     * engine is switched on, so general results follow the saved ones.
     */
    fun onSavedReachedThreshold() {
        savedEngine.run {
            if (isAlive && !isComplete.value) {
                loadPage()
            } else generalEngine.isAlive = true
        }
    }

    fun onTagClick(tagEntity: NetworkSearchTag) {
        val roleTagEntity = tagEntity.toRoleTag()
        // Acts as a toggle: a selected id is removed and the count republished, and an unselected
        // one goes through addSelectedTags.
        if (selectedTags.containsKey(roleTagEntity.tagId)) {
            selectedTags.remove(roleTagEntity.tagId)?.let {
                selectedTagsCountLiveData.value = selectedTags.size
            }

        } else {
            addSelectedTags(listOf(roleTagEntity))
        }
    }

    fun onTagSwipe(tagEntity: NetworkSearchTag) {
        val myId = login.userId

        // Whether the swiped tag is one of the saved results
        val isModeratorSwipe = savedEngine.run {
            !results.isNullOrEmpty() &&
                    results!!.any { it.content.id == tagEntity.id }
        }
        viewModelScope.launch {
            try {
                if (isModeratorSwipe) {
                    login.httpManager.tagService.unsaveTag(orgId, tagEntity.id, myId)
                } else {
                    login.httpManager.tagService.saveTag(orgId, tagEntity.id, myId)
                }
                // The second value is true after a save and false after an unsave.
                saveSuccessEvent.value = SingleEvent(tagEntity to !isModeratorSwipe)
            } catch (e: Exception) {
                // Any service failure lands here, and no success event is sent.
                errorLiveData.value = e
            }
        }
    }

    fun refresh(delay: Boolean = false) {
        // Clears the last error before the new queries run.
        errorLiveData.value = null

        viewModelScope.launch {
            // Both engines run one after the other in the same coroutine, saved first.
            savedEngine.apply(buildSavedInfo(), delay)
            generalEngine.apply(buildQueryInfo(true, SearchRequest.FilterType.saved), delay)
        }
    }

    fun removeSelectedColor(color: TagColor) {
        // Refreshes only when the color was actually selected.
        if (_selectedColorIds.remove(color)) {
            refresh()
        }
    }

    fun reset() {
        syncJob?.cancel("Cancelled")

        selectedTags.clear()
        selectedTagsCountLiveData.value = 0
        var wasEmpty: Boolean
        _selectedColorIds.run {
            wasEmpty = isEmpty()
            clear()
        }
        // Tags are not part of the query, so a refresh is needed only when some colors were
        // cleared.
        if (!wasEmpty) {
            refresh()
        }
    }

    fun setSelectedColors(colors: Set<TagColor>) {
        val selectedColors = colors.toList()
        // Compares ordered lists: selected [red, blue] against a set that iterates blue, red
        // counts as a change and triggers a refresh.
        if (_selectedColorIds != selectedColors) {
            _selectedColorIds.run {
                clear()
                addAll(selectedColors)
                refresh()
            }
        }
    }

}
