/*
 * Handles selection, filtering and conversation start for a search screen, working only on state
 * the caller passes in: a map of selected entities keyed by content id, loading and error flows,
 * and a LiveData roster entry that receives the result. Row taps and filter toggles change the
 * selection and type-filter flows. onDone then uses shouldCreateGroup to choose between a direct
 * or role conversation, reusing an exactly matching group, or creating a new one. Failures are
 * logged and turned into one-shot error events built from string resources. Roster work inside
 * withContext runs on the io dispatcher, and its result is assigned back outside that block.
 */
package com.solmero.search.parity.utils

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.solmero.R
import com.solmero.autoforward.AutoForwardEntitiesUtil
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.search.parity.launchers.SearchSelection
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.autoforward.AutoForwardEntities
import com.solmero.ttandroid.autoforward.AutoForwardUtils
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.metadata.GroupExtensions
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.roles.RoleManager
import com.solmero.ttandroid.roster.RosterManager
import com.solmero.ttandroid.search.parity.model.CustomFieldsItem
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.search.parity.model.NetworkSearchTeam
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.ttandroid.team.Team
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import java.io.File
import kotlin.time.Duration.Companion.hours
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Holds no state of its own; every function receives the flows, LiveData and managers it reads or
 * writes, so the calling view model owns all state.
 */
internal object SearchViewModelUtils {

    /**
     * Builds the member set by copying the selection keys, so the selection map itself is never
     * changed. When sending as a role, it adds that role's id and passes excludeCreator as true.
     * Example: selections {a, b} plus role r give members {a, b, r} with exclusion on; without a
     * role, members are {a, b} and exclusion is off.
     */
    internal suspend fun createGroupAsRole(selections: MutableStateFlow<Map<String, SearchEntityWrapper>>,
                                  sendMessageAsRole: Role?,
                                  dispatcherProvider: DispatcherProvider,
                                  rosterManager: RosterManager,
                                  orgId: String,
                                  rosterEntry: MutableLiveData<RosterEntry>,
                                  groupName: String,
                                  error: MutableStateFlow<SingleEvent<out String>?>,
                                  app: Application,
                                  threadPic: File?,
                                  patientContextId: String?
            ) {
        val members = selections.value.keys.toMutableSet()
        var asRole = false;
        if (sendMessageAsRole != null) {
            members.add(sendMessageAsRole.id)
            asRole = true
        }
        createGroup(
                dispatcherProvider,
                rosterManager,
                members,
                orgId,
                groupName,
                threadPic,
                asRole,
                rosterEntry,
                error,
                app, patientContextId
        )
    }

    /**
     * Unlike createGroup, the manager call is not wrapped in withContext, so it runs on the
     * caller's dispatcher. Any exception is logged and becomes a role-specific error event, and
     * rosterEntry is left as it was.
     */
    internal suspend fun createRoleGroup(
            roleManager: RoleManager,
            app: Application,
            roleId: String,
            orgId: String,
            sendMessageAsId: String,
            rosterEntry: MutableLiveData<RosterEntry>,
            error: MutableStateFlow<SingleEvent<out String>?>
    ) {
        try {
            val createRoleGroup =
                    roleManager.startConversationWithRole(sendMessageAsId, roleId, sendMessageAsId, orgId)
            rosterEntry.value =  (createRoleGroup)
        } catch (e: Exception) {
            Timber.e(e, "Error creating role group")
            error.value = (SingleEvent(app.getString(R.string.create_conversation_with_role_error)))
        }
    }

