/*
 * Drives a tag-filter screen that searches one organization's tags through two search engines, one
 * limited to the user's saved tags and one general search. Selected tags are kept in a snapshot
 * map keyed by tag id, with a LiveData count alongside. Changes to the search text, the colour
 * chips or the teams tagging flag all go through refresh, which loads tag colours once and then
 * rebuilds both engines' queries. Swiping a tag saves or unsaves it on the server and patches the
 * saved results in place. SavedTagEvents for the same org are debounced for one second before the
 * code decides whether a refresh is needed.
 */
package com.solmero.roles.tag

import androidx.annotation.VisibleForTesting
import androidx.collection.ArrayMap
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions
import com.solmero.roles.tag.FilterTagsActivity.Companion.FilterType
import com.solmero.ttandroid.account.SolmeRoAccountManager
import com.solmero.ttandroid.http.models.request.tag.SaveTagRequest
import com.solmero.ttandroid.http.retrofit.HttpManager
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.pubsub.event.SavedTagEvent
import com.solmero.ttandroid.roles.RoleManager
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.ttandroid.roles.TagColor
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchQuery
import com.solmero.ttandroid.search.SearchResult
import com.solmero.ttandroid.search.SolmeRoSearchManager
import com.solmero.utils.compose.TCSearchEngine
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.utils.ui.livedata.SingleEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.properties.Delegates

import timber.log.Timber

