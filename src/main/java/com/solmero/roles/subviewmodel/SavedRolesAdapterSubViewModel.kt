/*
 * Shows the saved roles of one organization in one of two lists, and picks the list on each load.
 * With the TEAMS_TAGGING flag on, searchRolesAdapter is filled from a paged, tag-filtered
 * saved-role search; with it off, savedRolesAdapter is filled from roleManager's full saved-role
 * list. Setting orgId, changing tags, role pub-sub events and saved-id changes all go through
 * reset and then handleLoad. Row taps and long-press menus from both adapters become SingleEvent
 * LiveData values for the UI to act on: a profile to launch, a ContextRunnable that needs a
 * Context, a conversation to open or a snackbar text. The pub-sub listener is added at
 * construction and removed in shutDown.
 */
package com.solmero.roles.subviewmodel

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.solmero.R
import com.solmero.analytics.events.MessageSentEvent
import com.solmero.analytics.events.RolesSendAsLaunchedEvent
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions.currentEnv
import com.solmero.inbox.viewmodel.InboxRolesViewModel
import com.solmero.roles.adapters.InboxRolesAdapter
import com.solmero.roles.adapters.SavedRolesAdapter
import com.solmero.roles.views.SendingAsRoleDialog
import com.solmero.roles.views.adapters.SendingAsAdapter
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.pubsub.RoleChangedEvent
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.roles.RoleManager
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchQuery
import com.solmero.ttandroid.search.SearchResultEntity
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.recyclerview.AdapterSubViewModel
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.recyclerview.BindListener
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Adapter subViewModel that lists saved roles and lets them be unsaved.
 */
