/*
 * Keeps a sorted list of on-duty role assignment groups for one organization in an adapter and
 * reports clicks as one-shot LiveData events. Setting orgId and then calling startUp runs the
 * first load, which fetches groups on the io dispatcher, filters them by role tag and sorts them
 * before the adapter is refilled. While started, two coroutines in adapterScope keep the adapter
 * current: one pushes saved role ids for the current org, and one applies conversation updates to
 * single rows. Filter changes trigger a full reload, and shutDown empties the adapter.
 */
package com.solmero.roles.subviewmodel

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.solmero.inbox.viewmodel.InboxRolesViewModel
import com.solmero.roles.adapters.OnDutyAdapter
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.pubsub.event.ConversationUpdatedEvent
import com.solmero.ttandroid.roles.RoleManager
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.utils.recyclerview.AdapterSubViewModel
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@StabilityInferred(parameters = 0)
class OnDutyRolesAdapterSubViewModel constructor(
    val dispatcherProvider: DispatcherProvider,
    val roleManager: RoleManager
) : AdapterSubViewModel() {
    /**
     * Changing the org clears the filter tags and updates the saved-id stream, but it does not
     * reload; a caller has to call handleReload or startUp.
     */
    var orgId: String? = null
        set(value) {
            if (field != value) {
                field = value
                orgIdFlow.value = value
                filterTags.clear()
            }
        }

    private val orgIdFlow = MutableStateFlow<String?>(null)
    private val filterTags = mutableListOf<RoleTag>()
    /**
     * The click lambdas read the LiveData fields declared below only when a row is clicked, which
     * is after construction has finished.
     */
    val onDutyAdapter = OnDutyAdapter(
        onEntryClicked = { roleAssignmentGroup ->
            launchRoleProfile.value = SingleEvent(
                InboxRolesViewModel.RoleProfileInformation(
                    id = roleAssignmentGroup.roleId,
                    orgId = roleAssignmentGroup.organizationId,
                    displayName = roleAssignmentGroup.displayName
                )
            )
        },
        onAutoResponseAreaClicked = { roleAssignmentGroup -> startSetStatusBottomSheet.value = SingleEvent(roleAssignmentGroup) })

    val startSetStatusBottomSheet = MutableLiveData<SingleEvent<RoleAssignmentGroup>>()
    val launchRoleProfile = MutableLiveData<SingleEvent<InboxRolesViewModel.RoleProfileInformation>>()
    val resultsCount = MutableLiveData(0)
    override fun startUp(): Boolean {
        if (super.startUp()) {
            // Starting up without an org fails, so no load runs and no collectors are launched.
            val orgId = orgId ?: return false
            handleReload(orgId)
            // combine re-emits when either the saved-id map or the org changes, so switching orgs
            // re-selects that org's set; an org with no entry gives an empty set.
            adapterScope.launch {
                roleManager.orgSavedRoleIdsFlow
                    .combine(orgIdFlow) { orgSavedROleIds, localOrgId ->
                        orgSavedROleIds[localOrgId] ?: setOf()
                    }
                    .collect {
                        onDutyAdapter.setSavedIds(it)
                    }
            }
            listenToEvents()
            return true
        }
        return false
    }

    private suspend fun loadRoleAssignmentGroups(): MutableList<RoleAssignmentGroup> {
        val groups: List<Group> = withContext(dispatcherProvider.io) {
            // This relies on orgId being set; a null orgId throws here.
            roleManager.getRoleAssignmentGroupsByOrgId(orgId!!)
        }
        val result = mutableListOf<RoleAssignmentGroup>()
        for (entry in groups) {
            if (RoleAssignmentGroup.isRoleAssignmentGroup(entry)) {
                val item = RoleAssignmentGroup(entry)

                // With no tags, every role assignment group is kept; with tags [A], only groups
                // whose roleTag is A are kept.
                if (filterTags.isNotEmpty()) {
                    if (filterTags.contains(item.roleTag)) {
                        result.add(item)
                    }
                } else {
                    result.add(item)
                }
            }
        }
        return result
    }

    private fun listenToEvents() {
        adapterScope.launch {
            TT.getInstance().eventsManager.eventsFlow.collect { event ->
                when (event) {
                    is ConversationUpdatedEvent -> onRosterEntryUpdated(event.rosterEntry)
                    else -> Unit
                }
            }
        }
    }

    private fun onRosterEntryUpdated(entry: RosterEntry) {
        // A single updated row is applied only if it is a role assignment group in the current
        // org, so updates for other orgs or plain rosters are dropped.
        if (entry !is Group) return
        if (entry.orgId != orgId) return
        if (RoleAssignmentGroup.isRoleAssignmentGroup(entry)) {
            onDutyAdapter.updateRoleAssignmentGroup(RoleAssignmentGroup(entry))
        }
    }

    private fun displayRoleAssignmentGroups(unsortedList: MutableList<RoleAssignmentGroup>) {
        val roleSet = mutableSetOf<String>()
        unsortedList.forEach { roleSet.add(it.roleId) }

        // The list is sorted in place, so sortedList is the same object as unsortedList.
        val sortedList = unsortedList.apply { Collections.sort(this, RoleUtils.roleAssignmentGroupComparator) }
        onDutyAdapter.clearList()
        // The count is the size after tag filtering, not the number of groups the org has.
        resultsCount.value = sortedList.size
        onDutyAdapter.addAllOptedRoles(sortedList)
    }

    @VisibleForTesting
    fun handleLoad() {
        // A load after shutdown does nothing.
        if (!isAlive()) return
        isLoading().value = true
        adapterScope.launch {
            try {
                val roleAssignmentGroups = loadRoleAssignmentGroups()
                emptyState.value = roleAssignmentGroups.isEmpty()
                displayRoleAssignmentGroups(roleAssignmentGroups)
            } catch (e: Exception) {
                Timber.e(e, "Error retrieving role assignment groups")
                error.value = e
            }
            isLoading().value = false
        }
    }

    fun handleReload(orgId: String?) {
        // A reload for an org other than the current one is ignored.
        if (this.orgId == orgId) {
            handleLoad()
        }
    }

    fun removeFilterTag(tag: RoleTag) {
        // The list is reloaded only if the tag was actually present.
        if (filterTags.remove(tag)) {
            handleReload(orgId)
        }
    }

    fun setFilterTags(tags: Collection<RoleTag>) {
        this.filterTags.clear()
        this.filterTags.addAll(tags)
        handleReload(orgId)
    }

    override fun shutDown(): Boolean {
        return if (super.shutDown()) {
            // Clearing the list happens only when the base shutdown reports a state change.
            onDutyAdapter.clearList()
            true
        } else false
    }
}
