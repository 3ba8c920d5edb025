/*
 * Keeps the live participant picture for one VoIP call as read-only StateFlows: each user's
 * ringing, connected or disconnected state, the loaded User and Role objects, role memberships,
 * connect times, the entity shown for the call, the other party's role and a patient id. sync
 * builds all of this from callInfo and the user manager, and addNewParticipant merges later
 * arrivals in as Ringing. onParticipantConnected and onParticipantDisconnected move users between
 * states. Two collectors started in init keep it current: one fills in a missing caller for
 * one-to-one calls, and the other applies conversation, user and role update events for the call's
 * org.
 */
package com.solmero.voip.twilio

import com.solmero.sdk_common.data.DeviceBooleanKey
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.metadata.GroupMetadataExtensions
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.pubsub.event.ConversationUpdatedEvent
import com.solmero.ttandroid.pubsub.event.RoleUpdatedEvent
import com.solmero.ttandroid.pubsub.event.UserUpdatedEvent
import com.solmero.voip.VoipCallInfo
import com.solmero.voip.states.DisconnectReason
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Both collectors started in init live in the given scope and run until that scope is cancelled.
 */
class CallParticipants(
    internal val callInfo: VoipCallInfo,
    internal val login: Login,
    scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Set from user patient metadata by sync and addNewParticipant; when several users carry
     * metadata, the last one processed wins.
     */
    private val patientIdFlow = MutableStateFlow<String?>(null)
    /**
     * Keys are the user ids taking part in the call; onParticipantDisconnected acts only on ids
     * already present here.
     */
    private val userStateFlow = MutableStateFlow<Map<String, CallParticipantState>>(emptyMap())
    /**
     * Update events only refresh ids already in this map and never add new ones.
     */
    private val usersFlow = MutableStateFlow<Map<String, User>>(emptyMap())
    internal val rolesFlow = MutableStateFlow<Map<String, Role>>(emptyMap())
    /**
     * Maps a user id to the role ids that user fills, starts from callInfo.roleIds and grows
     * through updateRoles.
     */
    private val roleIdsFlow =
        MutableStateFlow<Map<String, Set<String>>>(callInfo.roleIds ?: emptyMap())
    /**
     * Holds the group roster entry for group calls, otherwise the User of the other party.
     */
    internal val callEntityFlow = MutableStateFlow<BaseEntity?>(null)
    internal val otherRoleFlow = MutableStateFlow<Role?>(null)
    /**
     * Epoch milliseconds of each user's latest connect; entries are overwritten on reconnect and
     * never removed.
     */
    private val connectTimestampsFlow = MutableStateFlow<Map<String, Long>>(emptyMap())

    val userStates = userStateFlow.asStateFlow()

    val patientId = patientIdFlow.asStateFlow()

    val users = usersFlow.asStateFlow()

    val roles = rolesFlow.asStateFlow()

    val roleIds: StateFlow<Map<String, Set<String>>> = roleIdsFlow.asStateFlow()

    val callEntity: StateFlow<BaseEntity?> = callEntityFlow.asStateFlow()

    val otherRole: StateFlow<Role?> = otherRoleFlow.asStateFlow()

    val connectTimestamps: StateFlow<Map<String, Long>> = connectTimestampsFlow.asStateFlow()

    init {
        scope.launch(ioDispatcher) {
            userStates.collect {
                // Runs only when there is no group id and the caller id is not a state key. For
                // example, with callerId null and states {me: Connected, u2: Ringing}, the first
                // non-self key u2 becomes the caller.
                if (callInfo.groupId.isNullOrEmpty() && !it.containsKey(callInfo.callerId)) {
                    it.keys.firstOrNull { uid ->
                        uid != login.userId
                    }?.takeIf(String::isNotEmpty)?.also { foundCallerId ->
                        callInfo.callerId = foundCallerId
                        // Reads users at this moment, so the entity is null if that User has not
                        // been loaded yet.
                        callEntityFlow.value = users.value[foundCallerId]
                        otherRoleFlow.value =
                            rolesFlow.value[findOtherRoleId(roleIds.value, foundCallerId)]
                    }
                }
            }
        }
        // collectLatest cancels an unfinished handler when a new event arrives, though these
        // handlers do not suspend.
        scope.launch(ioDispatcher) {
            login.eventsManager.eventsFlow.collectLatest { event ->
                when (event) {
                    is ConversationUpdatedEvent -> {
                        // Only the roster entry whose id and org match this call's group replaces
                        // the entity.
                        event.rosterEntry.let { entry ->
                            if (callInfo.groupId == entry.id && callInfo.orgId == entry.orgId) {
                                callEntityFlow.value = entry
                            }
                        }
                    }
                    is UserUpdatedEvent -> {
                        event.user.let { user ->
                            if (user.orgId == callInfo.orgId) {
                                // Users from the same org that are not in the call are ignored by
                                // updateParticipant.
                                updateParticipant(user)
                                // The entity is swapped only while it is this same User, so a
                                // group entry is never replaced by a user.
                                callEntity.value?.let { oldUser ->
                                    if (oldUser is User && oldUser.id == user.id) {
                                        callEntityFlow.value = user
                                    }
                                }
                            }
                        }
                    }
                    is RoleUpdatedEvent -> {
                        event.role.let { role ->
                            if (role.orgId == callInfo.orgId) {
                                updateParticipant(role)
                                if (otherRole.value?.id == role.id) {
                                    otherRoleFlow.value = role
                                }
                            }
                        }
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }

    /**
     * Returns the first role id in the user's set that differs from the user id. It is null when
     * the map or entry is missing or the set holds only the user id.
     */
    private fun findOtherRoleId(roleIds: Map<String, Set<String>>?, userId: String): String? =
        roleIds?.get(userId)?.firstOrNull { it != userId }

    /**
     * Refreshes an existing entry with the newer object; ids not already tracked are left out.
     */
    private fun updateParticipant(participant: Participant) {
        when (participant) {
            is User -> {
                if (users.value.containsKey(participant.id)) {
                    usersFlow.update {
                        it.toMutableMap().apply {
                            this[participant.id] = participant
                        }
                    }
                }
            }
            is Role -> {
                if (roles.value.containsKey(participant.id)) {
                    rolesFlow.update {
                        it.toMutableMap().apply {
                            this[participant.id] = participant
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the given ids and merges them into users and roles. Returns true on success, or logs
     * and returns false if any step throws, which can leave earlier updates applied.
     */
    suspend fun addNewParticipant(userIds: Collection<String>, orgId: String): Boolean {
        return withContext(ioDispatcher) {
            try {
                val participants = withContext(ioDispatcher) {
                    login.userManager.getParticipantsSync(userIds, orgId)
                }
                usersFlow.update {
                    it.toMutableMap().apply {
                        putAll(participants.filterIsInstance<User>().map { user ->
                            user.id to user
                        })
                    }
                }
                rolesFlow.update {
                    it.toMutableMap().apply {
                        putAll(participants.filterIsInstance<Role>().map { role ->
                            role.id to role
                        })
                    }
                }
                // Only Users get a call state, and any existing state for those ids, including
                // Connected, becomes Ringing.
                userStateFlow.update {
                    it.toMutableMap().apply {
                        putAll(participants.filterIsInstance<User>().map { user ->
                            user.id to CallParticipantState.Ringing
                        })
                    }
                }
                participants.forEach { participant ->
                    when (participant) {
                        is User -> {
                            callEntity.value?.let { oldUser ->
                                if (oldUser is User && oldUser.id == participant.id) {
                                    callEntityFlow.value = participant
                                }
                            }
                            // A patient contact contributes its patientId; any other user with
                            // metadata contributes its own id.
                            participant.getUserPatientMetadata()?.let { patientMetadata ->
                                patientIdFlow.value = if (
                                    patientMetadata.isPatientContact
                                ) {
                                    patientMetadata.patientId
                                } else {
                                    participant.id
                                }
                            }
                        }
                        is Role -> {
                            if (otherRole.value?.id == participant.id) {
                                otherRoleFlow.value = participant
                            }
                        }
                    }
                }
                true
            } catch (e: Exception) {
                Timber.e(e, "Track, Error getting users")
                false
            }
        }
    }

    /**
     * Counts everyone not Disconnected, so Ringing users and the local user are included.
     */
    val connectedAndPendingUserCount: Int
        get() = connectedAndPendingUsers.count()

    val connectedAndPendingUsers: Set<String>
        get() = userStateFlow.value.filter { it.value !is CallParticipantState.Disconnected }.keys

    val disconnectedUsers: Set<String>
        get() = userStateFlow.value.filter { it.value is CallParticipantState.Disconnected }.keys

    /**
     * Returns null for ids that were never added.
     */
    fun getState(userId: String): CallParticipantState? = userStateFlow.value[userId]

    /**
     * Marks the user Connected and records the time, adding the id even if it was not tracked
     * before.
     */
    fun onParticipantConnected(
        userId: String,
    ) {
        userStateFlow.update {
            it.toMutableMap().apply {
                put(userId, CallParticipantState.Connected)
            }
        }
        connectTimestampsFlow.update {
            it.toMutableMap().apply {
                this[userId] = System.currentTimeMillis()
            }
        }
    }

    /**
     * Returns false without changing anything for ids not already in the state map.
     */
    fun onParticipantDisconnected(
        userId: String,
        disconnectReason: DisconnectReason,
    ): Boolean {
        return if (userStateFlow.value.containsKey(userId)) {
            userStateFlow.update {
                it.toMutableMap().apply {
                    put(userId, CallParticipantState.Disconnected(disconnectReason))
                }
            }
            // Applies only when groupId is null and more than two users are tracked. With {me, a,
            // b}, if a disconnects the entity becomes b. If nobody non-self remains connected, the
            // entity becomes null and the role stays unchanged.
            if (callInfo.groupId == null && userStates.value.size > 2) {
                val newCallerId: String? = userStates.value.filter {
                    it.key != login.userId && it.value !is CallParticipantState.Disconnected
                }.keys.firstOrNull()
                callEntityFlow.value = users.value[newCallerId]
                if (newCallerId != null) {
                    otherRoleFlow.value = rolesFlow.value[findOtherRoleId(roleIds.value, newCallerId)]
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * Replaces users, roles and states wholesale, so entries added earlier through
     * addNewParticipant, and their states, are dropped unless they reappear in callInfo.
     */
    suspend fun sync(
    ) {
        withContext(ioDispatcher) {
            if (!callInfo.groupId.isNullOrEmpty()) {
                val groupEntry = login.rosterManager.getGroupEntry(callInfo.groupId!!)
                callEntityFlow.value = groupEntry
                patientIdFlow.value = groupEntry?.let {
                    GroupMetadataExtensions.getGroupPatientInfo(it)?.patientId
                }
            }

            // Collects the local user, the recipients and every role id into one deduplicated set,
            // so roles are fetched in the same call as users.
            val uids = mutableSetOf<String>().apply {
                add(login.userId)
                addAll(callInfo.recipientIds)
                callInfo.roleIds?.forEach { (_, roleIdSet) ->
                    addAll(roleIdSet)
                }
            }

            val participants = login.userManager.getParticipantsSync(uids, callInfo.orgId)
            usersFlow.value = participants.filterIsInstance<User>().associateBy { it.id }
            rolesFlow.value = participants.filterIsInstance<Role>().associateBy { it.id }

            // States are built only from Users: the local user starts Connected and everyone else
            // starts Ringing, while Roles get no state.
            userStateFlow.value = users.value.values.associate {
                val state = if (it.id == login.userId) {
                    CallParticipantState.Connected
                } else {
                    CallParticipantState.Ringing
                }
                it.id to state
            }

            if (callInfo.groupId.isNullOrEmpty()) {
                // recipientIds must be non-empty when callerId is null, because first() throws on
                // an empty list.
                val callerId = callInfo.callerId ?: callInfo.recipientIds.first()
                this@CallParticipants.callEntityFlow.value = users.value[callerId]

                // Reads callInfo.roleIds rather than roleIdsFlow and skips empty role ids.
                findOtherRoleId(callInfo.roleIds, callerId)?.takeIf(String::isNotEmpty)?.let {
                    this@CallParticipants.otherRoleFlow.value = rolesFlow.value[it]
                }
            }

            participants.forEach { participant ->
                if (participant is User) {
                    participant.getUserPatientMetadata()?.let { patientMetadata ->
                        this@CallParticipants.patientIdFlow.value = if (
                            patientMetadata.isPatientContact
                        ) {
                            patientMetadata.patientId
                        } else {
                            participant.id
                        }
                    }
                }
            }

            // When no metadata yielded a patient id and the device flag is set, the caller, or
            // else the first recipient, is treated as the patient.
            if (patientId.value == null &&
                DeviceDataSaver.getInstance()
                    .get(DeviceBooleanKey.VOIP_FORCE_PATIENT_CALL)
            ) {
                this@CallParticipants.patientIdFlow.value = callInfo.callerId
                    ?: callInfo.recipientIds.first()
            }
        }
    }

    /**
     * Merges into the user's existing set rather than replacing it, so duplicates collapse. For
     * example, {u: {r1}} with [r1, r2] becomes {u: {r1, r2}}.
     */
    fun updateRoles(userId: String, roles: Collection<String>) {
        roleIdsFlow.update { map ->
            map.toMutableMap().apply {
                val roleSet =
                    this[userId]?.toMutableSet()?.apply { addAll(roles) }
                        ?: setOf(*roles.toTypedArray())
                put(userId, roleSet)
            }
        }
    }
}