    /**
     * Looks for a group shared with the first selected entity whose unique member ids equal the
     * selected ids plus the sender. The sender is the role id when sending as a role, otherwise
     * userId. Candidates must have an empty featureService and the same patient context id; a null
     * id matches only null. A non-empty groupName must also equal the group's displayName, while
     * an empty name matches any. The selection must be non-empty, because iterator().next() throws
     * on an empty map.
     */
    internal fun findExistingGroup(
            rosterManager: RosterManager,
            userId: String,
            selections: MutableStateFlow<Map<String, SearchEntityWrapper>>,
            sendMessageAsRole: Role?,
            groupName: String,
            patientContextId: String?
    ): RosterEntry? {
        // Reuse existing group, if it exists.
        val wrapper = selections.value.values.iterator().next()
        var foundRE: RosterEntry? = null
        val sharedGroups =
                rosterManager.getSharedGroupsWithUser(wrapper.content.id, wrapper.content.orgId)
        val cantilorSharedGroups =
                sharedGroups.filter { it.featureService.isEmpty() }.filter {
                    GroupExtensions.getPatientContextId(
                            it
                    ) == patientContextId
                }.sorted()
        // find matches based on ids
        val matchedRE: RosterEntry? =
                cantilorSharedGroups.find { roster ->
                    val memberIds: Set<String> =
                            TTUtilsForEntity.getUniqueMemberIdsSet(roster)
                    // The expected id set is rebuilt for every candidate. Example: selections {a,
                    // b} and user u match a group whose members are exactly {a, b, u}, but not one
                    // with {a, b, u, c}.
                    val contentIds: MutableSet<String> = selections.value.keys.toMutableSet()
                    contentIds.add(sendMessageAsRole?.id ?: userId)

                    memberIds == contentIds && (groupName.isEmpty() || groupName == roster.displayName)
                }

        if (matchedRE != null) {
            foundRE = matchedRE
        }

        return foundRE
    }

    /**
     * Weights an individual as 1 and a role as 2; every other type, including teams and patients,
     * weighs 0.
     */
    private fun getMemberWeight(searchEntityWrapper: SearchEntityWrapper): Int {
        return when (searchEntityWrapper.type) {
            Type.individual -> 1
            Type.role -> 2
            else -> 0
        }
    }

    /**
     * Runs the roster call on the io dispatcher and publishes the created entry to rosterEntry. An
     * empty groupName is passed as null, and a null name stays null. On failure it logs and posts
     * the generic retry message, and rosterEntry keeps its previous value.
     */
    suspend fun createGroup(
            dispatcherProvider: DispatcherProvider,
            rosterManager: RosterManager,
            selectedRecipients: Set<String>,
            orgId: String,
            groupName: String?,
            imageFile: File?,
            excludeCreator: Boolean,
            rosterEntry: MutableLiveData<RosterEntry>,
            error: MutableStateFlow<SingleEvent<out String>?>,
            app: Application,
            patientContextId: String?
    ) {
        try {
            rosterEntry.value = (
                withContext(dispatcherProvider.io) {
                    rosterManager.createGroup(
                        makeActive = false,
                        recipients = selectedRecipients,
                        orgId = orgId,
                        name = groupName?.ifEmpty { null },
                        initialPortrait = imageFile,
                        isThenActiveAfterInBgContext = false,
                        backdoorUserConfig = null,
                        isExcludeCreator = excludeCreator,
                        patientContextId = patientContextId
                    )
                }
            )
        } catch (e: Exception) {
            Timber.e(e, "Error creating group")
            error.value = (SingleEvent(app.getString(R.string.retry_group_creation_msg)))
        }
    }

    /**
     * Returns whether a search result should be shown. Individuals are hidden when the type filter
     * contains role but not individual. With isMyParticipantsAllowed that is the whole test.
     * Otherwise the current user is also hidden, and so are roles the user has opted into in
     * orgId. Example: filter {role} and an individual gives false either way; filter {role,
     * individual} and the user's own entry with the flag false also gives false.
     */
    fun filterSearchEntity(
            searchEntityWrapper: SearchEntityWrapper,
            typeFilterFlow: Set<Type>,
            login: Login,
            orgId: String,
            isMyParticipantsAllowed: Boolean
    ): Boolean {
        // Filter out Individuals when their 'preference' is not selected
        var isSearchedEntitiesAllowed =
                !((searchEntityWrapper.type == Type.individual) && shouldFilterIndividuals(
                        typeFilterFlow
                ))

        // isMyParticipantsAllowed = true send the filtered searched list as is
        if (isMyParticipantsAllowed) {
            return isSearchedEntitiesAllowed
        }

        // The infix and evaluates both sides, so the role lookup runs even when the individual
        // check has already excluded the entity.
        isSearchedEntitiesAllowed =
                when (searchEntityWrapper.type) {
                    // filter out self and Roles the user has opted into
                    Type.role -> shouldFilterMyParticipants(searchEntityWrapper, login, orgId)

                    // filter out self
                    else -> searchEntityWrapper.content.id != login.userId
                } and isSearchedEntitiesAllowed

        return isSearchedEntitiesAllowed
    }