class SavedRolesAdapterSubViewModel(
    val dispatcherProvider: DispatcherProvider,
    val roleManager: RoleManager,
    val app: Application
) :
    AdapterSubViewModel(), TTPubSub.Listener {

    /**
     * Event types this listener handles; the same array is used to add the listeners in init and
     * to remove them in shutDown.
     */
    private val roleEventTypes = arrayOf(
        "role_change",
        "role_updated",
    )

    /**
     * Runs as search rows are bound and fetches the next page when the bound position is within 25
     * rows of the loaded end, no load is running and the server gave a continuation token. For
     * example, with 50 rows loaded, position 25 triggers a load (25 + 25 >= 50) but position 24
     * does not.
     */
    private val loadMoreListener = BindListener { pos ->
        if (pos + 25 >= searchRolesAdapter.itemCount && isLoading.value == false) {
            // listed items are nearing the end of the loaded range, have more on server? load more!
            if (!continuation.isNullOrEmpty()) {
                // Relies on orgId being set; the !! throws if it is null.
                searchRoles(orgId!!)
            }
        }
    }


    /**
     * Observable roster entry selected.
     */
    val openConversation = MutableLiveData<SingleEvent<RosterEntry?>>()

    /**
     * Observable launch role profile information object.
     */
    val launchRoleProfile =
        MutableLiveData<SingleEvent<InboxRolesViewModel.RoleProfileInformation>>()

    /**
     * Observable context runnable livedata.
     */
    val contextRunnableLiveData = MutableLiveData<SingleEvent<ContextRunnable>>()

    /**
     * Observable snackbar message, paired with whether it reports an error.
     */
    val snackBarLiveData = MutableLiveData<SingleEvent<Pair<String, Boolean>>>()

    /**
     * Reloads only when the tag was really in the list, so removing an absent tag does nothing.
     */
    fun removeFilterTag(tag: RoleTag) {
        if (filterTags.remove(tag)) {
            handleReload(orgId)
        }
    }

    /**
     * Adapter for saved roles.
     */
    val savedRolesAdapter = SavedRolesAdapter(
        { role ->
            contextRunnableLiveData.value = SingleEvent(ContextRunnable {
                // The menu needs a Context, so it is wrapped in a ContextRunnable for the UI to
                // run. Action type 0 unsaves, 1 sends a message, and any other type is ignored.
                RoleLongPress.showRoleLongPressDialog(
                    it,
                    true,
                    role.owners
                ) { action ->
                    when (action.actionType) {
                        // unsave
                        0 -> {
                            unsaveRole(role.id, role.orgId)
                        }
                        // send message
                        1 -> {
                            (role.owners).let { owners ->
                                handleSendMessage(owners, role.id, role.orgId)
                            }
                        }
                        else -> {
                            // no-op
                        }
                    }
                }
            })
        },
        {
            // A tap on a row only asks the UI to open the role's profile.
            launchRoleProfile.value = SingleEvent(
                InboxRolesViewModel.RoleProfileInformation(
                    it.id,
                    it.orgId,
                    it.displayName
                )
            )
        }
    )

    /**
     * Adapter for search roles.
     */
    val searchRolesAdapter: InboxRolesAdapter = InboxRolesAdapter(
        loadMoreListener,
        onSearchResultLongClick = { role: SearchResultEntity ->
            contextRunnableLiveData.value = SingleEvent(ContextRunnable {
                // roleOwners may be null, and it then becomes an empty list. With no owners,
                // handleSendMessage skips its self-message check.
                RoleLongPress.showRoleLongPressDialog(
                    it,
                    true,
                    role?.roleOwners?.toMutableList() ?: emptyList()
                ) { action ->
                    when (action.actionType) {
                        // unsave
                        0 -> {
                            // SearchResultEntity gives no organization here, so the current orgId
                            // is used, which must be non-null.
                            unsaveRole(role.id, orgId!!)
                        }
                        // send message
                        1 -> {
                                handleSendMessage(
                                    role?.roleOwners?.toMutableList() ?: emptyList(),
                                    role.id,
                                    orgId!!
                                )
                        }
                        else -> {
                            // no-op
                        }
                    }
                }
            })
        },
        onSearchResultClick = { role: SearchResultEntity ->
            launchRoleProfile.value = SingleEvent(
                InboxRolesViewModel.RoleProfileInformation(
                    role.id,
                    orgId!!,
                    role.displayName
                )
            )
        },
        onRoleLongClick = { role: Role ->
            contextRunnableLiveData.value = SingleEvent(ContextRunnable {
                // Role rows in the search adapter use the role's own orgId instead of the current
                // one.
                RoleLongPress.showRoleLongPressDialog(
                    it,
                    true,
                    role.owners
                ) { action ->
                    when (action.actionType) {
                        // unsave
                        0 -> {
                            unsaveRole(role.id, role.orgId)
                        }
                        // send message
                        1 -> {
                                handleSendMessage(
                                    role.owners,
                                    role.id,
                                    role.orgId
                                )
                        }
                        else -> {
                            // no-op
                        }
                    }
                }
            })
        },
        onRoleClick = {
            launchRoleProfile.value = SingleEvent(
                InboxRolesViewModel.RoleProfileInformation(
                    it.id,
                    it.orgId,
                    it.displayName
                )
            )
        }
    )

    /**
     * Observable results count.
     */
    val resultsCount = MutableLiveData(0)


    /**
     * Mirrors orgId as a flow so the collector in startUp can pick the saved-role ids of the
     * current organization.
     */
    private val orgIdFlow = MutableStateFlow<String?>(null)

    /**
     * Organization to filter data by. Property required.
     */
    var orgId: String? = null
        set(value) {
            // Only a real change resets, so assigning the same organization again keeps the loaded
            // lists.
            if (field != value) {
                field = value
                orgIdFlow.value = value
                // Organization changed, should clear the filter tags as they are related to the organization
                filterTags.clear()
                // Cancels any running search and clears both adapters before handleLoad starts
                // over for the new organization.
                reset()
                handleLoad()
            }
        }

    /**
     * Set once a search returns no continuation token, and it blocks further pages until reset
     * clears it.
     */
    private var searchExhausted: Boolean = false
    /**
     * Token for the next search page; null before the first page, so the first query starts from
     * the top.
     */
    private var continuation: String? = null

    /**
     * Tag filter read only by buildSearchQuery, so it has no effect while loads go through
     * loadSavedRoles.
     */
    private val filterTags = ArrayList<RoleTag>()


    /**
     * Last search coroutine, kept so reset can cancel a page that is still loading.
     */
    private var searchJob: Job? = null

    init {
        // Registered at construction rather than in startUp; onEventReceived drops events while
        // not alive.
        TT.getInstance().ttPubSub.addListeners(this, *roleEventTypes)
    }

    /**
     * Build the query for the final search.
     *
     * Set in the default order we will always display.
     */
    internal fun buildSearchQuery(orgId: String): SearchQuery {
        // Reads the current continuation, so the same call builds the first page after reset and
        // later pages after each search. Results are saved roles of the given directory, sorted by
        // display name.
        val searchQuery = SearchQuery.Builder()
            .continuation(continuation)
            .type(listOf(SearchQuery.Type.ROLE))
            .sort(listOf(ReturnField2.DISPLAY_NAME))
            .resultsFormat(SearchQuery.ResultsFormat.ENTITIES)
            .directory(listOf(orgId))
            .filterType(SearchQuery.FilterType.SAVED)

        // Tag ids are added only when tags are set, and with no tags the query is not narrowed by
        // tag.
        if (filterTags.isNotEmpty()) {
            val roleTagIds = filterTags.map { it.tagId }
            searchQuery.filterTagIds(roleTagIds)
        }

        return searchQuery.build()
    }

    /**
     * Load the saved roles.
     */
    private fun loadSavedRoles() {
        // Set before launching, so a handleLoad call made meanwhile sees a load running and
        // returns early.
        isLoading.value = true
        adapterScope.launch {
            try {
                val roles = withContext(dispatcherProvider.io) {
                    // Fetches the whole list at once, with no paging, so searchExhausted and
                    // continuation are not touched on this path.
                    roleManager.getSavedRoles(orgId!!)
                }
                // Based on the raw list, before duplicate ids are dropped.
                emptyState.value = roles.isEmpty()
                populateSavedRoles(roles)
            } catch (e: Exception) {
                Timber.e(e, "Error retrieving role assignment groups")
                // The catch does not rethrow, so isLoading is still cleared below.
                error.value = e
            }
            isLoading.value = false
        }
    }

    /**
     * Method to handle sending message.
     */
    internal fun handleSendMessage(owners: List<User>, roleId: String, orgId: String) {

        // If the first owner is the signed-in user, an alert is shown instead of opening a
        // conversation with oneself. Only the first owner is checked.
        if (owners.isNotEmpty() && TT.getInstance().accountManager.userId == owners[0].id) {
            contextRunnableLiveData.value = SingleEvent(ContextRunnable {
                TTAlertsUtil.getBlankAlertDialogBuilder(it)
                    .setTitle(R.string.role_talking_to_self_error_title)
                    .setMessage(R.string.role_talking_to_self_error_body)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            })
            return
        }

        // Role ids the user has opted into in this organization, which are the possible senders
        // besides the user.
        val launchers = TT.getInstance().roleManager.getOptedIntoRoleIdsSet(orgId)

        if (launchers.isEmpty()) {
            // With no opted-in roles, the user sends as themself, with their user id as the
            // launcher.
            startRoleConversation(TT.getInstance().accountManager.userId!!, roleId, orgId)
            return
        }

        // When opted-in roles exist, the user first picks who to send as in a dialog.
        RolesSendAsLaunchedEvent.setPossibleLaunchOrigin("Role Details")

        contextRunnableLiveData.value = SingleEvent(ContextRunnable { context ->

            val sendingAsRoleDialog = SendingAsRoleDialog(context)
            sendingAsRoleDialog.setOnNextListener(object : SendingAsRoleDialog.OnNextListener {
                override fun onCheckedItemNext(data: SendingAsAdapter.SendingAsData?) {
                    data?.mToken?.also {
                        // Picking the very role being messaged starts nothing.
                        if (it != roleId) {
                            startRoleConversation(it, roleId, orgId)
                        }
                    }
                }

                // Going on without a picked sender does nothing.
                override fun onNextWithoutCheckedItem() {}
            })
            sendingAsRoleDialog.show()
        })
    }

    /**
     * Removes the duplicates from the original list.
     */
    private fun populateSavedRoles(roles: List<Role>) {
        // Keeps the first occurrence of each role id in list order, so ids [a, b, a] become [a,
        // b]. The set records the ids already seen.
        val existingRoleIds = mutableSetOf<String>()
        val filteredSavedRoles = roles.filter { role ->
            if (existingRoleIds.contains(role.id)) false
            else role.apply { existingRoleIds.add(id) }.let { true }
        }

        // Sorted before the adapter is cleared and refilled, and the count reflects the list after
        // duplicates are removed.
        Collections.sort(filteredSavedRoles, RoleUtils.savedRolesComparator)
        savedRolesAdapter.clearList()
        resultsCount.value = filteredSavedRoles.size
        savedRolesAdapter.addAllSavedRoles(filteredSavedRoles)
    }

    /**
     * Search roles with filter tags.
     */
    private fun searchRoles(orgId: String) {
        // Same guard as handleLoad, repeated here because loadMoreListener calls this directly.
        if (!isAlive || searchExhausted || isLoading.value == true) {
            // don't query the end
            return
        }

        isLoading.value = true
        // Clears stale empty and error states so they do not show while the page loads.
        emptyState.value = false
        error.value = null
        searchJob = adapterScope.launch {
            try {

                val searchResults = withContext(Dispatchers.IO) {
                    TT.getInstance().searchManager.search(buildSearchQuery(orgId))
                }

                // No token means this was the last page, and further loads are refused until
                // reset.
                searchExhausted = searchResults.continuation.isNullOrEmpty()

                continuation = searchResults.continuation
                // totalHits is the server's total, not the number of rows loaded so far.
                resultsCount.value = searchResults.totalHits

                val results = searchResults.results
                // Each page is appended to earlier ones, and a page with no results sets the empty
                // state.
                if (results.isNotEmpty()) {
                    searchRolesAdapter.addSearchResults(results.map { it.entity })
                } else {
                    emptyState.value = true
                }
            } catch (e: Exception) {
                Timber.e(e, "Error searching teams")
                // A cancellation from reset is rethrown, so no error shows. The isLoading line
                // below is then skipped, but reset clears isLoading itself.
                if (e !is CancellationException) {
                    error.value = e
                } else {
                    throw e
                }
            }
            isLoading.value = false
        }
    }


    /**
     * Start a conversation with a role given the correct parameters.
     *
     * @param launcherId - is the id of the opted in member, or role sending the message.
     * @param fuzzyId - is the id of the role being sent to.
     * @param orgId - is the organization ID of the role.
     */
    internal fun startRoleConversation(launcherId: String, fuzzyId: String, orgId: String) {
        // isLoading is set inside the coroutine, and the finally block clears it on success,
        // failure and cancellation.
        adapterScope.launch {
            isLoading.value = true
            try {
                val conversation = withContext(Dispatchers.IO) {
                    TT.getInstance().roleManager.startConversationWithRole(
                        launcherId,
                        fuzzyId,
                        launcherId,
                        orgId
                    )
                }
                // The origin is recorded before the conversation is published to the UI.
                MessageSentEvent.setConversationPossibleOrigin("Role Detail")
                openConversation.value = SingleEvent(conversation)
            } catch (e: Exception) {
                Timber.e(e, "Error starting role conversation")
                // A failure shows a snackbar, with true marking it as an error.
                snackBarLiveData.value =SingleEvent( app.getString(R.string.create_conversation_with_role_error) to true)

            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Un save the role using role id.
     */
    internal fun unsaveRole(roleId: String, orgId: String) {
        // Set before launching, as in loadSavedRoles; the snackbar pair uses false for success.
        isLoading.value = true
        adapterScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    TT.getInstance().roleManager.removeSavedRole(roleId, orgId)
                }
                snackBarLiveData.value =
                    SingleEvent(app.getString(R.string.unsave_role_success) to false)
            } catch (e: Exception) {
                // A cancellation is caught here without showing a snackbar.
                if (e !is CancellationException) {
                    Timber.e(e, "Error unsaving role")
                    snackBarLiveData.value =
                        SingleEvent(app.getString(R.string.unsave_role_error) to true)
                }
            }
            isLoading.value = false
        }
    }

    /**
     * Reload role information if the given organization is the one this sub view model shows.
     */
    private fun handleReload(orgId: String?) {
        // Reloads only for the shown organization. Tag changes pass the current orgId, so they
        // always match.
        if (this.orgId == orgId) {
            refresh()
        }
    }

    /**
     * Shared entry point for startUp, the orgId setter and refresh. It reads the flag on every
     * call, so a flag change takes effect on the next load.
     */
    @VisibleForTesting
    fun handleLoad() {

        if (!isAlive ||
            searchExhausted ||
            isLoading.value == true
        ) {
            // Don't query the end
            return
        }

        // The roles getting loaded depends on the state of the feature flag
        if (FeatureFlagManager.currentEnv().get(BooleanFeature.TEAMS_TAGGING)) {
            // The search path needs orgId; the !! throws if it is not set.
            searchRoles(orgId!!) // Organization ID is required and not provided throw error
        } else {
            loadSavedRoles()
        }
    }

    /**
     * Both event types are reduced to an organization id and passed to handleReload inside
     * adapterScope, and all other types are ignored.
     */
    override fun onEventReceived(type: String, event: Any?) {
        if (!isAlive) {
            return
        }

        when (type) {
            "role_change" -> {
                (event as? RoleChangedEvent)?.let {
                    // Reload the Saved Roles and Search roles with role Tags if a role of the organization changed.
                    adapterScope.launch {
                        handleReload(it.role.orgId)
                    }
                }
            }
            "role_updated" -> {
                (event as? Role)?.let {
                    // Reload the Saved Roles and Search roles with role Tags if a role was updated.
                    adapterScope.launch {
                        handleReload(it.orgId)
                    }
                }
            }
        }
    }

    /**
     * reset must come first, because it clears searchExhausted and isLoading, which would
     * otherwise make handleLoad return early.
     */
    fun refresh() {
        reset()
        handleLoad()
    }

    /**
     * Clears only paging state, the loading flag and both lists, and keeps orgId and filterTags.
     */
    fun reset() {
        searchJob?.cancel("reset")
        isLoading.value = false
        searchExhausted = false
        continuation = null
        savedRolesAdapter.clearList()
        searchRolesAdapter.clear()
    }

    fun setFilterTags(tags: Collection<RoleTag>) {
        filterTags.clear()
        filterTags.addAll(tags)
        handleReload(orgId)
    }

    /**
     * Resets and unregisters only when the base class reports that the shutdown took effect.
     */
    override fun shutDown(): Boolean {
        if (super.shutDown()) {
            reset()
            with(TT.getInstance().ttPubSub) {
                removeListeners(this@SavedRolesAdapterSubViewModel, *roleEventTypes)
            }
            return true
        }
        return false
    }

    override fun startUp(): Boolean {
        if (super.startUp()) {
            adapterScope.launch {
                // Selects the saved ids of the current organization, or an empty set when it has
                // none. distinctUntilChanged keeps an equal set from triggering a second time.
                roleManager.orgSavedRoleIdsFlow.combine(orgIdFlow) { orgSavedRoleIds, orgId ->
                    orgSavedRoleIds[orgId] ?: emptySet()
                }.distinctUntilChanged().collect { savedRoleIdsSet ->
                    searchRolesAdapter.setSavedRoles(savedRoleIdsSet)
                    // if the list is not empty, refresh it after a short delay so it follows the saved roles
                    if (searchRolesAdapter.itemCount > 0) {
                        // After a one-second wait, the list is reloaded from the top so its rows
                        // match the new saved set.
                        delay(TimeUnit.SECONDS.toMillis(1))
                        refresh()
                    }
                }
            }
            // The first load starts after the collector is launched.
            handleLoad()
            return true
        }
        return false
    }

}
