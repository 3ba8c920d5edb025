/*
 * Backs the conversation screen for one roster entry, named by the rosterId, orgId and rosterType
 * saved-state arguments. On creation it shows any saved entry, then resolves a fresh one off the
 * main thread. setRosterEntry clears the ConversationAdapter and loads the first page,
 * bindListener pages in older messages as rows near the top are bound, and rosterGeneration makes
 * loads for an earlier entry drop their results. Pub-sub events and the SDK conversation-event
 * flow keep the list and the entry current. hideSendingAreaState combines the entry and
 * multiSelect into one hide decision, and onCleared unregisters the listeners and releases the
 * managed media players.
 */
package com.solmero.conversation.viewmodel

import android.app.Application
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Pair
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.gms.maps.model.LatLng
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.conversation.adapter.ConversationAdapter
import com.solmero.conversation.attachment_preview.views.URLPreview
import com.solmero.conversation.fragment.ConversationMainFragment
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.sdk_common.exception.ExceptionUtil
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.entity.Conversable
import com.solmero.ttandroid.entity.Conversation
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.pubsub.event.ConversationEvent
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.ConversationUtils
import com.solmero.utils.livedata.OrganizationLiveData
import com.solmero.utils.recyclerview.ShowProgressAdapter
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.recyclerview.BindListener
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject
import kotlin.math.max

/**
 * The view model is itself a TTPubSub.Listener, so init registers it and onCleared removes it,
 * each time with the same LISTENERS array.
 */