    /**
     * Splits each field value on '|', trims the parts, keeps those that contain the query ignoring
     * case, and joins them with ", ". Fields with no match are dropped. Example: "Cardio |
     * ICU|Cardiac Surgery" with query "card" becomes "Cardio, Cardiac Surgery".
     */
    fun getCustomFieldsData(customFields: List<CustomFieldsItem>, searchQuery: String): List<CustomFieldsItem> {
        if (customFields.isEmpty()) return emptyList()

        return customFields.mapNotNull { item ->
            val filteredValues = item.fieldValue.split('|')
                .map { it.trim() }
                .filter { it.contains(searchQuery, ignoreCase = true) }

            if (filteredValues.isNotEmpty()) {
                CustomFieldsItem(
                    fieldValue = filteredValues.joinToString(", "),
                    fieldName = item.fieldName
                )
            } else null
        }
    }

    /**
     * Returns the display name of the user's auto-forward recipient. It returns null when the
     * organization or user is missing, or when hasSetAutoForward is false for the current
     * extend-options flag. With extended options it parses the user's DND auto-forward entities
     * and delegates name lookup. Otherwise it resolves the final recipient of afReceiver and casts
     * it to User. The non-null assertions rely on hasSetAutoForward having returned true for the
     * same flag.
     */
    suspend fun getDndAutoForwardName(
            user: NetworkSearchIndividual?,
            organization: Organization?,
            extendAutoForwardOptions: StateFlow<Boolean>,
            login: Login,
            dispatcherProvider: DispatcherProvider,
            app: Application
    ): String? {
        if (organization == null || user == null || !user.hasSetAutoForward(
                        extendAutoForwardOptions.value
                )
        ) {
            return null
        }

        return if (extendAutoForwardOptions.value) {
            val dndAutoForwardEntities = AutoForwardEntities.fromJsonArray(user.dndAutoForwardEntities!!)
            AutoForwardEntitiesUtil.getAutoForwardRecipientName(
                    afEntities = dndAutoForwardEntities,
                    login = login,
                    dispatcherProvider = dispatcherProvider,
                    app = app,
                    token = organization.token
            )
        } else {
            // Any failure in this branch is logged and yields null instead of propagating,
            // including a ClassCastException when the final recipient is not a User.
            runCatching {
                val afrEntry = AutoForwardUtils.getFinalAutoForwardRecipientForUser(
                        user.afReceiver!!,
                        organization.token,
                        login
                ) as User
                afrEntry.displayName
            }.onFailure {
                Timber.e(it, "Error loading Auto Forward receiver")
            }.getOrNull()
        }
    }

    /**
     * When a single team is being activated, the placeholder is the generated team name formatted
     * with that team's display name. Otherwise isNewUiEnabled picks between the topic prompt and
     * the group-name prompt.
     */
    fun getGroupNamePlaceholder(
            context: Context,
            selections: Map<String, SearchEntityWrapper>,
            patientContextId: String?,
            isNewUiEnabled: Boolean
    ): String {
        return if (isActivatingTeam(selections, patientContextId)) context.getString(
                R.string.generated_team_name, selections.values.first().content.displayName
        )
        else context.getString(
                if (isNewUiEnabled) R.string.enter_topic else R.string.enter_group_name
        )
    }

    /**
     * Sums getMemberWeight over the selections. Example: two users, one role and one team give 1 +
     * 1 + 2 + 0 = 4.
     */
    fun getTeamMemberCount(selections: Map<String, SearchEntityWrapper>): Int {
        return selections.values.sumOf { getMemberWeight(it) }
    }

