/*
 * Builds the state for a clinical alert details screen from its saved navigation arguments. It
 * loads a message and a roster group, and derives the alert metadata, the creation time and a
 * close signal from whichever of the two holds a value, preferring the message. The alert's
 * recipient ids drive a participant lookup sorted by display name. Statuses come from local
 * storage for group alerts, or from one server request when the message has no value. The org's
 * role ownership groups are loaded once and then patched from conversation events.
 */
package com.solmero.clinicalalert.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.network.common.NetworkExtensions.executeOrThrow
import com.solmero.network.model.response.message.GetMessageStatusResponse
import com.solmero.sdk_common.entity.LoadEntityUtils.getMessageFlow
import com.solmero.sdk_common.entity.LoadEntityUtils.getMessageStatusesFlow
import com.solmero.sdk_common.entity.LoadEntityUtils.getParticipantsFlow
import com.solmero.sdk_common.entity.LoadEntityUtils.getRosterEntryFlow
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.StatusEvent
import com.solmero.ttandroid.group.metadata.GroupExtensions.getCreatedTime
import com.solmero.ttandroid.group.metadata.GroupMetadataExtensions.getGroupAlertInfo
import com.solmero.ttandroid.group.metadata.GroupMetadataExtensions.getRoleAssignmentInfo
import com.solmero.ttandroid.pubsub.event.ConversationAddedEvent
import com.solmero.ttandroid.pubsub.event.ConversationEvent
import com.solmero.ttandroid.pubsub.event.ConversationRemovedEvent
import com.solmero.ttandroid.pubsub.event.ConversationUpdatedEvent
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.flows.FlowExtensions.WhileActive
import com.solmero.viewcomponents.CallbackProgressManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ClinicalAlertDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
    tt: TT
) : ViewModel() {

    /**
     * login_id, message_id and org_id must be present in saved state, and loginId must match an
     * entry in tt.logins; otherwise the !! throws during construction.
     */
    val loginId = savedStateHandle.get<String>("login_id")!!
    val login = tt.logins.value[loginId]!!

    val messageId = savedStateHandle.get<String>("message_id")!!
    val orgId = savedStateHandle.get<String>("org_id")!!
    /**
     * Optional. When it is absent, the roster lookup receives orEmpty() of it and loadStatuses
     * makes no server request.
     */
    private val conversationGroupId = savedStateHandle.get<String>("conversation_group_id")

    /**
     * Both state flows start as null, meaning not loaded yet. A loaded value is a Result, and its
     * getOrNull() is null when the lookup produced no value.
     */
    val messageState = getMessageFlow(login.conversationManager, messageId, login.eventsManager)
        .flowOn(dispatcherProvider.io)
        .stateIn(viewModelScope, SharingStarted.WhileActive(), null)
    val conversationGroupState = getRosterEntryFlow(login.rosterManager, conversationGroupId.orEmpty(), orgId, login.eventsManager)
        .flowOn(dispatcherProvider.io)
        .stateIn(viewModelScope, SharingStarted.WhileActive(), null)
    /**
     * The message's metadata wins. The group's alert info is read only when the message has no
     * value or no metadata, and only if the roster entry is a Group.
     */
    val clinicalAlertMetadata =
        combine(
            messageState,
            conversationGroupState
        )
        { messageResult,
          rosterEntryResult ->
            messageResult?.getOrNull()?.clinicalAlertMetadata
                ?: (rosterEntryResult?.getOrNull() as? Group)
                    ?.getGroupAlertInfo()
                    ?.getAlertMetadata()
        }
    /**
     * Uses the same precedence as the metadata and falls back to 0L when neither source gives a
     * time.
     */
    val createdTime =
        combine(
            messageState,
            conversationGroupState
        )
        { messageResult,
          rosterEntryResult ->
            messageResult?.getOrNull()
                ?.createdTime
                ?: (rosterEntryResult?.getOrNull() as? Group)
                    ?.getCreatedTime()
                ?: 0L
        }
    /**
     * Becomes true only after both lookups have finished and neither holds a value. While either
     * state is still null, it stays false.
     */
    val close =
        combine(
            messageState,
            conversationGroupState
        )
        { messageResult,
          rosterEntryResult -> messageResult != null
                && messageResult.getOrNull() == null
                && rosterEntryResult != null
                && rosterEntryResult.getOrNull() == null
        }

    // Role ownership groups of this org, kept in sync with conversation events
    val myRoleAssignmentGroups = flow {
        // The first snapshot is keyed by group id, so later events can replace or drop entries by
        // id.
        var groups: Map<String, Group> = login.roleManager
            .getRoleAssignmentGroupsByOrgId(orgId)
            .associateBy { it.id }

        emit(groups.values)

        login.eventsManager.eventsFlow
            .filterIsInstance<ConversationEvent>()
            .collect { event ->
                when (event) {
                    is ConversationAddedEvent,
                    is ConversationUpdatedEvent -> {
                        // Added or updated groups overwrite any entry with the same id, and the
                        // map is emitted again even if nothing changed.
                        event.rosterEntry
                            ?.let { it as? Group }
                            ?.takeIf { it.orgId == orgId }
                            ?.takeIf { it.isRoleOwnershipGroup }
                            ?.also { groups = groups + (it.id to it) }
                            ?.also { emit(groups.values) }
                    }

                    is ConversationRemovedEvent -> {
                        // A removal emits only when the id was being tracked, so removals of
                        // unknown groups cause no new emission.
                        event.rosterEntry
                            ?.let { it as? Group }
                            ?.takeIf { it.orgId == orgId }
                            ?.takeIf { it.isRoleOwnershipGroup }
                            ?.takeIf { groups.containsKey(it.id) }
                            ?.also { groups = groups - it.id }
                            ?.also { emit(groups.values) }
                    }
                }
            }
    }
        .mapLatest { groups -> groups.associateBy { it.getRoleAssignmentInfo()!!.roleId } }
        .flowOn(dispatcherProvider.io)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), mapOf())
    /**
     * True while CallbackProgressManager's in-progress set contains this messageId. Lazily keeps
     * collecting once the first subscriber arrives.
     */
    val inProgress = CallbackProgressManager.inProgress
        .mapLatest { it.contains(messageId) }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Each new metadata value cancels the previous participant flow and subscribes for the new
     * recipient ids. Null metadata gives an empty id list.
     */
    private val participants =
        clinicalAlertMetadata
            .transformLatest { clinicalAlertMetadata ->
                val receiverIds = clinicalAlertMetadata?.alertRecipientIds
                    .orEmpty()
                emitAll(getParticipantsFlow(login.userManager, receiverIds, orgId, login.eventsManager))
            }
    val sortedParticipants = participants
        .mapLatest { it.sortedBy(Participant::getDisplayName) }
        .flowOn(dispatcherProvider.io)
        .stateIn(viewModelScope, SharingStarted.WhileActive(), listOf())

    /**
     * transformLatest means a newer message result cancels the previous status source before the
     * next one is chosen.
     */
    val statuses = messageState.transformLatest { messageResult ->
        val message = messageResult?.getOrNull()

        emitAll(
            when {
                // The message has not loaded, or loaded without a value, so loadStatuses provides
                // a single snapshot.
                message == null -> flowOf(loadStatuses())
                message.clinicalAlertMetadata?.isGroupAlert == true -> {
                    // When the statuses are not yet synced, a background fetch is launched; the
                    // local statuses flow is returned at once without waiting for it.
                    if (!StatusEvent.isStatusesSyncedWithServer(message)) {
                        fetchStatusEvents(messageId)
                    }
                    getMessageStatusesFlow(login.conversationManager, messageId, login.eventsManager)
                }

                else -> flowOf(emptyMap())
            }
        )
    }
        .flowOn(dispatcherProvider.io)
        .stateIn(viewModelScope, SharingStarted.WhileActive(), mapOf())

    // Loads the statuses from the server when the message is not available locally
    private fun loadStatuses(): Map<String, StatusEvent> {
        val message = messageState.value
        val conversationGroupId = conversationGroupId

        return when {
            // Example: the message state is null, the group id is missing, or statuses already
            // holds entries, so the current statuses are returned unchanged. If instead the
            // message result has no value, a group id is given and statuses is empty, the server
            // is queried.
            message == null || conversationGroupId.isNullOrEmpty() || statuses.value.isNotEmpty() -> statuses.value

            else -> try {
                val getResponse = executeOrThrow(
                    login.httpManager.messagingService.getMessageStatus(messageId)
                )
                // A null body or a reply of a different type throws here and is handled by the
                // catch below.
                val response = getResponse.body()!!.reply as GetMessageStatusResponse

                // toSet drops exact duplicates, and associateBy keeps the last status for each
                // userId.
                response.statuses
                    .map { StatusEvent(it, messageId, conversationGroupId, orgId) }
                    .toSet()
                    .associateBy { it.userId }
            } catch (exception: Exception) {
                Timber.e(exception, "Error getting message statuses")
                // Any failure, whether from the network, the null check or the cast, yields an
                // empty status map.
                emptyMap()
            }
        }
    }

    private fun fetchStatusEvents(messageId: String) {
        // Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
        // Failures are only logged.
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                login.conversationManager.fetchStatusEventsForMessage(messageId)
            } catch (exception: Exception) {
                Timber.e(exception, "Error fetching statuses")
            }
        }
    }
}