@HiltViewModel
class ConversationViewModel @Inject constructor(
    private val app: Application, private val savedStateHandle: SavedStateHandle,
    internal val tt: TT,
    internal val dispatcherProvider: DispatcherProvider,
    private val errorReporter: ErrorReporter
) : AndroidViewModel(app), TTPubSub.Listener {

    /**
     * Set once a first or previous page returns fewer than PAGE_SIZE messages, meaning no older
     * messages remain; bindListener checks it to stop paging.
     */
    private var hasReachedEnd = false

    /**
     * Incremented each time setRosterEntry sets a different entry. Loads started for an earlier
     * value drop their result.
     */
    private var rosterGeneration = 0

    /**
     * The RosterEntry id of the roster in this view model.
     */
    val rosterId: String
    /**
     * Scopes OrganizationLiveData, isConversationForRoster and the userupdated event filter to
     * this org.
     */
    val orgId: String
    internal val rosterType: String
    /**
     * Current entry, possibly null; it is written on the main thread by setRosterEntry or by the
     * conversation-event collector, and it is one source of hideSendingAreaState.
     */
    val rosterEntry: MutableLiveData<RosterEntry>
    val organization: OrganizationLiveData
    /**
     * These LiveData wrap each value in SingleEvent, as one-off UI events rather than lasting
     * state.
     */
    val messageReadStatusLiveData: MutableLiveData<SingleEvent<String>>
    val successSnackBarLiveData: MutableLiveData<SingleEvent<String>>
    val errorSnackBarLiveData: MutableLiveData<SingleEvent<String>>
    val tigerPageMessageLiveData: MutableLiveData<SingleEvent<List<String>>>
    val profileScreenLiveData: MutableLiveData<SingleEvent<Companion.ProfileScreenInfo>>
    /**
     * False while the first page for a new entry loads and true once it is added; it stays false
     * if that load fails.
     */
    val isLoadedLiveData: MutableLiveData<Boolean>
    val messageAdded: MutableLiveData<SingleEvent<Message>>
    val navigateToPageLiveData: MutableLiveData<SingleEvent<Int>>
    /**
     * Holds NOT_IN_MULTI_SELECT_MODE or one of FORWARD, RECALL and DELETE; isMultiSelectable reads
     * the mode to decide which messages may be chosen.
     */
    val multiSelect: MutableLiveData<Int>
    /**
     * Receives TalkingToSelfAlert from shouldHideSendingArea when a role conversation turns out to
     * point back at the user.
     */
    val contextRunnableLiveData: MutableLiveData<SingleEvent<ContextRunnable>> =
        MutableLiveData<SingleEvent<ContextRunnable>>()
    /**
     * True when the message input should be hidden; it is recomputed in a coroutine whenever
     * rosterEntry or multiSelect changes.
     */
    val hideSendingAreaState: LiveData<Boolean>

    // Loads older messages when a row near the top of the list is bound.
    private val bindListener: BindListener =
        object : BindListener {
            override fun onBind(position: Int) {
                // Only positions at or below THRESHOLD_LOAD_MORE trigger a load, and only while no
                // load is showing progress and the end has not been reached.
                if (hasReachedEnd || progressAdapter.showProgress || position > ConversationMainFragment.THRESHOLD_LOAD_MORE) {
                    return
                }
                // The load runs in a coroutine rather than inside onBind, so the adapter changes
                // only after the current bind call returns.
                viewModelScope.launch(dispatcherProvider.main) {
                    // Binds queued in the same layout pass recheck, as an earlier one may have
                    // started a load.
                    if (!hasReachedEnd && !progressAdapter.showProgress) {
                        loadPreviousMessages()
                    }
                }
            }
        }
    val adapter: ConversationAdapter
    /**
     * progressAdapter is listed first in concatAdapter, so its progress row sits above the
     * messages, at the top where older pages are requested.
     */
    val progressAdapter: ShowProgressAdapter
    val concatAdapter: ConcatAdapter
    /**
     * Keyed by getUniqueMediaPlayerKey(messageId, layoutId), so one message shown in two layouts
     * keeps two players; onCleared releases every player and empties the map.
     */
    private val managedMediaPlayers = HashMap<String?, MediaPlayer>()
    /**
     * Link previews and address coordinates are cached for the view model's lifetime, so rebound
     * rows can reuse them.
     */
    private val urlDataCache: ArrayMap<String?, URLPreview.URLData?> = ArrayMap<String?, URLPreview.URLData?>()
    private val latLngCache: ArrayMap<String?, LatLng> = ArrayMap<String?, LatLng>()

    /**
     * Ids of the messages selected when multi-select mode was started.
     */
    var selectedMessageIds: List<String>? = null
    var userInitiatedLeaveDelete = false

    init {
        // All three ids are required arguments; if one is missing, the !! here throws a
        // NullPointerException while the view model is being created.
        rosterId = savedStateHandle.get<String?>("rosterId")!!
        orgId = savedStateHandle.get<String?>("orgId")!!
        rosterType = savedStateHandle.get<String?>("rosterType")!!
        rosterEntry = MutableLiveData<RosterEntry>()
        organization = OrganizationLiveData(orgId)
        messageReadStatusLiveData = MutableLiveData<SingleEvent<String>>()
        successSnackBarLiveData = MutableLiveData<SingleEvent<String>>()
        errorSnackBarLiveData = MutableLiveData<SingleEvent<String>>()
        tigerPageMessageLiveData = MutableLiveData<SingleEvent<List<String>>>()
        profileScreenLiveData = MutableLiveData<SingleEvent<Companion.ProfileScreenInfo>>()
        isLoadedLiveData = MutableLiveData<Boolean>()
        messageAdded = MutableLiveData<SingleEvent<Message>>()
        navigateToPageLiveData = MutableLiveData<SingleEvent<Int>>()
        // Starts outside multi-select mode, so isInMultiSelectMode is false at first.
        multiSelect = MutableLiveData<Int>(NOT_IN_MULTI_SELECT_MODE)

        // Both sources feed one MediatorLiveData, and a change in either recomputes the whole
        // decision from the current entry.
        val hideSendingLiveData = MediatorLiveData<Boolean>()
        hideSendingLiveData.addSource(
            rosterEntry,
            Observer { rosterEntry: RosterEntry? ->
                updateHideSendingAreaForRoster(
                    hideSendingLiveData,
                    rosterEntry
                )
            })
        hideSendingLiveData.addSource(
            multiSelect,
            Observer { multiSelect: Int? ->
                updateHideSendingAreaForMultiSelect(
                    hideSendingLiveData,
                    multiSelect
                )
            })
        this.hideSendingAreaState = hideSendingLiveData

        // bindListener is a property declared above, so it is already set when passed here; it
        // only reads progressAdapter later, at bind time.
        this.adapter = ConversationAdapter(this, this.bindListener)
        this.progressAdapter = ShowProgressAdapter()
        // With isolated view types turned off, both adapters share view-type ids, so those ids
        // must not clash between them.
        this.concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            listOf(this.progressAdapter, this.adapter)
        )

        // Registers for each event type in LISTENERS; onEventReceived has one branch per type.
        tt.ttPubSub.addListeners(this, *LISTENERS)
        viewModelScope.launch(dispatcherProvider.io) {
            tt.eventsManager
                .eventsFlow
                .filterIsInstance<ConversationEvent>()
                .filter { event -> isConversationForRoster(event.conversation) }
                // The collector sets the LiveData directly instead of calling setRosterEntry, so
                // the shown messages are not reloaded. It sets it on the main dispatcher because
                // LiveData values must be set on the main thread, while the flow is collected on
                // io.
                .collect(RosterUpdateCollector(this@ConversationViewModel))
        }

        // An entry passed in the saved state is shown at once and starts the first page load.
        // loadRosterEntry then resolves a fresh entry, which reloads messages only if it is not
        // equal to this one.
        val rosterEntry: RosterEntry? = savedStateHandle.get<RosterEntry>("rosterEntry")
        if (rosterEntry != null) {
            setRosterEntry(rosterEntry)
        }
        loadRosterEntry(this.rosterId, this.orgId)
    }

    /**
     * After this runs, getManagedMediaPlayer returns null for every key.
     */
    private fun releaseMediaPlayers() {
        for (mediaPlayer in managedMediaPlayers.values) {
            mediaPlayer.release()
        }
        managedMediaPlayers.clear()
    }

    /**
     * Failures are logged and reported to errorReporter, but nothing is shown to the user.
     */
    private fun fetchMessageStatuses(messages: List<Message>) {
        val rosterEntry: RosterEntry? = rosterEntry.value
        if (rosterEntry == null) {
            return
        }
        // Statuses are only fetched for private groups.
        if (rosterEntry !is Group || rosterEntry.isPublic) {
            return
        }
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                tt.conversationManager.fetchStatusEventsForMessages(messages)
            } catch (e: Throwable) {
                Timber.e(e, "Error fetching message statuses")
                errorReporter.report(e)
            }
        }
    }

    /**
     * Runs the blocking getRoleSync on the io dispatcher, so the suspending caller on main is not
     * blocked.
     */
    private suspend fun fetchRole(teamId: String, orgId: String): Role? {
        return withContext(dispatcherProvider.io) { tt.userManager.getRoleSync(teamId, orgId) }
    }

    /**
     * A coroutine is needed because shouldHideSendingArea suspends; each launch sets the value
     * when its own check finishes.
     */
    private fun updateHideSendingAreaForRoster(
        data: MediatorLiveData<Boolean>,
        rosterEntry: RosterEntry?
    ) {
        viewModelScope.launch {
            data.setValue(shouldHideSendingArea(rosterEntry))
        }
    }

    /**
     * Recomputes from the current roster entry; shouldHideSendingArea reads the mode itself
     * through isInMultiSelectMode.
     */
    private fun updateHideSendingAreaForMultiSelect(
        data: MediatorLiveData<Boolean>,
        multiSelect: Int?
    ) {
        viewModelScope.launch {
            data.setValue(shouldHideSendingArea(this@ConversationViewModel.rosterEntry.value))
        }
    }

    /**
     * The check applies only to one fixed org id. There, a non-empty CONTACTS_ORG_DISABLED setting
     * counts as disabled, and any exception while reading it gives false.
     */
    private fun isContactsOrgDisabled(): Boolean {
        try {
            if (this.orgId == "UpM28mnfW65vJkbqEATtKvxm") {
                val contactsOrgDisabled: String? =
                    tt.settingsManager
                        .get(UserSetting.CONTACTS_ORG_DISABLED) as String?
                return contactsOrgDisabled != null && !contactsOrgDisabled.isEmpty()
            }
        } catch (e: Exception) {
            Timber.e(e, "Couldn't get setting 'CONTACTS_ORGS_DISABLED'")
        }
        return false
    }

    /**
     * Check if the specified conversation is for the current roster.
     */
    internal fun isConversationForRoster(conversation: Conversation<Conversable>): Boolean {
        // Both the entity id and its org must match, so an entity with the same id in another org
        // is ignored.
        return conversation.getEntity().id == this.rosterId && conversation.getEntity().orgId == this.orgId
    }

    /**
     * Load and return a roster entry from the SDK by the id and org id. This method blocks.
     */
    internal fun findRosterEntry(id: String, orgId: String, entityType: String): RosterEntry? {
        // Only account, list and group entity types are resolved; any other type yields null.
        if (entityType == "solmero:entity:account") {
            return tt.userManager.getUserSync(id, orgId)
        } else if (entityType == "solmero:entity:list") {
            return tt.rosterManager.getDistList(id, orgId)
        } else if (entityType == "solmero:entity:group") {
            // The group lookup uses the id alone; orgId is not passed.
            return tt.rosterManager.getGroupEntry(id)
        }
        return null
    }

    /**
     * Load and set the roster entry initially when loading the view model.
     */
    private fun loadRosterEntry(id: String, orgId: String) {
        // If resolution returns null or throws, the current value is passed back. setRosterEntry
        // then finds it equal to lastLoaded, so it only refreshes the adapter's entry and does not
        // reload messages.
        viewModelScope.launch {
            try {
                val rosterEntry: RosterEntry? = withContext(dispatcherProvider.io) {
                    RosterEntryResolver(id, orgId)
                }
                setRosterEntry(if (rosterEntry != null) rosterEntry else this@ConversationViewModel.rosterEntry.value)
            } catch (e: Exception) {
                Timber.e(e, "Error loading roster entry")
                errorReporter.report(e)
                setRosterEntry(this@ConversationViewModel.rosterEntry.value)
            }
        }
    }

    /**
     * Whether the sending area should be hidden for the given roster entry.
     */
    private suspend fun shouldHideSendingArea(rosterEntry: RosterEntry?): Boolean {
        // With no entry yet, sending stays hidden.
        if (rosterEntry == null) return true
        val isGroup: Boolean = rosterEntry is Group
        // SMS opt-out applies only to groups that carry patient info.
        val smsOptedOut: Boolean =
            isGroup && (rosterEntry.groupPatientInfo != null && rosterEntry.groupPatientInfo!!.smsOptedOut)

        var talkingToSelf = false
        // This check applies when creator and target both pass RoleUtils.isMyParticipant. The
        // other side is whichever id is not the current user; for example, if the creator equals
        // accountManager.userId, the target's role is fetched.
        if (rosterEntry.isTypeRole) {
            val roleOrgId: String = rosterEntry.orgId
            var roleProperties = rosterEntry.roleRosterProps
            val creator = roleProperties.roleCreatedbyId
            val target = roleProperties.roleTargetId

            if (RoleUtils.isMyParticipant(creator, roleOrgId) && RoleUtils.isMyParticipant(
                    target,
                    roleOrgId
                )
            ) {
                val otherRole = if (creator == tt.accountManager.userId) {
                    target
                } else {
                    creator
                }

                val role: Role? = fetchRole(otherRole, roleOrgId)

                // Counts as talking to self when the other role cannot be loaded or is not a role
                // transition for the current organization.
                talkingToSelf =
                    role == null || !RoleUtils.isRoleTransition(role, organization.getValue())

                // The alert is posted only while the area is shown (value false); a null value,
                // before any result, does not trigger it.
                if (talkingToSelf && hideSendingAreaState.value == false) {
                    contextRunnableLiveData.setValue(SingleEvent<ContextRunnable>(TalkingToSelfAlert))
                }
            }
        }

        // Any one condition hides the area; for example, an SMS opt-out alone hides it even
        // outside multi-select mode.
        return isContactsOrgDisabled() || TTUtilsForEntity.isTigerPage(rosterEntry) || smsOptedOut || isInMultiSelectMode() || talkingToSelf
    }

    /**
     * Set the current roster entry for this view model. If it has changed and is not null,
     * then it will load the first messages.
     *
     * @param rosterEntry The RosterEntry instance to use as the roster entry, or null.
     */
    fun setRosterEntry(rosterEntry: RosterEntry?) {
        // The new value is published before the comparison, so observers are notified even when
        // the entry is unchanged.
        val lastLoaded: RosterEntry? = this.rosterEntry.value
        this.rosterEntry.setValue(rosterEntry)
        // An entry that is equal keeps the loaded messages; only the possibly newer instance is
        // handed to the adapter.
        if (lastLoaded == rosterEntry) {
            adapter.rosterEntry = rosterEntry
            return
        }
        // Clearing the adapter and bumping the generation before launching makes any first or
        // previous page still loading for the old entry drop its result.
        adapter.clear()
        val generation = ++rosterGeneration
        isLoadedLiveData.setValue(false)
        if (rosterEntry != null) {
            progressAdapter.showProgress = true
            // Requests at least one page, or ten more than the unread count. For example, with 50
            // unread messages and a smaller page size it asks for 60, so all unread messages load
            // with some earlier context.
            val count = max(ConversationMainFragment.PAGE_SIZE, rosterEntry.unreadCount + 10)
            viewModelScope.launch {
                try {
                    val messages: List<Message> = withContext(dispatcherProvider.io) {
                        loadMessagesCoroutine(rosterEntry, count)
                    }
                    // Drop the result if another roster entry was set while loading, so messages of
                    // an earlier roster never land in the adapter that was cleared for the new one.
                    if (rosterGeneration != generation) {
                        return@launch
                    }
                    // A short first page means the whole history is loaded, which stops
                    // bindListener from paging.
                    if (messages.size < ConversationMainFragment.PAGE_SIZE) {
                        hasReachedEnd = true
                    }
                    adapter.addAll(messages)
                    fetchMessageStatuses(messages)
                    isLoadedLiveData.setValue(true)
                } catch (e: Exception) {
                    Timber.e(e, "Error loading first messages")
                }
                // The spinner is turned off after both success and failure; a failed load is only
                // logged.
                progressAdapter.showProgress = false
            }
        }
        adapter.rosterEntry = rosterEntry
    }

    /**
     * put replaces any earlier coordinates stored for the same address.
     */
    fun addLatLngForAddress(address: String, latLng: LatLng) {
        latLngCache.put(address, latLng)
    }

    /**
     * Players stored here are released by onCleared through releaseMediaPlayers.
     */
    fun addManagedMediaPlayer(messageId: String, layoutId: Int, mediaPlayer: MediaPlayer) {
        managedMediaPlayers.put(
            ConversationUtils.getUniqueMediaPlayerKey(messageId, layoutId),
            mediaPlayer
        )
    }

    fun addURLData(url: String, urlData: URLPreview.URLData) {
        urlDataCache.put(url, urlData)
    }

    /**
     * Runs EscalateMessage on io; a failure is only logged, with no snackbar.
     */
    fun escalateExistingMessage(orgId: String, messageId: String) {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    EscalateMessage(orgId, messageId)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error escalating existing message")
            }
        }
    }

    fun getLatLngForAddress(address: String): LatLng? {
        return latLngCache.get(address)
    }

    fun getManagedMediaPlayer(messageId: String, layoutId: Int): MediaPlayer? {
        return managedMediaPlayers.get(
            ConversationUtils.getUniqueMediaPlayerKey(
                messageId,
                layoutId
            )
        )
    }

    fun getURLData(url: String): URLPreview.URLData? {
        return urlDataCache.get(url)
    }

    /**
     * These flags live in the saved state, so they survive process recreation; a missing key reads
     * as false because of the == true check.
     */
    fun getEnablePriorityMessage(): Boolean {
        return savedStateHandle.get<Boolean?>("enable_priority_message") == true
    }

    fun setEnablePriorityMessage(enablePriorityMessage: Boolean) {
        savedStateHandle.set<Boolean?>("enable_priority_message", enablePriorityMessage)
    }

    fun getForceUserUpdate(): Boolean {
        return savedStateHandle.get<Boolean?>("force_user_update") == true
    }

    fun setForceUserUpdate(forceUserUpdate: Boolean) {
        savedStateHandle.set<Boolean?>("force_user_update", forceUserUpdate)
    }

    /**
     * The Bundle is stored under the key "data"; this returns null when none was set.
     */
    fun getShareData(): Bundle? {
        return savedStateHandle.get<Bundle?>("data")
    }

    fun setShareData(shareData: Bundle?) {
        savedStateHandle.set<Bundle?>("data", shareData)
    }

    /**
     * A null value and NOT_IN_MULTI_SELECT_MODE both count as not in multi-select mode.
     */
    fun isInMultiSelectMode(): Boolean {
        val multiSelect: Int? = this.multiSelect.value
        return multiSelect != null && multiSelect != NOT_IN_MULTI_SELECT_MODE
    }

    /**
     * Rejects null messages, messages with isDor that are not group messages, and subtypes that
     * cannot be selected, then applies the mode. FORWARD allows any message, RECALL only your own
     * messages without an escalation execution, and DELETE only others' messages without one; for
     * example, in DELETE mode a message you sent is refused.
     */
    fun isMultiSelectable(message: Message?): Boolean {
        if (message == null) {
            return false
        }

        if (multiSelect.value == null) {
            return false
        }

        if (message.isDor && !message.isGroup) {
            return false
        }

        if (isSelectableSubType(message.getSubType())) {
            val multiSelectConstant: Int = multiSelect.value ?: return false

            if (multiSelectConstant == NOT_IN_MULTI_SELECT_MODE) {
                return false
            } else if (multiSelectConstant == FORWARD) {
                return true
            } else if (multiSelectConstant == RECALL) {
                return message.isMine && message.escalationExecution == null;
            } else if (multiSelectConstant == DELETE) {
                return !message.isMine && message.escalationExecution == null;
            }
        }
        return false;
    }

    /**
     * Loads the participants on io, then asks the adapter to refresh the rows on screen; if
     * loading fails, nothing is refreshed.
     */
    fun loadAdapterParticipants(participantIds: Collection<String>) {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    ParticipantsSyncLoader(
                        participantIds
                    )
                }
                adapter.notifyOnScreenViewsChanged()
            } catch (e: Exception) {
                Timber.e(e, "Error getting participants")
            }
        }
    }

    /**
     * Load the page of messages older than the top message currently in the adapter.
     */
    fun loadPreviousMessages() {
        // The top message anchors the page request, so an empty adapter loads nothing.
        val msg = this.adapter.topMessage
        if (msg == null) {
            return
        }
        val rosterEntry: RosterEntry? = this.rosterEntry.value
        if (rosterEntry == null) {
            return
        }

        // The generation is captured before loading; a later setRosterEntry bumps it and makes
        // this page stale.
        val generation = rosterGeneration
        progressAdapter.showProgress = true
        viewModelScope.launch {
            try {
                val messages: List<Message> = withContext(dispatcherProvider.io) {
                    // A null list from the loader becomes empty and null items are dropped. A null
                    // result therefore counts as zero messages, which marks the end.
                    MessagesByPageLoader(rosterEntry, msg).orEmpty().filterNotNull()
                }
                // Discard the page if another roster entry was set while it was loading.
                if (rosterGeneration != generation) {
                    return@launch
                }
                AnalyticsWrapper.trackLoadMore(messages.size)
                if (messages.size < ConversationMainFragment.PAGE_SIZE) {
                    hasReachedEnd = true
                }
                adapter.addAll(messages)
                fetchMessageStatuses(messages)
            } catch (e: Exception) {
                Timber.e(e, "Error loading messages")
            }
            progressAdapter.showProgress = false
        }
    }

    /**
     * A failure is shown to the user as an error snackbar with the exception's printable text.
     */
    fun markCallAsEnded(roomId: String, visitId: String, callId: String) {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    markCallEndedCoroutine(
                        roomId,
                        visitId,
                        callId
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Error marking call as ended")
                errorSnackBarLiveData.setValue(
                    SingleEvent<String>(
                        with(ExceptionUtil) { e.getPrintableString(app) }
                    )
                )
            }
        }
    }

    /**
     * Removes exactly the event types added in init, then frees all managed media players.
     */
    override fun onCleared() {
        tt.ttPubSub.removeListeners(this, *LISTENERS)
        releaseMediaPlayers()
    }

    /**
     * Each branch casts obj to the type its event carries, and adapter changes run in
     * viewModelScope, whose dispatcher is the main thread.
     */
    override fun onEventReceived(type: String, obj: Any?) {
        when (type) {
            "TT.messageAdded" -> {
                val messageAdded: Message = obj as Message
                if (!ConversationUtils.isMessageForRosterEntry(
                        rosterEntry.value,
                        messageAdded
                    )
                ) {
                    return
                }
                viewModelScope.launch {
                    adapter.addMessage(messageAdded)
                    this@ConversationViewModel.messageAdded.setValue(
                        SingleEvent<Message>(
                            messageAdded
                        )
                    )
                }
                return
            }

            "msg_sent_to_server" -> {
                // The pair's first value is an id that may already be listed in the adapter; the
                // second is the sent message.
                val messages = obj as Pair<String, Message>
                val firstId = messages.first
                val sentMessage = messages.second
                val rosterEntry = rosterEntry.value
                if (!ConversationUtils.isMessageForRosterEntry(rosterEntry, sentMessage)) {
                    return
                }
                viewModelScope.launch {
                    // If the sent message's own id is already listed, for example through
                    // TT.messageAdded, the entry under the first id is removed to avoid a
                    // duplicate. Otherwise that entry is replaced in place. Nothing happens when
                    // the first id is not listed.
                    if (adapter.containsMessage(firstId)) {
                        if (adapter.containsMessage(sentMessage.messageId)) {
                            adapter.removeMessage(firstId)
                        } else {
                            adapter.replaceMessage(firstId, sentMessage)
                        }
                    }
                }
            }

            "TT.messageUpdated", "TT.messageStatusUpdated" -> {
                val messageUpdate: Message = obj as Message
                if (!ConversationUtils.isMessageForRosterEntry(
                        rosterEntry.value,
                        messageUpdate
                    )
                ) {
                    return
                }
                viewModelScope.launch {
                    adapter.updateMessage(messageUpdate)
                }
                return
            }

            "messages_removed" -> {
                // Removal is not filtered by roster entry; the adapter receives the whole list.
                val messages = obj as List<Message>
                viewModelScope.launch {
                    adapter.removeAll(messages)
                }
                return
            }

            "userupdated" -> {
                val userUpdated: User = obj as User
                // Only users of this org refresh their rows.
                if (userUpdated.orgId != orgId) {
                    return
                }
                viewModelScope.launch {
                    adapter.onUserUpdated(userUpdated.id)
                }
            }
        }
    }

    /**
     * The ids are stored before the mode is set, so observers that react to multiSelect can
     * already read them.
     */
    fun startMultiSelect(multiSelectType: Int, selectedMessagesId: List<String>) {
        selectedMessageIds = selectedMessagesId
        multiSelect.value = multiSelectType
    }

    /**
     * The success and failure snackbars both show the current entry's display name, which is null
     * when there is no entry.
     */
    fun updateJoinTeamRequest(
        teamId: String, orgId: String, requestId: String, newStatus: String
    ) {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    updateJoinTeamCoroutine(
                        status = newStatus, orgId = orgId, groupId = teamId, requestId = requestId
                    )
                }
                val rosterEntry: RosterEntry? = rosterEntry.value
                successSnackBarLiveData.setValue(
                    SingleEvent<String>(
                        app.getString(
                            R.string.string_updated,
                            rosterEntry?.displayName
                        )
                    )
                )
            } catch (e: Exception) {
                Timber.e(e, "Error declining team request")
                val rosterEntry: RosterEntry? = rosterEntry.value
                errorSnackBarLiveData.setValue(
                    SingleEvent<String>(
                        app.getString(
                            R.string.failed_to_update_string,
                            rosterEntry?.displayName
                        )
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Values that multiSelect takes while in multi-select mode, read by isMultiSelectable.
         */
        const val FORWARD: Int = 0
        const val RECALL: Int = 1
        const val DELETE: Int = 2

        /**
         * This is a constant used as the value of the [multiSelect] LiveData data. If that
         * is `-1` then this view model is NOT in multi-select mode. If it is anything else, then
         * multi-select mode is active.
         */
        const val NOT_IN_MULTI_SELECT_MODE: Int = -1

        const val CONVERSATION_PAGE: Int = 0
        const val DETAILS_PAGE: Int = 1

        /**
         * Event types this view model subscribes to; onEventReceived has a branch for each one.
         */
        private val LISTENERS = arrayOf<String>(
            "TT.messageAdded",
            "msg_sent_to_server",
            "TT.messageUpdated",
            "TT.messageStatusUpdated",
            "messages_removed",
            "userupdated"
        )

        /**
         * Returns the same array instance, not a copy.
         */
        fun getLISTENERS(): Array<String> {
            return LISTENERS
        }

        /**
         * A null subtype counts as an ordinary message, while the system and notification subtypes
         * listed here cannot be selected.
         */
        fun isSelectableSubType(subtype: String?): Boolean {
            if (subtype == null) {
                return true
            }
            return when (subtype) {
                "empty_role_notification", "dnd_af_notification", "system", "sms_optout_notification", "user_away_notification", "role_away_notification", "sms_optin_notification" -> false
                else -> true
            }
        }

        /**
         * Payload type of profileScreenLiveData.
         */
        class ProfileScreenInfo(
            val entityId: String,
            val orgId: String,
            val entityType: String,
            val featureService: String?,
            val from: ProfileLaunched.From
        )
    }
}
