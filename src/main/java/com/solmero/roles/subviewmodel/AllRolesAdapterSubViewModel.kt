/*
 * Pages through one org's roles, either every role from the roster manager or a tag-filtered
 * search through RoleManager, and feeds each page into InboxRolesAdapter. Row taps and long
 * presses become SingleEvent LiveData values, mostly ContextRunnables that the UI runs with a
 * Context. Setting orgId or changing the filter tags calls refresh, which resets state and loads
 * the first page. Further pages load when binding nears the end of the list, and a generation
 * counter drops replies to requests made before the last reset. The isLoading flag is shared by
 * page fetches and save, unsave and conversation actions, so pageLoading records whether a page
 * fetch is still outstanding.
 */
package com.solmero.roles.subviewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.solmero.R
import com.solmero.analytics.events.MessageSentEvent
import com.solmero.analytics.events.RolesSendAsLaunchedEvent
import com.solmero.inbox.viewmodel.InboxRolesViewModel
import com.solmero.roles.adapters.InboxRolesAdapter
import com.solmero.roles.views.SendingAsRoleDialog
import com.solmero.roles.views.adapters.SendingAsAdapter
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.pubsub.RoleChangedEvent
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.roles.RoleManager
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.ttandroid.search.SearchResultEntity
import com.solmero.ttandroid.search.SearchResultSet
import com.solmero.ttandroid.search.SolmeRoSearchManager
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.recyclerview.AdapterSubViewModel
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.recyclerview.BindListener
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements SearchListener, but page replies reach its onError and onSearchResultsReady through
 * listenerFor's wrapper. TTPubSub.Listener receives role change events for rows already loaded.
 */