    /**
     * Seeds the selection with participants already present, converting each to its search model
     * and keying it by id. A participant already selected is therefore overwritten, not
     * duplicated. Anything that is neither User nor Role is cast to Team, so every participant
     * passed in must be one of those three.
     */
    fun handleExistingMembers(
            alreadySelectedMembers: ArrayList<Participant>?,
            selections: MutableStateFlow<Map<String, SearchEntityWrapper>>
    ) {
        if (alreadySelectedMembers.isNullOrEmpty()) return

        alreadySelectedMembers.forEach { participant ->
            when (participant) {
                is User -> participant.toNetworkSearchIndividual()
                is Role -> participant.toNetworkSearchRole()
                else -> (participant as Team).toNetworkSearchTeam()
            }.also { selectedEntity ->
                selections.update {
                    val temp = it.toMutableMap()
                    temp[selectedEntity.id] = SearchEntityWrapper(
                            when (participant) {
                                is User -> Type.individual
                                is Role -> Type.role
                                else -> Type.team
                            }, selectedEntity
                    )
                    temp
                }
            }
        }
    }

    /**
     * Returns true only for exactly one selection whose content is a team, together with a null or
     * empty patient context. The same team with a patient context is not treated as activation.
     */
    fun isActivatingTeam(
            selections: Map<String, SearchEntityWrapper>, patientContextId: String?
    ): Boolean {
        // If there is only one selection and its a team, we are activating that team.
        return selections.size == 1 && selections.values.first().content is NetworkSearchTeam && (patientContextId == null || patientContextId.isEmpty())
    }

    /**
     * Counts raw selections, not weighted members. Above 99 it posts an error carrying the excess
     * and returns true; for example, 101 selections post 2. Exactly 99 passes with no side effect.
     */
    fun isOverMaxUsersAllowedInGroup(
            selections: MutableStateFlow<Map<String, SearchEntityWrapper>>,
            error: MutableStateFlow<SingleEvent<out String>?>,
            app: Application
    ): Boolean {
        val totalSelectedMembers = selections.value.size
        return if (totalSelectedMembers > 99) {
            error.value = SingleEvent(app.getString(
                    R.string.max_members_group_reached, totalSelectedMembers - 99
            ))
            true
        } else {
            false
        }
    }

    /**
     * Treats both patient accounts and distribution lists as patient types.
     */
    fun isPatient(type: Type) = type == Type.patient_account || type == Type.distribution_list

