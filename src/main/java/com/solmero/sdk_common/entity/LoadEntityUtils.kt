/*
 * Builds cold flows that read an entity from local storage once, emit that snapshot, then keep
 * collecting the shared eventsManager.eventsFlow and re-emit when a matching event arrives. Each
 * builder follows the same order: filter the event stream, load the initial value, emit it, then
 * collect events until the collector cancels. The conversation and participant builders keep a map
 * keyed by id that events overwrite or prune. The message and roster-entry builders wrap results
 * in Result, so a missing entity arrives as a failure value rather than as a thrown exception.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.conversation.ConversationManager
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.StatusEvent
import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.pubsub.event.ContactUpdatedActivityEvent
import com.solmero.ttandroid.pubsub.event.ConversationAddedEvent
import com.solmero.ttandroid.pubsub.event.ConversationEvent
import com.solmero.ttandroid.pubsub.event.ConversationRemovedEvent
import com.solmero.ttandroid.pubsub.event.ConversationUpdatedEvent
import com.solmero.ttandroid.pubsub.event.MessageEvent
import com.solmero.ttandroid.pubsub.event.MessageStatusEvent
import com.solmero.ttandroid.pubsub.event.ParticipantInfoUpdatedEvent
import com.solmero.ttandroid.pubsub.event.ParticipantRelatedEvent
import com.solmero.ttandroid.roster.RosterManager
import com.solmero.ttandroid.user.UserManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow

object LoadEntityUtils {

    /**
     * The function is inline with a reified T so that the `is T` checks below work at runtime. The
     * lambdas are crossinline because they are called inside the flow builder's lambda, not
     * directly in this body.
     */
    inline fun <reified T : RosterEntry> getConversationsFlow(
        eventsManager: EventsManager,
        crossinline load: () -> Collection<T>,
        crossinline isRelevantConversation: (T) -> Boolean,
    ): Flow<Collection<T>> = flow {
        // Every change publishes a fresh copy of the map instead of mutating the emitted one
        var conversations: Map<String, T> = load().associateBy { it.id }

        // The loaded snapshot is emitted before any event is collected, so collectors always get
        // at least one value, possibly an empty collection.
        emit(conversations.values)
        eventsManager.eventsFlow.filterIsInstance<ConversationEvent>().collect { event ->
            when (event) {
                is ConversationAddedEvent, is ConversationUpdatedEvent -> {
                    val conversation = event.rosterEntry
                    // Entries of another type, or entries rejected by isRelevantConversation, are
                    // ignored. Adding an id that is already present replaces that entry, so
                    // duplicates collapse. For example, with {a, b}, an update for b replaces b
                    // and emits two values again.
                    if (conversation is T && isRelevantConversation(conversation)) {
                        val newConversations = conversations.toMutableMap()
                        newConversations[conversation.id] = conversation
                        conversations = newConversations
                        emit(newConversations.values)
                    }
                }
                is ConversationRemovedEvent -> {
                    val conversation = event.rosterEntry
                    // The relevance check also applies to the removed entry. Only a removal that
                    // actually drops a stored id emits, so removing an unknown id produces no
                    // emission.
                    if (conversation is T && isRelevantConversation(conversation)) {
                        val newConversations = conversations.toMutableMap()
                        if (newConversations.remove(conversation.id) != null) {
                            conversations = newConversations
                            emit(newConversations.values)
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits the local message as a success and then every MessageEvent for the same id. If there
     * is no local copy, it emits a single failure and completes without listening for events.
     */
    fun ConversationManager.getMessageFlow(messageId: String, eventsManager: EventsManager): Flow<Result<Message>> = flow {
        val events = eventsManager.eventsFlow.filter { it is MessageEvent }
        val message = Messaging.getLocalMessage(messageId, this@getMessageFlow)

        if (message != null) {
            emit(Result.success(message))

            events.collect { event ->
                val messageEvent = event as MessageEvent
                // Events for this id that carry no message object are skipped.
                if (messageEvent.messageId == messageId && messageEvent.message != null) {
                    emit(Result.success(messageEvent.message!!))
                }
            }
        } else {
            emit(Result.failure(Exception("Message $messageId not found")))
        }
    }

    fun ConversationManager.getMessageStatusesFlow(
        messageId: String,
        eventsManager: EventsManager,
    ): Flow<Map<String, StatusEvent>> = flow {
        val events = eventsManager.eventsFlow.filter { it is MessageStatusEvent }
        val message = Messaging.getLocalMessage(messageId, this@getMessageStatusesFlow)
        if (message != null) {
            // Status events are keyed by their own id, starting from the message's statusEvents or
            // from an empty map. Each emission is a separate copy of the current map.
            val statusesMap = message.statusEvents?.associateBy { statusEvent -> statusEvent.id }?.toMutableMap() ?: mutableMapOf()
            emit(statusesMap.toMap())

            events.collect { event ->
                val messageStatusEvent = event as MessageStatusEvent
                // Incoming statuses overwrite entries with the same id. For example, {s1} plus an
                // event with s1' and s2 becomes {s1', s2}. An event with null statusEvents still
                // re-emits the unchanged map.
                if (messageStatusEvent.messageId == messageId) {
                    messageStatusEvent.statusEvents?.forEach {
                        statusesMap[it.id] = it
                    }
                    emit(statusesMap.toMap())
                }
            }
        } else {
            // A missing message yields one empty map, and then the flow completes.
            emit(mapOf())
        }
    }

    fun UserManager.getParticipantFlow(
        participantId: String,
        orgId: String,
        eventsManager: EventsManager,
    ): Flow<Participant> = flow {
        // Only events for this participant uuid within the given org get through.
        val events = eventsManager.eventsFlow
            .filter { it is ParticipantRelatedEvent }
            .filter { (it as ParticipantRelatedEvent).participantUuid == participantId
                    && it.orgId == orgId
            }

        // If the user is not stored locally, the flow completes without emitting anything and
        // without listening for events.
        this@getParticipantFlow.getLocalUser(participantId)?.let {
            emit(it)
            events.collect { event ->
                val userEvent = event as ParticipantRelatedEvent
                // Other ParticipantRelatedEvent subtypes are dropped without emitting.
                when (userEvent) {
                    is ContactUpdatedActivityEvent -> emit(userEvent.participant)
                    is ParticipantInfoUpdatedEvent -> emit(userEvent.participant)
                }
            }
        }
    }

    fun UserManager.getParticipantsFlow(
        participantIds: Collection<String>,
        orgId: String,
        eventsManager: EventsManager,
    ): Flow<Collection<Participant>> = flow {
        val events = eventsManager.eventsFlow
            .filter { it is ParticipantRelatedEvent }
            .filter { participantIds.contains((it as ParticipantRelatedEvent).participantUuid)
                    && it.orgId == orgId
            }

        // Ids with no local user are left out, so the first emission can be smaller than
        // participantIds. A later event for such an id adds it to the map.
        val participants = participantIds
            .mapNotNull { this@getParticipantsFlow.getLocalUser(it) }
            .associateBy { it.uuid }
            .toMutableMap()

        emit(participants.values)

        events.collect { event ->
            val userEvent = event as ParticipantRelatedEvent
            when (userEvent) {
                is ContactUpdatedActivityEvent -> participants.put(userEvent.participant.uuid, userEvent.participant)
                is ParticipantInfoUpdatedEvent -> participants.put(userEvent.participant.uuid, userEvent.participant)
            }
            // Emits after every matching event, including subtypes that changed nothing. Each
            // emission is the values view of the same mutable map.
            emit(participants.values)
        }
    }

    fun RosterManager.getRosterEntryFlow(
        rosterId: String,
        orgId: String,
        eventsManager: EventsManager,
    ): Flow<Result<RosterEntry>> = flow {
        // Events are filtered only by org here; the rosterId match is checked inside the collect
        // block.
        val events = eventsManager.eventsFlow
            .filter { it is ConversationEvent }
            .filter { (it as ConversationEvent).orgId == orgId }

        val rosterEntry: RosterEntry? = this@getRosterEntryFlow.getRosterEntryById(rosterId)

        // Unlike getMessageFlow, a failure here does not end the flow. Events keep being
        // collected, so a later add or update with this id emits a success.
        if (rosterEntry != null) {
            emit(Result.success(rosterEntry))
        } else {
            emit(Result.failure(Exception("Roster entry $rosterId not found")))
        }

        events.collect { event ->
            val roserEntryEvent = event as ConversationEvent
            when (roserEntryEvent) {
                is ConversationAddedEvent, is ConversationUpdatedEvent -> {
                    val conversation = roserEntryEvent.rosterEntry
                    if (conversation != null && (conversation as RosterEntry).id == rosterId) {
                        emit(Result.success(conversation))
                    }
                }
                is ConversationRemovedEvent -> {
                    val conversation = roserEntryEvent.rosterEntry
                    // Removing this entry emits a failure, and a later add can turn the result
                    // back into a success.
                    if (conversation != null && (conversation as RosterEntry).id == rosterId) {
                        emit(Result.failure(Exception("Roster entry $rosterId not found")))
                    }
                }
            }
        }
    }
}