class AllRolesAdapterSubViewModel(
    val dispatcherProvider: DispatcherProvider,
    val roleManager: RoleManager,
    val app: Application
) : AdapterSubViewModel(), SolmeRoSearchManager.SearchListener, TTPubSub.Listener {
    /**
     * Fired by a row tap, carrying the role id, org id and display name that the profile screen
     * needs.
     */
    val launchProfileScreen =
        MutableLiveData<SingleEvent<InboxRolesViewModel.RoleProfileInformation>>()

    /**
     * Pub/sub listeners are added on the first successful page, not at startUp. shutDown clears
     * this flag so that a later startUp registers them again.
     */
    private var listenersRegistered = false
    /**
     * Set when a page arrives with a null or empty continuation, which stops loadNextPage until
     * reset.
     */
    private var endOfResults = false
    /**
     * A null token asks the server for the first page; otherwise it holds the continuation from
     * the last page received.
     */
    private var continuationToken: String? = null
    /**
     * Bumped by every reset. A request's listener keeps the value it had when it was sent and
     * ignores replies once the two differ.
     */
    private var generation = 0
    /**
     * True only while a page request is in flight. Save, unsave and conversation actions set
     * isLoading back to this value when they finish.
     */
    private var pageLoading = false
    /**
     * Holds the server's totalHits, not the adapter's row count. onError checks it to decide
     * whether a failure hides the list.
     */
    val resultsCount = MutableLiveData(0)
    /**
     * The Boolean is true for failure messages and false for success messages.
     */
    val snackBarLiveData = MutableLiveData<SingleEvent<Pair<String, Boolean>>>()
    val openConversation = MutableLiveData<SingleEvent<RosterEntry>>()
    val contextRunnableLiveData =
        MutableLiveData<SingleEvent<ContextRunnable>>()

    /**
     * When non-empty, pages come from searchRolesForTag instead of getRolesFromServer.
     */
    private val filterTags = ArrayList<RoleTag>()
    /**
     * Maps each loaded entity by id so that pub/sub role events can find their row data; a
     * repeated id keeps the latest entity.
     */
    private val resultEntitiesById = HashMap<String, SearchResultEntity>()

    /**
     * The same array is used to add and remove listeners, and its strings must match the cases in
     * onEventReceived.
     */
    private val eventTypes = arrayOf(
        "role_change",
        "role_updated"
    )

    /**
     * Mirrors orgId as a flow so that startUp can combine it with the saved-role ids.
     */
    private val orgIdFlow = MutableStateFlow<String?>(null)

    /**
     * Acts only when the value actually changes. It drops tag filters that belonged to the
     * previous org and reloads. Setting it to null still resets the list, but loadNextPage then
     * returns with nothing loaded.
     */
    var orgId: String? by Delegates.observable(null) { _, prevOrgId, newOrgId ->
        if (prevOrgId != newOrgId) {
            orgIdFlow.value = newOrgId
            filterTags.clear()
            refresh()
        }
    }

    private val scrollListener = object : BindListener {
        override fun onBind(position: Int) {
            // Prefetches early: with 50 rows loaded, binding position 25 gives 25 + 25 >= 50 and
            // requests the next page.
            if (position + 25 >= allRolesAdapter.itemCount) {
                // A null or empty token means no further page exists or the first page has not
                // arrived yet.
                if (continuationToken.isNullOrEmpty().not() && isLoading().value == false) {
                    loadNextPage()
                }
            }
        }
    }

    /**
     * The four callbacks are passed positionally. The first pair serves SearchResultEntity rows
     * and the second pair serves raw Role rows; in each pair the first opens the long-press dialog
     * and the second opens the profile.
     */
    val allRolesAdapter: InboxRolesAdapter =
        InboxRolesAdapter(
            scrollListener,
            { entity: SearchResultEntity ->
                contextRunnableLiveData.value = SingleEvent(
                    ContextRunnable { context ->
                        val isSaved = isRoleSaved(entity.id)
                        // Null owners become an empty list, so the dialog and handleSendMessage
                        // never see null.
                        val roleOwners: List<User> = entity.roleOwners?.toMutableList() ?: emptyList()

                        RoleLongPress.showRoleLongPressDialog(
                            context,
                            isSaved,
                            roleOwners
                        ) { action ->
                            // 0 toggles the saved state, 1 starts a conversation with the role
                            when (action.actionType) {
                                0 -> {
                                    toggleSavedRole(entity.id, entity.orgId)
                                }
                                1 -> {
                                    val owners: List<User> = entity.roleOwners?.toMutableList() ?: emptyList()
                                    // Uses this view model's current orgId rather than
                                    // entity.orgId, and throws if orgId has been cleared.
                                    handleSendMessage(owners, entity.id, orgId!!)
                                }
                            }
                        }
                    })
                      },
            { entity: SearchResultEntity ->
                launchProfileScreen.value =
                    SingleEvent(InboxRolesViewModel.RoleProfileInformation(
                        entity.id,
                        orgId!!,
                        entity.displayName
                    )
                    )
            },
            {role: Role ->
                contextRunnableLiveData.value = SingleEvent(
                    ContextRunnable { context ->
                        val isSaved = isRoleSaved(role.id)
                        val roleOwners: List<User> = role.owners

                        RoleLongPress.showRoleLongPressDialog(
                            context,
                            isSaved,
                            roleOwners
                        ) { action ->
                            // 0 toggles the saved state, 1 starts a conversation with the role
                            when (action.actionType) {
                                0 -> {
                                    toggleSavedRole(role.id, role.orgId)
                                }
                                1 -> {
                                    handleSendMessage(role.owners, role.id, role.orgId)
                                }
                            }
                        }
                    })},
                {rawRole: Role ->
                    launchProfileScreen.value =
                        SingleEvent(
                            InboxRolesViewModel.RoleProfileInformation(
                                rawRole.id,
                                rawRole.orgId,
                                rawRole.displayName))
                }
            )

    /**
     * Takes one of three paths: an error alert when messaging oneself, a direct conversation as
     * the user, or a dialog to choose a send-as identity.
     */
    private fun handleSendMessage(
        owners: List<User>,
        roleId: String,
        orgId: String ) {
        // Only the first owner is compared with the signed-in user. A role whose first owner is
        // someone else passes this check even if the user co-owns it.
        if (owners.isNotEmpty() && TT.getInstance().accountManager.userId == owners[0].id) {
            contextRunnableLiveData.value =
                SingleEvent(
                    ContextRunnable {
                        TTAlertsUtil.getBlankAlertDialogBuilder(it)
                            .setTitle(R.string.role_talking_to_self_error_title)
                            .setMessage(R.string.role_talking_to_self_error_body)
                            .setPositiveButton(R.string.ok, null)
                            .show()
                    }
                )
            return
        }

        // If the user has opted into no roles in this org, the user can only send as themself, so
        // the conversation starts without asking.
        if (TT.getInstance().roleManager.getOptedIntoRoleIdsSet(orgId).isEmpty()) {
            val userId = TT.getInstance().accountManager.userId!!
            startRoleConversation(userId, roleId, orgId)
        } else {
            RolesSendAsLaunchedEvent.setPossibleLaunchOrigin("Role Details")
            contextRunnableLiveData.value =
                SingleEvent(
                    ContextRunnable { context: Context ->
                        val dialog = SendingAsRoleDialog(context)
                        dialog.setOnNextListener(object : SendingAsRoleDialog.OnNextListener {
                            override fun onCheckedItemNext(data: SendingAsAdapter.SendingAsData?) {
                                // The chosen item's token is used as the sender id. Choosing the
                                // target role itself does nothing.
                                data?.mToken?.let { userId ->
                                    if (userId != roleId) {
                                        startRoleConversation(userId, roleId, orgId)
                                    }
                                }
                            }

                            // Closing without a selection deliberately starts nothing.
                            override fun onNextWithoutCheckedItem() {
                            }
                        })
                        dialog.show()
                    }
                )
        }
    }

    private fun isRoleSaved(roleId: String): Boolean {
        return allRolesAdapter.isRoleSaved(roleId)
    }

    /**
     * isLoading is set before launching so that paging stays blocked at once. A null orgId throws
     * inside the try and ends in the error snackbar.
     */
    private fun saveRole(roleId: String, orgId: String?) {
        isLoading().value = true
        adapterScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    TT.getInstance().roleManager.saveRole(roleId, orgId!!)
                }
                snackBarLiveData.value =
                    SingleEvent(
                        Pair(
                            app.getString(R.string.save_role_success),
                            false
                        )
                    )
            } catch (e: Exception) {
                Timber.e(e, "Error saving role")
                snackBarLiveData.value =
                    SingleEvent(
                        Pair(
                            app.getString(R.string.save_role_error),
                            true
                        )
                    )
            }
            // Restores pageLoading instead of false, so a page fetch that is still running keeps
            // its loading state and its later reply is still accepted by onSearchResultsReady.
            isLoading().value = pageLoading
        }
    }

    /**
     * userId is passed as both the first and third arguments of startConversationWithRole.
     */
    private fun startRoleConversation(userId: String, roleId: String, orgId: String ) {
        adapterScope.launch{
            isLoading().value = true
            try{
                val newGroup = withContext(Dispatchers.IO) {
                    TT.getInstance().roleManager.startConversationWithRole(
                        userId,
                        roleId,
                        userId,
                        orgId
                    )
                }
                MessageSentEvent.setConversationPossibleOrigin("Role Detail")
                // The returned group is handed to the UI to open; this class does not keep it.
                openConversation.value =
                    SingleEvent(newGroup)

            }catch (e: Exception) {
                Timber.e(e, "Error starting role conversation")
                snackBarLiveData.value =
                    SingleEvent(
                        Pair(
                            app.getString(R.string.create_conversation_with_role_error),
                            true
                        )
                    )
            } finally {
                // finally restores the loading flag to the paging state on both success and error.
                isLoading().value = pageLoading
            }
        }
    }

    /**
     * Mirrors saveRole, but removes the saved role and shows the unsave messages.
     */
    private fun unsaveRole(roleId: String, orgId: String?) {
        isLoading().value = true
        adapterScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    TT.getInstance().roleManager.removeSavedRole(roleId, orgId!!)
                }
                snackBarLiveData.value =
                    SingleEvent(
                        Pair(
                            app.getString(R.string.unsave_role_success),
                            false
                        )
                    )
            } catch (e: Exception) {
                Timber.e(e, "Error unsaving role")
                snackBarLiveData.value =
                    SingleEvent(
                        Pair(
                            app.getString(R.string.unsave_role_error),
                            true
                        )
                    )
            }
            isLoading().value = pageLoading
        }
    }

    private fun reset() {
        // Increments first, so any reply still in flight for the old org or filters is ignored by
        // its listener.
        generation++
        resultEntitiesById.clear()
        allRolesAdapter.clear()
        getEmptyState().value = false
        isLoading().value = false
        pageLoading = false
        getError().value = null
        resultsCount.value = 0
        endOfResults = false
        continuationToken = null
    }

    /**
     * Guards run in order: shut down or out of results, then any loading including a save in
     * progress, then no org, in which case the loading flags are never set.
     */
    private fun loadNextPage() {
        if (isAlive().not() || endOfResults) {
            return
        }
        if (isLoading().value == true) {
            return
        }
        val orgId = this.orgId ?: return
        isLoading().value = true
        pageLoading = true
        fetchRoles(orgId)
    }

    /**
     * Both branches pass the current continuation and a listener tied to the current generation,
     * so replies land in the same handlers whichever source is used.
     */
    private fun fetchRoles(orgId: String) {
        if (filterTags.isNotEmpty()) {
            roleManager.searchRolesForTag(
                orgId,
                filterTags.map { it.tagId },
                continuationToken,
                listenerFor(generation)
            )
        } else {
            TT.getInstance()
                .rosterManager
                .getRolesFromServer(orgId, continuationToken, listenerFor(generation))
        }
    }

    /**
     * Drops the answer to a request made before the last reset, so an old org's page is not shown.
     */
    private fun listenerFor(gen: Int) = object : SolmeRoSearchManager.SearchListener {
        override fun onError(throwable: Throwable) {
            if (gen == generation) this@AllRolesAdapterSubViewModel.onError(throwable)
        }

        override fun onSearchResultsReady(resultSet: SearchResultSet) {
            if (gen == generation) this@AllRolesAdapterSubViewModel.onSearchResultsReady(resultSet)
        }
    }

    /**
     * Acts only while loading. If earlier pages reported hits, the rows stay visible and no error
     * is shown; otherwise the throwable becomes the error state.
     */
    override fun onError(throwable: Throwable) {
        if (isAlive().not()) {
            return
        }
        if (isLoading().value == true) {
            isLoading().value = false
            pageLoading = false
            if ((resultsCount.value ?: 0) > 0) {
                getError().value = null
            } else {
                getError().value = throwable
            }
        }
    }

    override fun onEventReceived(type: String, data: Any?) {
        when (type) {
            "role_change" -> {
                // Payloads of the wrong type are ignored. Handling moves to the main dispatcher
                // before touching the adapter, and the entity may be null when that role is not
                // loaded.
                val changedEvent = data as? RoleChangedEvent ?: return
                adapterScope.launch(dispatcherProvider.main) {
                    if (isAlive().not()) {
                        return@launch
                    }
                    val entity = resultEntitiesById[changedEvent.role.id]
                    allRolesAdapter.handleRoleChange(changedEvent, entity)
                }
            }
            "role_updated" -> {
                // Same as role_change, but the payload is the updated Role itself.
                val roleUpdatedEvent = data as? Role ?: return
                adapterScope.launch(dispatcherProvider.main) {
                    if (isAlive().not()) {
                        return@launch
                    }
                    val entity = resultEntitiesById[roleUpdatedEvent.id]
                    allRolesAdapter.handleRoleUpdated(roleUpdatedEvent, entity)
                }
            }
            else -> {
            }
        }
    }

    override fun onSearchResultsReady(resultSet: SearchResultSet) {
        if (isAlive().not()) {
            return
        }
        // Drops results when nothing is loading, for example after a reset cleared the flag but
        // before the generation check could apply.
        if (isLoading().value != true) {
            return
        }
        if (!listenersRegistered) {
            val ttPubSub = TT.getInstance().ttPubSub
            ttPubSub.addListeners(this, *eventTypes)
            listenersRegistered = true
        }
        isLoading().value = false
        pageLoading = false
        getError().value = null
        // A reply with continuation null or "" marks the end, so the scroll listener and
        // loadNextPage stop requesting.
        endOfResults = resultSet.continuation.isNullOrEmpty()
        this.continuationToken = resultSet.continuation
        Timber.i("New Continuation : %s", continuationToken)
        val searchResults = resultSet.results
        if (searchResults.isNotEmpty()) {
            allRolesAdapter.addSearchResults(searchResults.map { it.entity })
            // Results with a null entity are skipped in the id map.
            searchResults.forEach {
                val entity = it.entity ?: return@forEach
                resultEntitiesById[entity.id] = entity
            }
        }
        resultsCount.value = resultSet.totalHits
        // The empty state follows the adapter's rows, not totalHits.
        getEmptyState().value = allRolesAdapter.list.isEmpty()
    }

    /**
     * Loads the first page and then keeps pushing the current org's saved-role ids to the adapter.
     * The set is empty when orgId is null or the org has no entry.
     */
    override fun startUp(): Boolean {
        if (super.startUp().not()) {
            return false
        }
        loadNextPage()
        adapterScope.launch {
            combine(roleManager.orgSavedRoleIdsFlow, orgIdFlow) { orgMap, orgId ->
                orgId?.let { orgMap[it].orEmpty() } ?: emptySet()
            }
                .collect {
                    allRolesAdapter.setSavedRoles(it)
                }
        }
        return true
    }

    fun refresh() {
        reset()
        loadNextPage()
    }

    /**
     * Reloads only if the tag was actually present.
     */
    fun removeFilterTag(tag: RoleTag) {
        if (filterTags.remove(tag)) {
            refresh()
        }
    }

    fun setFilterTags(tags: Collection<RoleTag>) {
        // ArrayList equality holds only for a List with the same elements in the same order, so
        // any other Collection, such as a Set, always triggers a reload.
        if (filterTags == tags) return
        filterTags.clear()
        filterTags.addAll(tags)
        refresh()
    }

    override fun shutDown(): Boolean {
        if (super.shutDown().not()) return false
        // reset bumps generation, so replies that arrive after shutdown are discarded.
        reset()
        val ttPubSub = TT.getInstance().ttPubSub
        ttPubSub.removeListeners(this, *eventTypes)
        listenersRegistered = false
        return true
    }

    /**
     * Uses the adapter's current saved state to choose between saving and unsaving.
     */
    private fun toggleSavedRole(roleId: String, orgId: String?) {
        if (isRoleSaved(roleId).not()) {
            saveRole(roleId, orgId)
        } else {
            unsaveRole(roleId, orgId)
        }
    }
}