    /**
     * Launches in the given scope and joins the room for userId on the io dispatcher. It then
     * mutes the joined entry for 24 hours, passed as 1440 minutes, before publishing it to
     * rosterEntry. isLoading is cleared in finally, so it also resets on failure. Errors are only
     * logged and no error event is posted.
     */
    fun joinForum(
            groupId: String,
            orgId: String,
            viewModelScope: CoroutineScope,
            isLoading: MutableStateFlow<Boolean>,
            dispatcherProvider: DispatcherProvider,
            rosterEntry: MutableLiveData<RosterEntry>,
            userId: String,
            login: Login
    ) {
        viewModelScope.launch {
            try {
                isLoading.value = true
                rosterEntry.value = withContext(dispatcherProvider.io) {
                    login.rosterManager.joinRoom(
                            roomId = groupId,
                            orgId = orgId,
                            listOf(userId)
                    ).apply {
                        // apply returns the joined entry itself, so muting finishes before the
                        // entry becomes visible in rosterEntry.
                        login.muteProcessor.muteRosterEntry(this, 24.hours.toInt(DurationUnit.MINUTES))
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error joining forum")
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Runs the same join-and-mute sequence as joinForum, but suspends in the caller's coroutine
     * instead of launching. It publishes a SearchSelection built from the joined entry's id,
     * orgId, type and featureService, with the last argument false.
     */
    suspend fun joinForumSearchSelection(
            groupId: String,
            orgId: String,
            userId: String,
            isLoading: MutableStateFlow<Boolean>,
            ioDispatcher: CoroutineDispatcher,
            login: Login,
            searchSelection: MutableLiveData<SearchSelection>
    ) {
        try {
            isLoading.value = true
            val entry = withContext(ioDispatcher) {
                login.rosterManager.joinRoom(
                        roomId = groupId,
                        orgId = orgId,
                        listOf(userId)
                ).apply {
                    login.muteProcessor.muteRosterEntry(
                            this, 24.hours.toInt(
                            DurationUnit.MINUTES
                    )
                    )
                }
            }
            searchSelection.value = SearchSelection(
                    entry.id, entry.orgId, entry.type, entry.featureService, false
            )
        } catch (e: Exception) {
            Timber.e(e, "Error joining forum")
        } finally {
            isLoading.value = false
        }
    }

    /**
     * Guards against repeat work: it returns early while loading, once rosterEntry already holds a
     * value, or when the member limit is exceeded, which also posts that error. Without a group,
     * it starts a role conversation when sending as a role or when the single pick is a role, and
     * otherwise converts the individual to a User locally. With a group, an exact match from
     * findExistingGroup wins over creating a new one.
     */
    fun onDone(
            selections: MutableStateFlow<Map<String, SearchEntityWrapper>>,
            viewModelScope: CoroutineScope,
            dispatcherProvider: DispatcherProvider,
            rosterEntry: MutableLiveData<RosterEntry>,
            sendingAsRole: Role?,
            isLoading: MutableStateFlow<Boolean>,
            error: MutableStateFlow<SingleEvent<out String>?>,
            orgId: String,
            app: Application,
            groupName: String = "",
            imageFile: File? = null,
            patientContextId: String?,
            alwaysCreateGroup: Boolean,
            rosterManager: RosterManager,
            roleManager: RoleManager,
            userId: String
    ) {
        if (isLoading.value || rosterEntry.value != null || isOverMaxUsersAllowedInGroup(
                        selections, error, app
                )
        ) return

        val isCreateGroup = shouldCreateGroup(
                selections.value, patientContextId, alwaysCreateGroup
        )
        // isLoading is set before launching, so a second call made before the coroutine runs is
        // already rejected by the guard above.
        isLoading.value = (true)
        viewModelScope.launch {
            try {
                when {
                    isCreateGroup.not() -> {
                        // shouldCreateGroup returned false, so there is at most one selection. An
                        // empty map makes first() throw, and the catch below turns that into the
                        // retry error.
                        val wrapper = selections.value.values.first()
                        if ((sendingAsRole != null) || (wrapper.type == Type.role)) {
                            createRoleGroup(
                                    roleManager,
                                    app,
                                    wrapper.content.id,
                                    orgId,
                                    sendingAsRole?.id
                                            ?: userId,
                                    rosterEntry,
                                    error
                            )
                        } else {
                            // Casts the lone pick to NetworkSearchIndividual; any other content
                            // type fails the cast and ends in the catch below.
                            rosterEntry.value = ((wrapper.content as NetworkSearchIndividual).toUser(orgId))
                        }
                    }

                    else -> {
                        val existingGroup = withContext(dispatcherProvider.io) {

                            findExistingGroup(
                                    rosterManager,
                                    userId,
                                    selections,
                                    sendingAsRole,
                                    groupName,
                                    patientContextId
                            )
                        }

                        if (existingGroup != null) {
                            rosterEntry.value = (existingGroup)
                        } else {
                            createGroupAsRole(
                                    selections,
                                    sendingAsRole,
                                    dispatcherProvider,
                                    rosterManager,
                                    orgId,
                                    rosterEntry,
                                    groupName,
                                    error,
                                    app,
                                    imageFile,
                                    patientContextId
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // createRoleGroup and createGroup catch their own exceptions. This catch therefore
                // handles failures from findExistingGroup, the cast, or an empty selection.
                Timber.e(e, "Error in onDone")
                error.value = (SingleEvent(app.getString(R.string.retry_group_creation_msg)))
            } finally {
                isLoading.value = (false)
            }
        }
    }

    /**
     * Clears the search text first, then toggles the row: an id that is already selected is
     * removed, otherwise the wrapper is stored under its content id.
     */
    fun onSearchRowSelected(
            wrapper: SearchEntityWrapper,
            selections: MutableStateFlow<Map<String, SearchEntityWrapper>>,
            searchTextFlow: MutableStateFlow<String>
    ) {
        updateSearchText("", searchTextFlow)
        if (selections.value.containsKey(wrapper.content.id)) {
            removeSelection(wrapper.content.id, selections)
        } else {
            selections.update {
                val temp = it.toMutableMap()
                temp[wrapper.content.id] = wrapper
                temp
            }
        }
    }

    /**
     * Copies the map before removing, so the current state object is never changed in place. An id
     * that is not present leaves the contents unchanged.
     */
    fun removeSelection(id: String, selections: MutableStateFlow<Map<String, SearchEntityWrapper>>) {
        selections.update { it.toMutableMap().apply { remove(id) } }
    }

    /**
     * Returns true when alwaysCreateGroup is set, when there is more than one selection, when a
     * team is being activated, when the first pick is a patient, or when any patient context is
     * present. Example: one individual with a null context gives false; the same pick with context
     * "p1" gives true. An empty selection also gives false.
     */
    fun shouldCreateGroup(
            selections: Map<String, SearchEntityWrapper>, patientContextId: String?, alwaysCreateGroup: Boolean
    ): Boolean = when {
        alwaysCreateGroup -> true
        selections.size > 1 || isActivatingTeam(
                selections, patientContextId
        ) -> true

        selections.values.firstOrNull()?.content is NetworkSearchPatient -> true
        patientContextId.isNullOrEmpty().not() -> true
        else -> false
    }

    /**
     * Returns true only when roles are filtered in and individuals are not. Examples: {role} gives
     * true, {role, individual} gives false, and an empty set gives false.
     */
    fun shouldFilterIndividuals(filters: Set<Type>) =
            filters.contains(Type.role) && filters.contains(
                    Type.individual
            ).not()

    /**
     * Returns true when the entity may be shown. It returns false for the current user and for any
     * role the user has opted into in orgId.
     */
    fun shouldFilterMyParticipants(
            searchEntityWrapper: SearchEntityWrapper,
            login: Login,
            orgId: String
    ): Boolean {
        val isEntityAllowed =
                searchEntityWrapper.content.id != login.userId &&
                        login.roleManager.getOptedIntoRoleIdsSet(orgId).contains(
                                searchEntityWrapper.content.id
                        ).not()
        return isEntityAllowed
    }

    /**
     * Keeps typeFilterFlow and selectedFilters changing together. When every original type is
     * active, checking a type narrows the filter to that type alone, and unchecking removes it.
     * Otherwise the type is simply added or removed. Example: original {individual, role, team}
     * with all active; checking role gives {role}, and unchecking role then empties the set, which
     * falls back to all three types.
     */
    fun updateSearchFilters(
            type: Type,
            isChecked: Boolean,
            typeFilterFlow: MutableStateFlow<Set<Type>>,
            originalTypes: Set<Type>,
            selectedFilters: MutableSet<Type>
    ) {
        typeFilterFlow.update { currentFilters ->
            when {
                // The size comparison treats the current filters as a subset of originalTypes, so
                // equal sizes mean every type is active.
                currentFilters.size == originalTypes.size -> if (isChecked.not()) {
                    currentFilters.toMutableSet().apply { remove(type) }.also {
                        selectedFilters.apply { remove(type) }
                    }
                } else {
                    selectedFilters.add(type)
                    mutableSetOf(type)
                }

                else -> currentFilters.toMutableSet().run {
                    if (isChecked) {
                        add(type)
                        selectedFilters.add(type)
                    } else {
                        remove(type)
                        selectedFilters.remove(type)
                    }

                    // Fall back to all types when nothing is left selected
                    if (isEmpty()) {
                        originalTypes
                    } else {
                        this
                    }
                }
            }
        }
    }

    /**
     * Plain assignment; StateFlow ignores a value equal to the current one, so repeating the same
     * text notifies no collectors.
     */
    fun updateSearchText(searchText: String, searchTextFlow: MutableStateFlow<String>) {
        searchTextFlow.value = (searchText)
    }
}
