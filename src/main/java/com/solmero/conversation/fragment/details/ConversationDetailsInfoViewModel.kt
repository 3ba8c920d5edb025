/*
 * Backs a conversation details screen: it holds the current roster entry, feeds the members
 * adapter its participants, saved team ids, saved role ids and option-card rebinds, and sends
 * one-shot snackbar events through LiveData. Setting rosterEntry pushes its org id into orgIdFlow,
 * applies saved team ids and reloads members when the group changed. Rooms load members through
 * getForumMembers on the IO dispatcher, and other groups load them through the MembersLoadListener
 * callback; both sort with participantComparator. Pub/sub listeners added in init and removed in
 * onCleared either refresh one participant or rebind the options card, and only for the entry's
 * own org. The nested listeners hold the view model weakly, so callbacks that arrive after it has
 * been collected do nothing.
 */
package com.solmero.conversation.fragment.details

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.conversation.adapter.ConversationDetailsInfoAdapter
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.roster.RosterManager
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.ttandroid.user.UserManager
import com.solmero.utils.TTUtils
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class ConversationDetailsInfoViewModel @Inject constructor(
    val app: Application,
    private val rosterManager: RosterManager,
    private val userManager: UserManager,
    private val errorReporter: ErrorReporter,
    private val dispatcherProvider: DispatcherProvider
) : AndroidViewModel(app), TTPubSub.Listener {
    /**
     * The setter runs only on later assignments, because the initial null goes straight to the
     * backing field. Its order matters: the org id and adapter entry are updated before the
     * members reload, which reads rosterEntry again.
     */
    var rosterEntry: RosterEntry? = null
        set(value) {
            val oldEntry = field
            field = value

            // Emitting here re-runs the combine in init, so the adapter gets the saved role ids of
            // the new org. When the map has no entry for the org, including a null one, that is an
            // empty set.
            orgIdFlow.value = value?.orgId

            membersAdapter.setRosterEntry(field)

            // The init collector fires only when the saved-team map changes, so the current value
            // is applied here by hand. Without this, switching entries would keep the old org's
            // team ids.
            applySavedTeamIds(TT.getInstance().teamRepository.orgSavedTeamIdsFlow.value)

            // A non-group entry on either side gives null, which counts as changed.
            // updateMembersList then clears the list and returns early.
            if (hasGroupChanged(oldEntry as? Group, value as? Group)) {
                updateMembersList()
            }
        }
    /**
     * The two lambdas send the adapter's save and unsave team actions to saveTeam and unsaveTeam.
     */
    val membersAdapter = ConversationDetailsInfoAdapter(this, { teamId, orgId -> saveTeam(teamId, orgId) }, { teamId, orgId -> unsaveTeam(teamId, orgId) })
    val removeMembersSetLiveData = MutableLiveData<SingleEvent<Set<Participant>>>()
    val removeRosterEntryLiveData = MutableLiveData<SingleEvent<RosterEntry>>()
    /**
     * Success messages go to snackbarLiveData and failure messages to errorSnackbarLiveData. Each
     * is wrapped in SingleEvent.
     */
    val snackbarLiveData = MutableLiveData<SingleEvent<String>>()
    val errorSnackbarLiveData = MutableLiveData<SingleEvent<String>>()
    // Org id of the current roster entry, used to pick its saved role ids
    private val orgIdFlow = MutableStateFlow<String?>(null)

    init {
        // Registers for the same eventTypes array that onCleared removes, so the two calls always
        // match.
        TT.getInstance().ttPubSub.addListeners(this, *eventTypes)

        // Keep the adapter's saved team ids in sync
        viewModelScope.launch {
            TT.getInstance().teamRepository.orgSavedTeamIdsFlow.collect { applySavedTeamIds(it) }
        }

        // Keep the adapter's saved role ids in sync with the current org
        viewModelScope.launch {
            // Emits whenever either flow changes. For example, orgId "A" with map {A: {r1}} gives
            // {r1}. If orgId then becomes "B" and the map has no "B" key, the result is an empty
            // set.
            combine(
                TT.getInstance().roleManager.orgSavedRoleIdsFlow,
                orgIdFlow
            ) { map, orgId -> map[orgId] ?: emptySet() }
                .collect { applySavedRoleIds(it) }
        }
    }

    private fun saveTeam(teamId: String?, orgId: String) {
        // A null or empty team id shows the error snackbar at once, with no repository call.
        if (teamId.isNullOrEmpty()) {
            errorSnackbarLiveData.value = SingleEvent(app.getString(R.string.save_team_error))
            return
        }
        viewModelScope.launch {
            try {
                // Only the repository call runs on the IO dispatcher. The adapter rebind and the
                // LiveData write run after it, back on viewModelScope's main dispatcher.
                withContext(dispatcherProvider.io) {
                    TT.getInstance().teamRepository.saveTeam(teamId, orgId)
                }
                membersAdapter.rebindOptionsCard()
                snackbarLiveData.value = SingleEvent(app.getString(R.string.save_team_success))
            } catch (e: Exception) {
                Timber.e(e, "Error saving team")
                errorSnackbarLiveData.value = SingleEvent(app.getString(R.string.save_team_error))
            }
        }
    }

    private fun unsaveTeam(teamId: String?, orgId: String) {
        // Works like saveTeam but unsaves, and uses the unsave success and error strings.
        if (teamId.isNullOrEmpty()) {
            errorSnackbarLiveData.value = SingleEvent(app.getString(R.string.unsave_team_error))
            return
        }
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    TT.getInstance().teamRepository.unsaveTeam(teamId, orgId)
                }
                membersAdapter.rebindOptionsCard()
                snackbarLiveData.value = SingleEvent(app.getString(R.string.unsave_team_success))
            } catch (e: Exception) {
                Timber.e(e, "Error unsaving team")
                errorSnackbarLiveData.value = SingleEvent(app.getString(R.string.unsave_team_error))
            }
        }
    }

    private fun applySavedRoleIds(savedIds: Set<String>) {
        membersAdapter.setSavedRoleIds(savedIds)
    }

    private fun applySavedTeamIds(orgTeamIdsMap: Map<String, Set<String>>) {
        // Does nothing until an entry is set. Otherwise it passes on only the team ids saved under
        // that entry's org.
        val entry = rosterEntry ?: return
        membersAdapter.setSavedTeamIds(orgTeamIdsMap[entry.orgId] ?: emptySet())
    }

    @VisibleForTesting
    internal fun getForumMembers(groupId: String, orgId: String) {
        // Progress is shown before launching, and the finally block hides it on both success and
        // failure.
        membersAdapter.showProgress = true
        viewModelScope.launch {
            try {
                // Fetching ids, resolving participants and sorting all run on the IO dispatcher.
                // Only the finished list reaches the adapter.
                val sortedForumMembers = withContext(dispatcherProvider.io) {
                    val forumMemberIds = rosterManager.getForumMemberIds(groupId)
                    val forumMembers = userManager.getParticipantsSync(forumMemberIds, orgId)
                    forumMembers.sortedWith(participantComparator)
                }
                membersAdapter.clearParticipants()
                membersAdapter.addParticipants(sortedForumMembers)
            } catch (ex: Exception) {
                Timber.e(ex, "Error getting forum members")
                errorReporter.report(ex)
                // On failure the current list is left in place and the adapter is flagged with a
                // network error.
                membersAdapter.networkErrorOccurred = true
            } finally {
                membersAdapter.showProgress = false
            }
        }
    }

    override fun onCleared() {
        // Goes through the setter. That sets orgIdFlow to null, clears the adapter's entry and,
        // since a null new group counts as changed, clears the participants.
        rosterEntry = null
        TT.getInstance().ttPubSub.removeListeners(this, *eventTypes)
    }

    override fun onEventReceived(type: String, item: Any?) {
        when (type) {
            "userupdated", "role_updated" -> {
                // The item is cast without a check, so these event types must carry a Participant.
                val updatedParticipant = item as Participant
                // double check that we have the same org id
                if (rosterEntry?.orgId == updatedParticipant.orgId) {
                    viewModelScope.launch {
                        // The update is launched on viewModelScope so the adapter is changed on
                        // the main dispatcher. The logged boolean is whatever updateParticipant
                        // returns.
                        Timber.v("Participant updated: %b", membersAdapter.updateParticipant(updatedParticipant))
                    }
                }
            }

            "orgSettingValueUpdated" -> {
                // This event must carry a Pair of setting and organization.
                val (setting, organization) = item as Pair<OrgSetting, Organization>
                // TTL, DOR and the two video-call settings each rebind the options card, and only
                // when the organization token equals the entry's org id. Any other setting is
                // ignored.
                when (setting) {
                    OrgSetting.TTL -> {
                        if (rosterEntry?.orgId == organization.token) {
                            viewModelScope.launch {
                                membersAdapter.rebindOptionsCard()
                            }
                        }
                    }
                    OrgSetting.DOR -> {
                        if (rosterEntry?.orgId == organization.token) {
                            viewModelScope.launch {
                                membersAdapter.rebindOptionsCard()
                            }
                        }
                    }
                    OrgSetting.PF_GROUP_VIDEO_CALL, OrgSetting.PF_VIDEO_CALL -> {
                        if (rosterEntry?.orgId == organization.token) {
                            viewModelScope.launch {
                                membersAdapter.rebindOptionsCard()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    fun saveRole(role: Role) {
        viewModelScope.launch {
            try {
                // Unlike the team methods, this uses Dispatchers.IO directly rather than the
                // injected dispatcherProvider.
                withContext(Dispatchers.IO) {
                    TT.getInstance().roleManager.saveRole(role.id, role.orgId)
                }
                membersAdapter.rebindOptionsCard()
                snackbarLiveData.value = SingleEvent(app.getString(R.string.save_role_success))
            } catch (e: Exception) {
                Timber.e(e, "Error saving role")
                errorSnackbarLiveData.value = SingleEvent(app.getString(R.string.save_role_error))
            }
        }
    }

    fun unsaveRole(role: Role) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Same flow as saveRole, but removes the saved role and uses the unsave
                    // strings.
                    TT.getInstance().roleManager.removeSavedRole(role.id, role.orgId)
                }
                membersAdapter.rebindOptionsCard()
                snackbarLiveData.value = SingleEvent(app.getString(R.string.unsave_role_success))
            } catch (e: Exception) {
                Timber.e(e, "Error unsaving role")
                errorSnackbarLiveData.value = SingleEvent(app.getString(R.string.unsave_role_error))
            }
        }
    }

    fun updateMembersList() {
        // Clearing first means stale members are never shown. Non-group entries and role-type
        // groups stay empty, and no progress is shown for them.
        membersAdapter.clearParticipants()

        val group = rosterEntry as? Group ?: return

        if (group.isTypeRole) {
            return
        }

        membersAdapter.showProgress = true
        // Rooms take the coroutine path through getForumMembers. Other groups use the
        // callback-based fetch of their member ids.
        if (group.isRoom) {
            // is the group a room ?
            getForumMembers(group.id, group.orgId)
        } else {
            userManager.getParticipantsAsync(group.memberIdsSet, group.orgId, MembersLoadListener(this))
        }
    }

    /**
     * Holds the view model weakly, so a result that arrives after it has been collected is
     * dropped.
     */
    private class MembersLoadListener(viewModel: ConversationDetailsInfoViewModel) : GenericActionListener<Set<Participant>, Throwable> {
        private val viewModelRef = WeakReference(viewModel)

        override fun onFail(failObj: Throwable) {
            Timber.e(failObj, "Error getting members")
            // On failure the progress is hidden and the network error flag is set.
            val viewModel = viewModelRef.get() ?: return
            viewModel.membersAdapter.showProgress = false
            viewModel.membersAdapter.networkErrorOccurred = true
        }

        override fun onResult(members: Set<Participant>?) {
            val viewModel = viewModelRef.get() ?: return
            viewModel.membersAdapter.showProgress = false
            // Clears again because members may have been added since the request. A null or empty
            // result leaves the list empty.
            viewModel.membersAdapter.clearParticipants()

            if (members.isNullOrEmpty()) {
                return
            }

            // Reads the entry as it is at callback time, not at request time. If it is no longer a
            // group, the results are dropped.
            val group = viewModel.rosterEntry as? Group ?: return
            // The members are de-duplicated against the current group, then sorted with
            // participantComparator before being added.
            val uniqueMembersSet = TTUtils.getUniqueMembersSet(members, group, null)
            val participantsList = uniqueMembersSet.sortedWith(participantComparator)
            viewModel.membersAdapter.addParticipants(participantsList)
        }
    }

    /**
     * mIsMuted picks the failure text. For example, true shows conversation_unmute_failed and
     * false shows conversation_mute_failed. Either way the options card is rebound first.
     */
    class MuteListener(viewModel: ConversationDetailsInfoViewModel, private val mIsMuted: Boolean) : GenericAPICallStatusListener {
        private val viewModelRef = WeakReference(viewModel)

        override fun onError(error: Throwable) {
            Timber.e(error, "Error with mute")
            val viewModel = viewModelRef.get() ?: return
            viewModel.membersAdapter.rebindOptionsCard()
            val errorMessage = if (mIsMuted) {
                viewModel.app.getString(R.string.conversation_unmute_failed)
            } else {
                viewModel.app.getString(R.string.conversation_mute_failed)
            }

            viewModel.errorSnackbarLiveData.value = SingleEvent(errorMessage)
        }

        override fun onSuccess() {
            Timber.v("Success")
        }
    }

    class DeleteOnReadListener(viewModel: ConversationDetailsInfoViewModel) : GenericAPICallStatusListener {
        private val viewModelRef = WeakReference(viewModel)

        override fun onError(error: Throwable) {
            Timber.e(error, "Error with mute")
            val viewModel = viewModelRef.get() ?: return
            // The options card is rebound before the failure message is shown. On success only a
            // confirmation snackbar is sent.
            viewModel.membersAdapter.rebindOptionsCard()
            val errorMessage = viewModel.app.getString(R.string.settings_organization_delete_on_read_update_failed)

            viewModel.errorSnackbarLiveData.value = SingleEvent(errorMessage)
        }

        override fun onSuccess() {
            Timber.v("Success")
            val viewModel = viewModelRef.get() ?: return
            val message = viewModel.app.getString(R.string.settings_organization_delete_on_read_update)

            viewModel.snackbarLiveData.value = SingleEvent(message)
        }
    }

    class RemoveMembersListener(
        viewModel: ConversationDetailsInfoViewModel,
        private val mGroup: Group,
        private val isLeaveGroup: Boolean
    ) : GenericAPICallStatusListener {
        private val viewModelRef = WeakReference(viewModel)

        override fun onError(e: Throwable) {
            Timber.e(e, "Group action Error")
            val viewModel = viewModelRef.get() ?: return
            // For leave actions the error text depends on room versus group. For member removal it
            // is always the same failure string.
            if (isLeaveGroup) {
                val errorMessage = if (mGroup.isRoom) {
                    viewModel.app.getString(R.string.room_leave_failed)
                } else {
                    viewModel.app.getString(R.string.group_leave_failed)
                }
                viewModel.errorSnackbarLiveData.value = SingleEvent(errorMessage)
            } else {
                val errorMessage = viewModel.app.getString(R.string.group_members_removed_failure)
                viewModel.errorSnackbarLiveData.value = SingleEvent(errorMessage)
            }
        }

        override fun onSuccess() {
            Timber.d("Group action Success")
            // The view model check comes before the analytics calls, so a leave is not tracked if
            // the view model has been collected.
            val viewModel = viewModelRef.get() ?: return
            // A successful leave only tracks analytics and shows no snackbar. A removal shows a
            // success snackbar.
            if (isLeaveGroup) {
                if (mGroup.isRoom) {
                    AnalyticsWrapper.trackPublicGroupLeft(mGroup.orgId)
                } else {
                    AnalyticsWrapper.trackLeaveGroup()
                }
            } else {
                // not leaving group, just removing members
                val message = viewModel.app.getString(R.string.group_members_removed_success)
                viewModel.snackbarLiveData.value = SingleEvent(message)
            }
        }
    }

    class DeleteConversationListener(viewModel: ConversationDetailsInfoViewModel) : GenericAPICallStatusListener {
        private val viewModelRef = WeakReference(viewModel)

        /**
         * Only failures reach the UI. Success is just logged.
         */
        override fun onError(throwable: Throwable) {
            Timber.e(throwable, "Delete call Failed...")
            val viewModel = viewModelRef.get() ?: return
            // show error
            val errorMessage = viewModel.app.getString(R.string.delete_conversation_failed)
            viewModel.errorSnackbarLiveData.value = SingleEvent(errorMessage)
        }

        override fun onSuccess() {
            Timber.d("Successfully deleted conversation")
        }
    }

    private companion object {
        /**
         * Shared by addListeners in init and removeListeners in onCleared.
         */
        private val eventTypes = arrayOf(
            "userupdated",
            "role_updated",
            "orgSettingValueUpdated"
        )

        // Non-patient users first, then patient contacts, then everyone else
        private val patientOrderComparator: Comparator<Participant> =
            compareBy { p ->
                when (val patient = (p as? User)?.userPatientMetadata) {
                    // Rank 2 covers participants that are not a User or have no patient metadata.
                    // Among those with metadata, patient contacts rank 1 and the rest rank 0, and
                    // lower ranks sort first.
                    null -> 2
                    else -> if (patient.isPatientContact) 1 else 0
                }
            }

        /**
         * Within the same rank, ties are sorted by displayName. For example, two rank-0 users
         * "Bea" and "Al" come out as "Al", then "Bea".
         */
        internal val participantComparator: Comparator<Participant> =
            patientOrderComparator.thenBy { it.displayName }

        private fun hasGroupChanged(oldGroup: Group?, newGroup: Group?): Boolean {
            // Returns true when either side is null, the groups are not equal, or the new group is
            // role-type. Otherwise it compares member count, member ids and the proxy map. So
            // setting the same role group again still clears the member list.
            return oldGroup == null ||
                newGroup == null ||
                oldGroup != newGroup ||
                newGroup.isTypeRole ||
                oldGroup.memberCount != newGroup.memberCount ||
                oldGroup.memberIdsSet != newGroup.memberIdsSet ||
                oldGroup.userToProxyMap != newGroup.userToProxyMap
        }
    }
}