@HiltViewModel
class FilterTagsViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  searchManager: SolmeRoSearchManager,
  private val roleManager: RoleManager,
  private val dispatcherProvider: DispatcherProvider,
  private val accountManager: SolmeRoAccountManager,
  private val httpManager: HttpManager,
  private val errorReporter: ErrorReporter,
  private val eventsManager: EventsManager,
) : ViewModel() {
  /**
   * Holds the pending debounced saved-tag check; each new event cancels and replaces it, and reset
   * cancels it too.
   */
  private var job: Job? = null

  val isTeamsTaggingEnabled: StateFlow<Boolean> = with(FeatureFlagExtensions) {
    FeatureFlagManager.stateFlowFor(BooleanFeature.TEAMS_TAGGING, viewModelScope)
  }
  /**
   * The non-null assertion makes construction throw if the org id extra is absent from the saved
   * state.
   */
  val orgId: String = savedStateHandle.get<String>(FilterTagsActivity.EXTRA_ORG_ID)!!
  val type: FilterType = savedStateHandle.get<FilterType>("type") ?: FilterType.ROLE
  val selectedTags: SnapshotStateMap<String, RoleTag> = mutableStateMapOf()
  val selectedTagsCountLiveData = MutableLiveData(0)
  val isSavedExpanded = MutableStateFlow(true)
  val isGeneralExpanded = MutableStateFlow(true)
  val errorLiveData = MutableLiveData<Throwable?>()
  val saveSuccessEvent = MutableLiveData<SingleEvent<Pair<SearchResult, Boolean>>>()
  val colorChipAdapter = ColorChipAdapter { onColorRemoved(it) }

  /**
   * Only a real change triggers a refresh, and that refresh clears results; assigning the same
   * text again does nothing.
   */
  var searchString: String by Delegates.observable("") { _, old, new ->
    if (old != new) refresh(clearResults = true)
  }

  /**
   * Declared after colorChipAdapter and isTeamsTaggingEnabled because createSearchQueryBuilder
   * reads both while this property initializes. The saved query never includes untagged items, and
   * the engine starts alive only when teams tagging is on.
   */
  val savedEngine = TCSearchEngine(
    TCSearchEngine.QueryInfo(
      createSearchQueryBuilder(includeUntagged = false, filterType = SearchQuery.FilterType.SAVED),
      setOf(ReturnField2.DISPLAY_NAME),
      false,
      searchString,
      null,
    ),
    searchManager,
    dispatcherProvider,
    errorReporter,
    null,
  ).apply {
    isAlive = isTeamsTaggingEnabled.value
  }

  /**
   * The first query includes untagged items only when no colour or text filter is active.
   */
  val generalEngine = TCSearchEngine(
    TCSearchEngine.QueryInfo(
      createSearchQueryBuilder(includeUntagged = !hasActiveFilters(), filterType = null),
      setOf(ReturnField2.DISPLAY_NAME),
      false,
      searchString,
      null,
    ),
    searchManager,
    dispatcherProvider,
    errorReporter,
    null,
  )

  private val colorsById = ArrayMap<String, TagColor>()
  val colorListLiveData = MutableLiveData<List<TagColor>>()
  val selectedColors: List<TagColor> get() = colorChipAdapter.getColors()

  init {
    // don't refresh on the initial value
    viewModelScope.launch {
      // A StateFlow replays its current value on collect, so the first emission is skipped; the
      // refresh at the end of init already covers it.
      var notFirst = false
      isTeamsTaggingEnabled.collect {
        if (notFirst) refresh()
        notFirst = true
      }
    }
    // because of the dual search engine, watch saved engine completion to kick off the first search
    // of the general engine.
    viewModelScope.launch {
      savedEngine.isComplete.collect {
        // The general engine is switched on here only when the saved search finishes with no
        // results; otherwise onSavedReachedThreshold switches it on after the saved list is
        // exhausted.
        if (it && savedEngine.results.isEmpty()) generalEngine.isAlive = true
      }
    }

    viewModelScope.launch {
      eventsManager.eventsFlow.filterIsInstance<SavedTagEvent>().collect {
        onSavedTagEvent(it)
      }
    }

    // Tags passed in under "tags" become the initial selection.
    savedStateHandle.get<Collection<RoleTag>>("tags")?.let {
      addSelectedTags(it)
    }

    refresh()
  }

  /**
   * put returns the previous value, so the count is updated only when at least one tag id was new.
   * A duplicate id replaces the stored tag without changing the count.
   */
  private fun addSelectedTags(tags: Collection<RoleTag>) {
    var changed = false

    tags.forEach { tag ->
      if (selectedTags.put(tag.tagId, tag) == null) changed = true
    }

    if (changed) updateSelectedTagsCount()
  }

  private fun createSearchQueryBuilder(includeUntagged: Boolean, filterType: SearchQuery.FilterType?): SearchQuery.Builder {
    return SearchQuery.Builder()
      .type(listOf(SearchQuery.Type.TAG))
      .sort(listOf(ReturnField2.DISPLAY_NAME))
      .resultsFormat(SearchQuery.ResultsFormat.ENTITIES)
      .directory(listOf(orgId))
      .filterType(filterType)
      .apply {
        if (includeUntagged) {
          // With teams tagging on, untagged items of any type are included; otherwise only
          // untagged roles are included.
          if (isTeamsTaggingEnabled.value) {
            includeTypeUntagged(true)
          } else {
            includeTypeUntagged(SearchQuery.Type.ROLE)
          }
        }

        if (colorChipAdapter.getColors().isNotEmpty()) {
          filterColorIds(colorChipAdapter.getColors().map { it.colorId })
        }
      }
  }

  private fun hasActiveFilters() = colorChipAdapter.getColors().isNotEmpty() || searchString.isNotEmpty()

  private fun updateSelectedTagsCount() {
    selectedTagsCountLiveData.value = selectedTags.size
  }

  private fun onColorRemoved(color: TagColor) {
    // Refreshes only when the adapter reports that the colour was actually removed.
    if (colorChipAdapter.removeColor(color)) refresh()
  }

  private fun removeSelectedTags(tags: Collection<RoleTag>) {
    var changed = false

    tags.forEach { tag ->
      if (selectedTags.remove(tag.tagId) != null) changed = true
    }

    if (changed) updateSelectedTagsCount()
  }

  private fun onSavedTagEvent(event: SavedTagEvent) {
    if (event.orgId != orgId) return

    // Cancelling the previous job means a burst of events leaves only the last one to run after
    // the delay.
    job?.cancel("Cancelled")
    job = viewModelScope.launch {
      // If a string of saving and removing tags occur, we will only process last action to determine
      // if a refresh is needed.
      delay(TimeUnit.SECONDS.toMillis(1))
      // Only the exact action "add" counts as adding; any other action is treated as a removal.
      // For example, an "add" for a tag missing from the saved results gives adding true and found
      // false, which triggers a refresh.
      val adding = event.action == "add"
      val foundSaveTag = savedEngine.results.any { it.entity.id == event.id }

      // If we are adding and the saved search results don't contain the tag, then we need to refresh,
      // Or vice versa.
      if (adding != foundSaveTag) refresh()
    }
  }

  /**
   * Stops both engines; the method is public so tests can call it directly.
   */
  @VisibleForTesting
  public override fun onCleared() {
    savedEngine.isAlive = false
    generalEngine.isAlive = false
  }

  fun onGeneralReachedThreshold() {
    generalEngine.loadPage()
  }

  fun onSavedReachedThreshold() {
    // Keeps paging the saved list while it is alive and incomplete, then hands paging over to the
    // general engine.
    if (savedEngine.isAlive && !savedEngine.isComplete.value) {
      savedEngine.loadPage()
    } else {
      generalEngine.isAlive = true
    }
  }

  fun onTagClick(tagResult: SearchResult) {
    val roleTag = buildRoleTag(tagResult)
    if (selectedTags.containsKey(roleTag.tagId)) {
      removeSelectedTags(listOf(roleTag))
    } else {
      addSelectedTags(listOf(roleTag))
    }
  }

  fun onTagSwipe(tagResult: SearchResult) {
    // The assertion throws before the coroutine starts if no user id is available.
    val userId = accountManager.userId!!
    // Remove the tag when it is already saved; save it otherwise.
    val removeTag = savedEngine.results.any { it.entity.id == tagResult.entity.id }

    // Whether to remove or save is decided before launching, from the saved results as they stand
    // at the time of the swipe.
    viewModelScope.launch {
      // Hit the server
      try {
        if (removeTag) {
          val request = httpManager.tagService.removeSavedTag(userId, tagResult.entity.id, orgId)
          withContext(dispatcherProvider.io) {
            HttpUtils.executeOrThrow(request)
          }
        } else {
          val request = httpManager.tagService.saveTag(userId, orgId, SaveTagRequest(tagResult.entity.id))
          withContext(dispatcherProvider.io) {
            HttpUtils.executeOrThrow(request)
          }
        }

        val data = savedEngine.results
        // A case-insensitive binary search over display names, which assumes the saved results are
        // sorted by display name as the query requests. A negative i encodes the insertion point.
        val i = data.binarySearch { it.entity.displayName.compareTo(tagResult.entity.displayName, true) }
        val foundInSaved = i >= 0

        when {
          // If server returned success and found in the list, and we are removing, then remove it.
          removeTag && foundInSaved -> {
            data.removeAt(i)
            savedEngine.totalResults.value = savedEngine.totalResults.value - 1
          }

          // If server returned success and not found in the list, and we are adding, then add it.
          !removeTag && !foundInSaved -> {
            // i.inv() equals -(i + 1), so a search result of -3 inserts the tag at index 2 and
            // keeps the list sorted.
            data.add(i.inv(), tagResult)
            savedEngine.totalResults.value = savedEngine.totalResults.value + 1
          }
        }

        // Emitted after any successful server call, even if the local list was not changed, such
        // as when removing a tag that was not loaded; the Boolean is true when the tag was saved.
        saveSuccessEvent.value = SingleEvent(tagResult to !removeTag)
      } catch (e: Exception) {
        // Failures are logged and reported only; errorLiveData and the saved list stay untouched.
        Timber.e(e, "Error %s tag", if (removeTag) "Removing" else "Saving")
        errorReporter.report(e)
      }
    }
  }

  fun refresh(clearResults: Boolean = false) {
    // Clears any earlier error before the new attempt.
    errorLiveData.value = null
    viewModelScope.launch {
      // Colours are fetched only while colorListLiveData is unset. A failure posts the error and
      // returns before the engines are reapplied, so the next refresh retries the fetch.
      if (colorListLiveData.value == null) {
        try {
          val colors = withContext(dispatcherProvider.io) {
            roleManager.getTagColors(orgId)
          }
          colorsById.clear()
          colors.forEach { colorsById[it.colorId] = it }
          colorListLiveData.value = colors
        } catch (e: Exception) {
          Timber.e(e, "Error getting tag colors")
          errorLiveData.value = e
          return@launch
        }
      }

      // Queries are rebuilt from the current state every time, so changes to the colour filter and
      // to the untagged choice take effect.
      savedEngine.apply(
        savedEngine.queryInfo.copy(
          baseBuilder = createSearchQueryBuilder(includeUntagged = false, filterType = SearchQuery.FilterType.SAVED),
          searchText = searchString,
        ),
        clearResults,
      )

      // Only include untagged if we don't have any filters applied.
      generalEngine.isAlive = !isTeamsTaggingEnabled.value
      // With teams tagging on, isAlive was just set to false, so the general engine waits until
      // the saved search completes empty or the saved threshold is reached.
      generalEngine.apply(
        generalEngine.queryInfo.copy(
          baseBuilder = createSearchQueryBuilder(includeUntagged = !hasActiveFilters(), filterType = null),
          searchText = searchString,
        ),
        clearResults,
      )
    }
  }

  /**
   * Cancels the pending saved-tag check and clears the selection, refreshing only if the adapter
   * actually had colours to clear.
   */
  fun reset() {
    job?.cancel("Cancelled")
    selectedTags.clear()
    selectedTagsCountLiveData.value = 0
    if (colorChipAdapter.clear()) refresh()
  }

  fun setSelectedColors(selected: Set<TagColor>) {
    // When the adapter and the new set are both empty there is nothing to change, so the refresh
    // is skipped.
    if (colorChipAdapter.getColors().isNotEmpty() || selected.isNotEmpty()) {
      colorChipAdapter.setColors(selected.toList())
      refresh()
    }
  }

  private companion object RoleTagMapper {
    /**
     * The selection is keyed by the search entity's id, so onTagClick toggles by that id
     * regardless of colour or name.
     */
    private fun buildRoleTag(result: SearchResult): RoleTag {
      return RoleTag(
        result.entity.id,
        result.entity.colorHex,
        result.entity.name,
      )
    }
  }
}
