/*
 * Keeps the list of groups shared with the profile's participant and keeps it current. When the
 * parent ProfileViewModel's participant changes, the setter clears the adapter, marks loading and
 * requests the shared groups. SharedGroupsListener delivers the results and drops any answer for a
 * participant who is no longer shown. Roster pub-sub events for added, updated or removed groups
 * are filtered by org, membership and feature service, then applied on the main thread.
 * setupWithParentViewModel must be called before any participant is set, and onCleared removes
 * both the pub-sub and LiveData registrations.
 */
package com.solmero.profile.fragments

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.solmero.profile.adapters.GroupsProfileAdapter
import com.solmero.profile.viewmodels.ProfileViewModel
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.utils.ui.livedata.SingleEvent
import java.lang.ref.WeakReference
import timber.log.Timber

class GroupsProfileViewModel : ViewModel(), TTPubSub.Listener {

    companion object {

        /**
         * Registered in init and removed in onCleared. These are the same three events
         * onEventReceived handles.
         */
        private val LISTENERS = arrayOf(
            "TT.rosterEntryAdded",
            "TT.rosterEntryUpdated",
            "TT.rosterEntryRemoved"
        )

    }

    private var profileViewModel: ProfileViewModel? = null
    /**
     * Adapter and LiveData changes from pub-sub events are posted here so they run on the main
     * thread, which setting a LiveData value requires.
     */
    private val handler = Handler(Looper.getMainLooper())
    val showEmptyCard = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>()
    val rosterEntryLongPress = MutableLiveData<SingleEvent<RosterEntry>>()

    /**
     * Owned by the view model so its rows survive view recreation. The fragment attaches and
     * detaches it.
     */
    val groupsProfileAdapter = GroupsProfileAdapter(
        onClick = ::onRosterEntryClicked,
        onLongClick = { rosterEntryLongPress.value = SingleEvent(it) }
    )

    /**
     * Registered with observeForever, so it has no lifecycle and must be removed in onCleared.
     */
    private val participantObserver = Observer<Participant> { participant = it }

    var participant: Participant? = null
        set(value) {
            // Assigning an equal participant does nothing, so a re-delivered value does not
            // trigger a reload.
            if (field != value) {
                field = value
                groupsProfileAdapter.clear()
                if (value != null) {
                    loading.value = true
                    // Each change starts a new request. Setting the participant to null only
                    // clears the list and leaves the loading flag as it was.
                    TT.getInstance().rosterManager.getSharedGroupsWithUser(
                        value.id,
                        value.orgId,
                        SharedGroupsListener(this@GroupsProfileViewModel, value)
                    )
                }
            }
        }

    val isLoading: MutableLiveData<Boolean>
        get() = loading

    init {
        val pubSub = TT.getInstance().ttPubSub
        pubSub.addListeners(this, *LISTENERS)
    }

    private fun isMemberOfGroup(group: Group): Boolean {
        // Both checks must pass. For example, a group in org A whose member set holds the
        // participant's id matches only if the participant is also in org A.
        return group.orgId == participant?.orgId && participant?.id in group.memberIdsSet
    }

    private fun shouldShowGroup(group: Group): Boolean {
        val user = participant ?: return false
        return if (user is User && user.featureService == "patient_messaging") {
            PatientUtils.isPatientGroup(group) // only show patient groups
        } else {
            group.featureService != "role"
            && group.featureService != "patient_messaging" // dont show role, patient messaging groups in general
        }
    }

    private fun onGroupAdded(model: com.solmero.profile.fragments.GroupsProfileViewModel, group: Group) {
        model.groupsProfileAdapter.addRosterEntry(group)
        // Any added group means the list is no longer empty.
        model.showEmptyCard.value = false
    }

    private fun onGroupUpdated(model: com.solmero.profile.fragments.GroupsProfileViewModel, group: Group) {
        model.groupsProfileAdapter.updateRosterEntry(group)
    }

    private fun onGroupRemoved(model: com.solmero.profile.fragments.GroupsProfileViewModel, group: Group) {
        model.groupsProfileAdapter.removeRosterEntry(group)
        // The empty card returns only after the last row is removed.
        if (model.groupsProfileAdapter.itemCount == 0)
            model.showEmptyCard.value = true
    }

    internal fun onRosterEntryClicked(rosterEntry: RosterEntry) {
        profileViewModel?.onOpenConversation(rosterEntry)
    }

    override fun onCleared() {
        val pubSub = TT.getInstance().ttPubSub
        pubSub.removeListeners(this, *LISTENERS)

        profileViewModel?.participant?.removeObserver(participantObserver)
    }

    override fun onEventReceived(type: String, payload: Any?) {
        when (type) {
            "TT.rosterEntryAdded" -> {
                // Events go through the same filters as the initial load, plus a membership check,
                // so events for other users' groups are ignored.
                if (payload is Group && shouldShowGroup(payload) && isMemberOfGroup(payload)) {
                    handler.post { onGroupAdded(this, payload) }
                }
            }

            "TT.rosterEntryUpdated" -> {
                if (payload is Group && shouldShowGroup(payload) && isMemberOfGroup(payload)) {
                    handler.post { onGroupUpdated(this, payload) }
                }
            }

            "TT.rosterEntryRemoved" -> {
                if (payload is Group && shouldShowGroup(payload) && isMemberOfGroup(payload)) {
                    handler.post { onGroupRemoved(this, payload) }
                }
            }
        }
    }

    fun setupWithParentViewModel(profileViewModel: ProfileViewModel) {
        this.profileViewModel = profileViewModel
        // The observer fires with the current participant right away, which triggers the first
        // load through the setter.
        profileViewModel.participant.observeForever(participantObserver)
    }

    //region SharedGroupsListener

    private class SharedGroupsListener constructor(
        reference: com.solmero.profile.fragments.GroupsProfileViewModel,
        private val participant: Participant,
    ) : GenericActionListener<List<Group>, Exception> {

        /**
         * Held weakly so a late answer does not keep a cleared view model alive. If the view model
         * is gone, the answer is dropped.
         */
        private val viewModelRef = WeakReference(reference)

        override fun onResult(result: List<Group>) {
            with(viewModelRef.get() ?: return) {
                // Drops stale answers. If the user switches from participant P to Q before P's
                // groups arrive, P's result is ignored here.
                if (this@SharedGroupsListener.participant != this.participant) return

                groupsProfileAdapter.addRosterEntries(result.filter {
                    shouldShowGroup(it)
                })

                isLoading.value = false
                // The card reflects filtered rows, not raw results. For example, three groups that
                // are all role groups leave 0 rows, so the card is shown.
                showEmptyCard.value = groupsProfileAdapter.itemCount == 0
            }
        }

        override fun onFail(t: Exception) {
            Timber.e(t, "Error in SharedGroupsListener")
            with(viewModelRef.get() ?: return) {
                if (this@SharedGroupsListener.participant != this.participant) return

                isLoading.value = false
                // On failure, the list keeps any rows already added by pub-sub events.
                showEmptyCard.value = groupsProfileAdapter.itemCount == 0
            }
        }
    }

    //endregion SharedGroupsListener
}
