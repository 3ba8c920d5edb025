/*
 * Keeps the inbox lists (main roster, care teams, patient network and waiting room) in step with
 * SDK data for the organization held in orgId. Setting orgId starts loadInboxEntries: it clears
 * every adapter, raises isLoadingRosterLiveData, reads and sorts the entries on the io dispatcher
 * into a RosterSnapshot, then fills the adapters on the main thread. Live changes come from
 * TTPubSub callbacks and from the SDK events flow; each handler checks the org and posts its
 * adapter work to the main looper. While a load is running, those posted runnables queue
 * themselves in deferredRosterUpdates and are replayed once the snapshot is applied. After each
 * change the empty-state LiveData flags are recomputed, and the role-group and intra-team maps are
 * shared through LiveData that an observer pushes into the adapters.
 */
package com.solmero.inbox.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Pair
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import com.solmero.R
import com.solmero.clinicalalert.adapter.ClinicalAlertsSubViewModel
import com.solmero.inbox.adapters.InboxAdapterUtils
import com.solmero.inbox.adapters.InboxCareTeamsAdapter
import com.solmero.inbox.adapters.InboxDescriptionAdapter
import com.solmero.inbox.adapters.InboxPatientNetworkAdapter
import com.solmero.inbox.adapters.InboxRosterAdapter
import com.solmero.inbox.adapters.InboxWaitingRoomAdapter
import com.solmero.inbox.calllog.CallLogAdapterSubViewModel
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.bus.IsTypingEvent
import com.solmero.ttandroid.conversation.ConversationManager
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.pubsub.RoleChangedEvent
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.pubsub.event.ConversationAddedEvent
import com.solmero.ttandroid.pubsub.event.ConversationRemovedEvent
import com.solmero.ttandroid.pubsub.event.ConversationUpdatedEvent
import com.solmero.ttandroid.roster.RosterManager
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class InboxContactsViewModel @Inject constructor(
    app: Application,
    private val conversationManager: ConversationManager,
    private val rosterManager: RosterManager,
    private val dispatcherProvider: DispatcherProvider,
    private val errorReporter: ErrorReporter,
    ttPubSub: TTPubSub,
    eventsManager: EventsManager
) : AndroidViewModel(app), TTPubSub.Listener {
    /**
     * Declared before rosterAdapter because properties initialize in textual order, so the adapter
     * receives a non-null listener. The qualified this@InboxContactsViewModel is needed, since a
     * plain call inside the object expression would resolve to this override and call itself
     * forever.
     */
    private val statusEventsListener: StatusEventsListener = object : StatusEventsListener {
        override fun fetchStatusEventsForMessage(messageId: String) {
            this@InboxContactsViewModel.fetchStatusEventsForMessage(messageId)
        }
    }

    /**
     * Set from the adapters' click callbacks; each tap wraps the entry in a new SingleEvent.
     */
    val openConversationLiveData = MutableLiveData<SingleEvent<RosterEntry>>()
    val openMenuLiveData = MutableLiveData<SingleEvent<RosterEntry>>()

    /**
     * Two call log sub view models, told apart by the "provider" and "patient" strings; both
     * follow orgId and are shut down in onCleared.
     */
    val callLogAdapterSubViewModel = CallLogAdapterSubViewModel("provider")
    val patientCallLogAdapterSubViewModel = CallLogAdapterSubViewModel("patient")

    val clinicalAlertsAdapterPresenter = ClinicalAlertsSubViewModel(
        ClinicalAlertsSubViewModel.Type.ACTIVE, dispatcherProvider, ttPubSub, eventsManager,
        conversationManager
    )

    /**
     * True from the start of loadInboxEntries until its snapshot is applied or dropped; posted
     * update runnables check it to decide whether to defer themselves.
     */
    val isLoadingRosterLiveData = MutableLiveData(false)

    /**
     * Written only by the updateXEmpty helpers, which report false while loading so no empty state
     * shows during a load.
     */
    val isInboxEmptyLiveData = MutableLiveData(false)
    val isCareTeamsEmptyLiveData = MutableLiveData(false)
    val isPatientsEmptyLiveData = MutableLiveData(false)
    val isWaitingRoomEmptyLiveData = MutableLiveData(false)

    /**
     * Maps roleId to RoleAssignmentGroup. It is null between the start of a load and its result,
     * and handlers then skip role changes through ?.let. Changes mutate the same map and assign it
     * back so observers fire.
     */
    val onDutyRolesLiveData = MutableLiveData<MutableMap<String, RoleAssignmentGroup>>()
    /**
     * Intra-team entries keyed by roster entry id; like onDutyRolesLiveData, it is null during a
     * load and is updated in place, then reassigned.
     */
    val intraTeams = MutableLiveData<MutableMap<String, RosterEntry>>()
    
    val rosterAdapter: InboxRosterAdapter =
        InboxRosterAdapter(
            { rosterEntry -> openConversationLiveData.value = SingleEvent(rosterEntry) },
            { rosterEntry -> openMenuLiveData.value = SingleEvent(rosterEntry) },
            {
                // The preference key is the fixed prefix plus orgId; string concatenation turns a
                // null orgId into the text "null".
                TTDataSaverUtil.getInstance().putBoolean("show_priority_message_banner_inbox" + orgId, false) },
            statusEventsListener
        )

    val careTeamsAdapter: InboxCareTeamsAdapter =
        InboxCareTeamsAdapter(
            { rosterEntry -> openConversationLiveData.value = SingleEvent(rosterEntry) },
            { rosterEntry -> openMenuLiveData.value = SingleEvent(rosterEntry) })

    val patientNetworkAdapter: InboxPatientNetworkAdapter =
        InboxPatientNetworkAdapter(
            { rosterEntry -> openConversationLiveData.value = SingleEvent(rosterEntry) },
            { rosterEntry -> openMenuLiveData.value = SingleEvent(rosterEntry) })

    private val descriptionAdapter = InboxDescriptionAdapter()
    val waitingRoomAdapter = InboxWaitingRoomAdapter()

    /**
     * With view types not isolated, both child adapters share one view type space, so their type
     * values must not clash; the description row comes before the waiting room entries.
     */
    val waitingRoomConcatAdapter =
        ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            descriptionAdapter,
            waitingRoomAdapter,
        )

    /**
     * Runnables that arrived during a load and re-queued themselves. They are only touched on the
     * main thread, emptied at the start of each load and run once after the snapshot is applied.
     */
    private val deferredRosterUpdates: ArrayList<Runnable> = ArrayList()
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        descriptionAdapter.description = app.getString(R.string.vwr_description)

        // observeForever needs no lifecycle owner, so every assignment, including the null set at
        // load start, reaches all three adapters.
        onDutyRolesLiveData.observeForever {
            rosterAdapter.setRoleAssignmentGroups(it)
            careTeamsAdapter.roleAssignmentGroupMap = it
            patientNetworkAdapter.roleAssignmentGroupMap = it
        }

        // Registers for exactly the event names in eventTypes; onCleared removes the same array.
        TT.getInstance().ttPubSub.addListeners(this, *eventTypes)

        collectSdkEvents()
    }

    /**
     * Only a real change does anything, so setting the same id twice triggers no reload. A null
     * value starts no load, but the sub view models still receive null and the clinical alerts
     * presenter is started again.
     */
    var orgId: String? = null
        set(value) {
            if (field != value) {
                field = value

                if (value != null) {
                    loadInboxEntries(value)
                }

                callLogAdapterSubViewModel.setOrgId(value)
                patientCallLogAdapterSubViewModel.setOrgId(value)

                clinicalAlertsAdapterPresenter.selectedOrgId = value
                clinicalAlertsAdapterPresenter.startUp()
            }
        }

    /**
     * The events flow collector needs no explicit stop here, because it runs in viewModelScope,
     * which is cancelled when the view model is cleared.
     */
    override fun onCleared() {
        callLogAdapterSubViewModel.shutDown()
        patientCallLogAdapterSubViewModel.shutDown()
        clinicalAlertsAdapterPresenter.shutDown()

        TT.getInstance().ttPubSub.removeListeners(this, *eventTypes)
    }

    /**
     * Collection runs on the io dispatcher. Each handler filters by org and posts its adapter work
     * to mainHandler, and any other event type is ignored.
     */
    private fun collectSdkEvents() {
        viewModelScope.launch(dispatcherProvider.io) {
            val eventsFlow = TT.getInstance().eventsManager.eventsFlow
            eventsFlow.collect { event ->
                when (event) {
                    is ConversationAddedEvent -> handleRosterCreated(event.rosterEntry)
                    is ConversationUpdatedEvent -> updateAndNotifyRoster(event.rosterEntry)
                    is ConversationRemovedEvent -> onRemoveRosterEntry(event)
                }
            }
        }
    }

    /**
     * Payloads are cast without checks, so a payload of an unexpected type throws
     * ClassCastException here. The org filters and lookups run before posting, and only the
     * adapter changes are posted to the main looper.
     */
    override fun onEventReceived(type: String, payload: Any?) {
        when (type) {
            "msg_sent_to_server" -> {
                val pair = payload as Pair<*, *>
                val message = pair.second as Message
                onMessageUpdated(message)
            }
            "isTyping" -> {
                val isTypingEvent = payload as IsTypingEvent

                // A null token means the event belongs to another org. An empty one can only come
                // from an empty orgId.
                val orgToken = resolveOrgToken(isTypingEvent) ?: return
                if (orgToken.isEmpty()) return

                // we don't care if current user is typing
                if (TT.getInstance().accountManager.userId == isTypingEvent.sender) return

                // get a participant. priority: proxy(if available) then sender
                val participantId =
                    if (isTypingEvent.proxy.isEmpty()) isTypingEvent.sender else isTypingEvent.proxy
                // The participant is resolved before posting, so the posted block does no lookup.
                // When no participant is found, the event is dropped.
                val participant =
                    TT.getInstance().userManager.getParticipantSync(participantId, orgToken) ?: return
                mainHandler.post {
                    applyTypingEvent(isTypingEvent, participant)
                }
            }
            "clearUsersTyping" -> {
                mainHandler.post {
                    clearAllTyping()
                }
            }
            "TT.messageStatusUpdated" -> {
                val message = payload as Message
                onMessageUpdated(message)
            }
            "userupdated" -> {
                val user = payload as User
                if(user.orgId != orgId) return

                val rosterEntry = rosterManager.getRosterEntryForInbox(user.id, user.orgId)
                if(rosterEntry != null) {
                    updateAndNotifyRoster(rosterEntry)
                }
            }
            "role_updated" -> {
                val role = payload as Role
                mainHandler.post {
                    updateRoleInRoster(role)
                }
            }
            "role_change" -> {
                val event = payload as RoleChangedEvent
                if (event.role.orgId == orgId) {
                    // An object Runnable rather than a lambda, so that `this` is the runnable and
                    // it can add itself to deferredRosterUpdates. After the checks it only
                    // recomputes the inbox empty flag.
                    mainHandler.post(object : Runnable {
                        override fun run() {
                            // If this orgId isn't active anymore, then skip this
                            if (event.role.orgId != orgId) return

                            // If we're in between roster batch updates then postpone this one until the current
                            // batch is finished
                            if (isLoadingRosterLiveData.value == true) {
                                deferredRosterUpdates.add(this)
                                return
                            }
                            updateInboxEmpty()
                        }
                    })
                }
            }
        }
    }

    /**
     * Group conversations are keyed by the group token and one-to-one conversations by the
     * sender's id. Only the roster and patient network adapters show typing, so care teams and the
     * waiting room are not touched.
     */
    private fun applyTypingEvent(
        isTypingEvent: IsTypingEvent,
        sender: Participant
    ) {
        val tokenToUse = if (isTypingEvent.isGroup) isTypingEvent.groupToken else sender.id

        if (isTypingEvent.isTyping) {
            rosterAdapter.addIsTypingPerson(sender, tokenToUse)
            patientNetworkAdapter.addIsTypingPerson(sender, tokenToUse)
        } else {
            rosterAdapter.removeIsTypingPerson(sender, tokenToUse)
            patientNetworkAdapter.removeIsTypingPerson(sender, tokenToUse)
        }
    }

    /**
     * The org is checked again on the main thread, because orgId may have changed after the event
     * was posted.
     */
    private fun updateRoleInRoster(role: Role) {
        if (role.orgId != orgId) return

        rosterAdapter.updateRole(role)
    }

    private fun clearAllTyping() {
        rosterAdapter.removeAllUsersTyping()
        patientNetworkAdapter.removeAllUsersTyping()
    }

    /**
     * An event without an org token is taken to belong to the current org. Examples: token "" with
     * orgId "X" gives "X", token "X" with orgId "X" gives "X", and token "Y" with orgId "X" gives
     * null.
     */
    private fun resolveOrgToken(isTypingEvent: IsTypingEvent): String? {
        val orgToken = when {
            isTypingEvent.orgToken.isNullOrEmpty() -> orgId
            isTypingEvent.orgToken == orgId -> orgId
            else -> null
        }
        return orgToken
    }

    /**
     * Replays typing state already held by the SDK after a load; it is called after
     * clearRosterEntries and before entries are added. It uses the local participant lookup, and
     * only events with isTyping true are applied.
     */
    private fun addTypingUsersToAdapters() {
        for (entry in TT.getInstance().userManager.getUsersTyping().entries) {
            val isTypingEvent = entry.value
            val orgToken = resolveOrgToken(isTypingEvent)
            if (orgToken.isNullOrEmpty()) continue

            val senderId = entry.key

            // we don't care if current user is typing
            if (TT.getInstance().accountManager.userId == senderId) continue

            val user = TT.getInstance().userManager.getParticipantLocally(senderId, orgToken) ?: continue
            val tokenToUse = if (isTypingEvent.isGroup) isTypingEvent.groupToken else user.id

            if (isTypingEvent.isTyping) {
                rosterAdapter.addIsTypingPerson(user, tokenToUse)
                patientNetworkAdapter.addIsTypingPerson(user, tokenToUse)
            }
        }
    }

    /**
     * Routing order: care team, patient, waiting room, role group, intra team, then the main
     * roster; the first match wins. Role groups only update onDutyRolesLiveData and are not added
     * to an adapter list.
     */
    private fun handleRosterCreated(rosterEntry: RosterEntry) {
        if (rosterEntry.orgId != orgId) return
        if (ClinicalAlertsSubViewModel.isClinicalAlertRosterEntry(rosterEntry)) return

        // An object Runnable, so `this` can be queued in deferredRosterUpdates and run again after
        // the load.
        mainHandler.post(object : Runnable {
            override fun run() {
                // If this orgId isn't active anymore, then skip this
                if (rosterEntry.orgId != orgId) return

                // If we're in between roster batch updates then postpone this one until the current
                // batch is finished
                if (isLoadingRosterLiveData.value == true) {
                    deferredRosterUpdates.add(this)
                    return
                }

                if (careTeamsAdapter.isCareTeamEntry(rosterEntry)) {
                    careTeamsAdapter.addRosterEntryAtTop(rosterEntry)
                    updateCareTeamsEmpty()
                } else if (patientNetworkAdapter.isPatientRosterEntry(rosterEntry)) {
                    patientNetworkAdapter.addRosterEntryAtTop(rosterEntry)
                    updatePatientsEmpty()
                } else if (waitingRoomAdapter.isWaitingRoomEntry(rosterEntry)) {
                    waitingRoomAdapter.addRosterEntries(listOf(rosterEntry))
                    updateWaitingRoomEmpty()
                } else if (rosterEntry.isRoleOwnershipGroup) {
                    // Skipped when the map is null. Assigning the same map back triggers the
                    // observer, which pushes it into all three adapters.
                    onDutyRolesLiveData.value?.let {
                        val roleGroup = RoleAssignmentGroup(rosterEntry as Group)
                        it[roleGroup.roleId] = roleGroup
                        onDutyRolesLiveData.value = it
                    }
                } else if (TeamUtils.isIntraTeam(rosterEntry)) {
                    intraTeams.value?.let {
                        it[rosterEntry.id] = rosterEntry
                        intraTeams.value = it
                    }

                    rosterAdapter.addRosterEntryAtTop(rosterEntry)

                    updateInboxEmpty()
                } else {
                    rosterAdapter.addRosterEntryAtTop(rosterEntry)
                    updateInboxEmpty()
                }
            }
        })
    }

    /**
     * Clinical alert messages are left to the clinical alerts presenter. The first adapter that
     * owns the message's entry takes it: care teams, then patient network, then the main roster.
     */
    private fun onMessageUpdated(message: Message) {
        if (ClinicalAlertsSubViewModel.isClinicalAlertMessage(message)) return

        if (message.rosterOrganizationId == orgId) {
            mainHandler.post(object : Runnable {
                override fun run() {
                    // If this orgId isn't active anymore, then skip this
                    if (message.rosterOrganizationId != orgId) return

                    // If we're in between roster batch updates then postpone this one until the current
                    // batch is finished
                    if (isLoadingRosterLiveData.value == true) {
                        deferredRosterUpdates.add(this)
                        return
                    }
                    // These calls return true when the adapter holds the entry, and that stops the
                    // fall-through to the next adapter.
                    if (careTeamsAdapter.updateRosterEntryWithMessage(message)) return
                    if (patientNetworkAdapter.updateRosterEntryWithMessage(message)) return
                    rosterAdapter.updateRosterEntryWithMessage(message)
                }
            })
        }
    }

    /**
     * Unlike add and update, removal is tried against every list, because no classification is
     * done here. The main roster removal always runs, and the other adapters' Boolean results
     * decide whether their empty flag is recomputed.
     */
    private fun onRemoveRosterEntry(event: ConversationRemovedEvent) {
        val entry = event.rosterEntry

        if (entry.orgId != orgId) return
        mainHandler.post(object : Runnable {
            override fun run() {
                // If this orgId isn't active anymore, then skip this
                if (entry.orgId != orgId) return

                // If we're in between roster batch updates then postpone this one until the current
                // batch is finished
                if (isLoadingRosterLiveData.value == true) {
                    deferredRosterUpdates.add(this)
                    return
                }

                if(entry.isRoleOwnershipGroup) {
                    onDutyRolesLiveData.value?.let {
                        val roleGroup = RoleAssignmentGroup(entry as Group)
                        it.remove(roleGroup.roleId)
                        onDutyRolesLiveData.value = it
                    }
                }

                if(TeamUtils.isIntraTeam(entry)) {
                    intraTeams.value?.let {
                        it.remove(entry.id)
                        intraTeams.value = it
                    }
                }

                rosterAdapter.removeRosterEntry(entry)
                updateInboxEmpty()

                if(careTeamsAdapter.removeRosterEntry(entry)) {
                    updateCareTeamsEmpty()
                }

                if(patientNetworkAdapter.removeRosterEntry(entry)) {
                    updatePatientsEmpty()
                }

                if(waitingRoomAdapter.removeRosterEntry(entry)) {
                    updateWaitingRoomEmpty()
                }
            }
        })
    }

    /**
     * Runs in viewModelScope, which starts on the main thread, so adapter and LiveData writes here
     * happen on the main thread and only the SDK read moves to io.
     */
    private fun loadInboxEntries(targetOrgId: String) {
        viewModelScope.launch {
            // Change this to true here so we prevent handleRosterCreated from sending rosterAdapter.addRosterEntryAtTop
            isLoadingRosterLiveData.value = true

            rosterAdapter.clear()
            updateInboxEmpty()

            // While both maps are null, live add, update and remove handlers skip map changes
            // until the snapshot sets fresh maps.
            onDutyRolesLiveData.value = null
            intraTeams.value = null

            careTeamsAdapter.clear()
            updateCareTeamsEmpty()

            patientNetworkAdapter.clear()
            updatePatientsEmpty()

            waitingRoomAdapter.clear()
            updateWaitingRoomEmpty()

            // Drops updates queued for the previous org, so they never run against the new one.
            deferredRosterUpdates.clear()

            // On any exception the error is logged and reported, and an empty snapshot is used, so
            // the load still finishes and clears the loading flag.
            val snapshot = try {
                withContext(dispatcherProvider.io) {
                    val newEntries: List<RosterEntry> = rosterManager.getInboxEntries(targetOrgId)

                    val snapshot = RosterSnapshot()

                    // First match wins, so order matters. For example, a care team entry whose
                    // featureService is "escalation" lands in careTeamEntries. Intra teams go into
                    // both the map and the main list, and role groups only into the map.
                    newEntries.forEach { rosterEntry ->
                        if (ClinicalAlertsSubViewModel.isClinicalAlertRosterEntry(rosterEntry)) {
                            // Skip clinical alert entries
                        } else if (careTeamsAdapter.isCareTeamEntry(rosterEntry)) {
                            snapshot.careTeamEntries.add(rosterEntry)
                        } else if (rosterEntry.isRoleOwnershipGroup) {
                            val roleGroup = RoleAssignmentGroup(rosterEntry as Group)
                            snapshot.roleGroups[roleGroup.roleId] = roleGroup
                        } else if (rosterEntry.featureService == "escalation") {
                            snapshot.escalationEntries.add(rosterEntry)
                        } else if (rosterEntry.featureService == "patient_messaging") {
                            snapshot.patientEntries.add(rosterEntry)
                        } else if (rosterEntry.ttMetadata.has("TC:active_priority_message_ids")) {
                            snapshot.priorityEntries.add(rosterEntry)
                        } else if (rosterEntry.featureService == "vwr") {
                            snapshot.waitingRoomEntries.add(rosterEntry)
                        } else if (TeamUtils.isIntraTeam(rosterEntry)) {
                            snapshot.intraTeams[rosterEntry.id] = rosterEntry
                            snapshot.rosterEntries.add(rosterEntry)
                        } else {
                            snapshot.rosterEntries.add(rosterEntry)
                        }
                    }

                    // Sorting happens on io. Waiting room entries, role groups and intra teams are
                    // not sorted, so they keep the order from getInboxEntries.
                    snapshot.sortEntries()
                    snapshot
                }
            } catch (e: Exception) {
                Timber.e(e, "Error getting inbox entries")
                errorReporter.report(e)
                RosterSnapshot()
            }

            // A newer orgId may have been set while entries were read on io. Results for an org
            // that is no longer selected are thrown away, leaving the newer load's state
            // untouched. If no org is selected anymore, no newer load runs, so loading ends here.
            if (targetOrgId != orgId) {
                if (orgId == null) {
                    isLoadingRosterLiveData.value = false
                    deferredRosterUpdates.clear()
                    updateInboxEmpty()
                    updateCareTeamsEmpty()
                    updatePatientsEmpty()
                    updateWaitingRoomEmpty()
                }
                return@launch
            }

            // Setting the map fires the observer, which hands the role groups to the adapters
            // before the entries are added.
            onDutyRolesLiveData.value = snapshot.roleGroups
            intraTeams.value = snapshot.intraTeams

            // Typing users are added after this clear and before the entries, so indicators are
            // present when the rows appear.
            rosterAdapter.clearRosterEntries()
            addTypingUsersToAdapters()
            rosterAdapter.addRosterEntries(snapshot.rosterEntries)
            rosterAdapter.addEscalationEntries(snapshot.escalationEntries)
            rosterAdapter.addPriorityEntries(snapshot.priorityEntries)

            careTeamsAdapter.setPatientEntries(snapshot.careTeamEntries)
            patientNetworkAdapter.setPatientEntries(snapshot.patientEntries)
            waitingRoomAdapter.addRosterEntries(snapshot.waitingRoomEntries)

            // Must be false before the replay. Otherwise each deferred runnable would add itself
            // again to the list being iterated, which makes ArrayList iteration throw
            // ConcurrentModificationException.
            isLoadingRosterLiveData.value = false

            deferredRosterUpdates.forEach { it.run() }

            // The count is logged before clear, so it reflects the number of runnables replayed.
            Timber.v("Ran %d deferred roster updates", deferredRosterUpdates.size)
            deferredRosterUpdates.clear()

            // Recomputed now that loading is false, so empty states can finally show.
            updateInboxEmpty()
            updateCareTeamsEmpty()
            updatePatientsEmpty()
            updateWaitingRoomEmpty()
        }
    }

    /**
     * Built on the io dispatcher and only handed to the main thread once it is complete, so no
     * other thread touches its collections while they are filled.
     */
    private class RosterSnapshot {
        val careTeamEntries: MutableList<RosterEntry> = ArrayList()
        val roleGroups: MutableMap<String, RoleAssignmentGroup> = ArrayMap()
        val escalationEntries: MutableList<RosterEntry> = ArrayList()
        val patientEntries: MutableList<RosterEntry> = ArrayList()
        val priorityEntries: MutableList<RosterEntry> = ArrayList()
        val waitingRoomEntries: MutableList<RosterEntry> = ArrayList()
        val rosterEntries: MutableList<RosterEntry> = ArrayList()
        val intraTeams: MutableMap<String, RosterEntry> = ArrayMap()

        fun sortEntries() {
            val comparator = InboxAdapterUtils.rosterEntryComparator
            careTeamEntries.sortWith(comparator)
            escalationEntries.sortWith(comparator)
            patientEntries.sortWith(comparator)
            priorityEntries.sortWith(comparator)
            rosterEntries.sortWith(comparator)
        }
    }

    /**
     * Mirrors handleRosterCreated's routing and deferral, but updates existing rows instead of
     * inserting at the top. Role group updates replace the map entry for that roleId.
     */
    private fun updateAndNotifyRoster(rosterEntry: RosterEntry) {
        if (rosterEntry.orgId != orgId) return
        if (ClinicalAlertsSubViewModel.isClinicalAlertRosterEntry(rosterEntry)) return

        mainHandler.post(object : Runnable {
            override fun run() {
                // If this orgId isn't active anymore, then skip this
                if (rosterEntry.orgId != orgId) return

                // If we're in between roster batch updates then postpone this one until the current
                // batch is finished
                if (isLoadingRosterLiveData.value == true) {
                    deferredRosterUpdates.add(this)
                    return
                }

                if (careTeamsAdapter.isCareTeamEntry(rosterEntry)) {
                    careTeamsAdapter.updateRosterEntry(rosterEntry)
                    updateCareTeamsEmpty()
                } else
                if (patientNetworkAdapter.isPatientRosterEntry(rosterEntry)) {
                    patientNetworkAdapter.updateRosterEntry(rosterEntry)
                    updatePatientsEmpty()
                } else
                if (waitingRoomAdapter.isWaitingRoomEntry(rosterEntry)) {
                    waitingRoomAdapter.updateRosterEntry(rosterEntry)
                    updateWaitingRoomEmpty()
                } else
                if(rosterEntry.isRoleOwnershipGroup) {
                    onDutyRolesLiveData.value?.let {
                        val roleGroup = RoleAssignmentGroup(rosterEntry as Group)
                        it[roleGroup.roleId] = roleGroup
                        onDutyRolesLiveData.value = it
                    }
                } else if (TeamUtils.isIntraTeam(rosterEntry)) {
                    intraTeams.value?.let {
                        it[rosterEntry.id] = rosterEntry
                        intraTeams.value = it
                    }
                    rosterAdapter.updateRosterEntry(rosterEntry)
                    updateInboxEmpty()
                }
                else {
                    rosterAdapter.updateRosterEntry(rosterEntry)
                    updateInboxEmpty()
                }
            }
        })
    }

    /**
     * While loading the result is false whatever the count. When not loading, an itemCount of 0
     * gives true.
     */
    private fun updateInboxEmpty() {
        isInboxEmptyLiveData.value = isLoadingRosterLiveData.value != true && rosterAdapter.itemCount <= 0
    }

    private fun updateCareTeamsEmpty() {
        isCareTeamsEmptyLiveData.value =
            isLoadingRosterLiveData.value != true && careTeamsAdapter.itemCount <= 0
    }

    private fun updatePatientsEmpty() {
        isPatientsEmptyLiveData.value =
            isLoadingRosterLiveData.value != true && patientNetworkAdapter.itemCount <= 0
    }

    /**
     * Counts only waitingRoomAdapter and not the concat adapter, so the description row never
     * makes the waiting room look non-empty.
     */
    private fun updateWaitingRoomEmpty() {
        isWaitingRoomEmptyLiveData.value =
            isLoadingRosterLiveData.value != true && waitingRoomAdapter.itemCount == 0
    }

    /**
     * Handed to rosterAdapter so it can request message status events through the view model.
     */
    interface StatusEventsListener {
        fun fetchStatusEventsForMessage(messageId: String)
    }

    /**
     * The fetch runs on io. Failures are only logged, not sent to errorReporter, and the coroutine
     * is cancelled with viewModelScope.
     */
    fun fetchStatusEventsForMessage(messageId: String) {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    conversationManager.fetchStatusEventsForMessage(messageId)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error fetching status events for message")
            }
        }
    }

    /**
     * Used for both registering and removing listeners, so both use the same names. Each name has
     * a matching branch in onEventReceived.
     */
    private companion object {
        private val eventTypes = arrayOf(
            "userupdated",
            "TT.messageStatusUpdated",
            "msg_sent_to_server",
            "role_change",
            "isTyping",
            "clearUsersTyping",
            "role_updated"
        )
    }
}
