/*
 * Backs a profile screen that shows a user, role or team inside one RecyclerView, where every
 * section is its own adapter joined into a single ConcatAdapter. The entity id, org id and type
 * come from the saved state, and loading starts as soon as the view model is built. Whatever lands
 * in participant, whether from a load or a pub/sub update, goes through one observer that fills
 * the section adapters for that entity kind. One-shot UI actions leave as SingleEvent LiveData:
 * conversations to open, snackbars, dialogs that need a Context, and role opt results. Network and
 * repository work runs on the IO dispatcher, and LiveData is written back on the view model scope.
 */
package com.solmero.profile.viewmodels

import android.app.Application
import com.solmero.ttandroid.http.retrofit.HttpUtils
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.analytics.events.MessageSentEvent
import com.solmero.analytics.events.RolesSendAsLaunchedEvent
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions
import com.solmero.profile.adapters.ButtonAdapter
import com.solmero.profile.adapters.ProfileDescriptionAdapter
import com.solmero.profile.adapters.ProfileDndAdapter
import com.solmero.profile.adapters.ProfileInformationAdapter
import com.solmero.profile.adapters.ProfileMemberAdapter
import com.solmero.profile.adapters.ProfileMembersHeaderAdapter
import com.solmero.profile.adapters.ProfilePatientContactsAdapter
import com.solmero.profile.adapters.ProfileRoleDetailsAdapter
import com.solmero.profile.adapters.ProfileRoleSaveAdapter
import com.solmero.profile.adapters.ProfileRoleUpNextAdapter
import com.solmero.profile.adapters.ProfileStatusAdapter
import com.solmero.profile.adapters.ProfileTeamOptionsAdapter
import com.solmero.roles.RolesDataSaver
import com.solmero.roles.calendar.activities.CalendarActivity
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.calendar.Shift
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.message.team.TeamRequest
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.team.Team
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.livedata.OrganizationLiveData
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Registers itself as a pub/sub listener at construction and removes itself in onCleared, so
 * updates to the shown entity reach the screen while it is alive.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    internal val app: Application,
    savedStateHandle: SavedStateHandle,
    internal val dispatcherProvider: DispatcherProvider,
    internal val tt: TT,
    internal val errorReporter: ErrorReporter
) : AndroidViewModel(app), TTPubSub.Listener {

    /**
     * All three keys are read with !! in init, so a navigation that leaves any of them out throws
     * while the view model is being built.
     */
    val id: String
    val orgId: String
    val type: String
    /**
     * Holds orgId as a flow so updateRoleAdapters can combine it with the saved-role ids flow;
     * nothing here changes it after init.
     */
    private val orgIdFlow: MutableStateFlow<String>

    /**
     * Single source of the entity on screen; every write to it re-runs the observer in init, which
     * rebuilds the adapters.
     */
    val participant = MutableLiveData<Participant>()
    val organization: OrganizationLiveData
    /**
     * Set to true when the profile cannot be shown at all, or just before leaving for a direct
     * conversation with a user.
     */
    val closeProfileScreen = MutableLiveData(false)
    val showProgress = MutableLiveData(false)
    val openConversation = MutableLiveData<SingleEvent<RosterEntry>>()
    /**
     * Non-null while the user must pick one of the groups they already share with a patient;
     * cancelSharedGroups clears it.
     */
    val sharedGroupsWithUserLiveData = MutableLiveData<Pair<User, List<Group>>>()
    val roleShiftNowLiveData = MutableLiveData<Shift>()
    /**
     * Carries actions that need an Activity Context, such as dialogs or a deferred role
     * conversation, for the screen to run with its own context.
     */
    val contextRunnableLiveData = MutableLiveData<SingleEvent<ContextRunnable>>()
    /**
     * The Boolean is true for every error message sent here and false for every success message.
     */
    val snackBarLiveData = MutableLiveData<SingleEvent<Pair<String, Boolean>>>()
    /**
     * The Int is 0 after opting in and 1 after opting out or reassigning; the String is the
     * current user id. roleOptFailure carries the same code.
     */
    val roleOptSuccess = MutableLiveData<SingleEvent<Pair<Int, String>>>()
    val roleOptFailure = MutableLiveData<SingleEvent<Int>>()
    val showRequestToJoin = MutableLiveData(false)

    private val dndAdapter = ProfileDndAdapter()
    private val statusAdapter = ProfileStatusAdapter()
    private val informationAdapter = ProfileInformationAdapter()
    private val roleUpNextAdapter = ProfileRoleUpNextAdapter()
    private val roleDetailsAdapter = ProfileRoleDetailsAdapter()
    private val descriptionAdapter = ProfileDescriptionAdapter()
    /**
     * Save and unsave go straight to the public saveRole and unsaveRole, which also drive the
     * progress indicator.
     */
    internal val roleSaveAdapter = ProfileRoleSaveAdapter({ saveRole(it) }, { unsaveRole(it) })
    /**
     * A tap on a patient contact either calls it or messages it, using the same paths as the
     * screen's own call and message buttons.
     */
    private val patientContactsAdapter = ProfilePatientContactsAdapter(
        ::callParticipant,
        { sendMessage(it) }
    )
    /**
     * Uses the team's own id and orgId, not the screen's arguments, when saving or unsaving.
     */
    internal val teamOptionsAdapter = ProfileTeamOptionsAdapter({ saveTeam(it.id, it.orgId) }, { unsaveTeam(it.id, it.orgId) })
    private val membersHeaderAdapter = ProfileMembersHeaderAdapter()
    private val memberAdapter = ProfileMemberAdapter()
    private val buttonAdapter = ButtonAdapter { leaveTeamButtonPressed() }

    /**
     * Adapter order here is the order of the sections on screen, with DnD first and the leave
     * button last. Sections with nothing to show stay in the list and depend on their own show or
     * data fields.
     */
    val concatAdapter = ConcatAdapter(
        dndAdapter,
        statusAdapter,
        informationAdapter,
        roleUpNextAdapter,
        roleDetailsAdapter,
        descriptionAdapter,
        roleSaveAdapter,
        patientContactsAdapter,
        teamOptionsAdapter,
        membersHeaderAdapter,
        memberAdapter,
        buttonAdapter
    )

    /**
     * Holds the participant from the previous observer run. updateTeamAdapters compares it with
     * the new value to decide whether members must be reloaded.
     */
    private var currentParticipant: Participant? = null

    init {
        id = savedStateHandle["id"]!!
        orgId = savedStateHandle["orgId"]!!
        type = savedStateHandle["entityType"]!!
        // Seeded with the same org id that the organization LiveData and the loaders use.
        orgIdFlow = MutableStateFlow(orgId)

        organization = OrganizationLiveData(orgId)
        // Observed so that the organization value stays loaded
        organization.observeForever { }

        // observeForever is used because there is no lifecycle owner in a view model, so the
        // observer runs for every value set on participant.
        participant.observeForever {
            // The leave button gets text only for a team that lets members leave and that already
            // lists the signed-in user as a member. In every other case it gets an empty string.
            buttonAdapter.text = if (participant.value != null && participant.value is Team) {
                val team = participant.value as Team
                if (team.canMembersLeave &&
                        team.memberIds.contains(tt.accountManager.userId)
                ) {
                    app.getString(R.string.leave_team)
                } else {
                    ""
                }
            } else {
                ""
            }
            when (it) {
                is User -> updateUserAdapters(it)
                is Role -> updateRoleAdapters(it)
                is Team -> updateTeamAdapters(it)
            }
            // Updated only after the adapter updates, so updateTeamAdapters still sees the
            // previous value when it compares. Moving this line up would stop member reloads on
            // later team updates.
            currentParticipant = it
        }

        // Uses the same LISTENERS array that onCleared passes to removeListeners, so the names
        // registered and removed always match.
        tt.ttPubSub.addListeners(this, *LISTENERS)

        loadEntity()

        // For teams only, collects the saved-team ids flow for as long as viewModelScope lives and
        // drops each value. updateTeamAdapters reads the flow's current value directly instead.
        if (type == "solmero:entity:team") {
            viewModelScope.launch {
                tt.teamRepository.orgSavedTeamIdsFlow.collect()
            }
        }
    }

    /**
     * The cast assumes a team is loaded; the button gets non-empty text only when participant is a
     * Team.
     */
    private fun leaveTeamButtonPressed() {
        val root = (participant.value as Team)
        // The confirmation dialog is built in a ContextRunnable because the view model holds only
        // the Application, and an AlertDialog needs the screen's context. Leaving happens only on
        // Yes.
        contextRunnableLiveData.value = SingleEvent(object : ContextRunnable {
            override fun run(context: Context) {
                TTAlertsUtil.getBlankAlertDialogBuilder(context)
                    .setTitle(R.string.leave_team_question)
                    .setMessage(R.string.are_you_sure_you_want_to_leave_team)
                    .setPositiveButton(R.string.yes) { _, _ -> leaveTeam(root) }
                    .setNegativeButton(R.string.no) { _, _ -> }
                    .show()
            }
        })
    }

    /**
     * Shows no progress indicator. The save runs on IO, then a success snackbar, or on any
     * exception a logged, reported error snackbar.
     */
    private fun saveTeam(teamId: String, teamOrgId: String) {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    tt.teamRepository.saveTeam(teamId, teamOrgId)
                }
                snackBarLiveData.value = SingleEvent(Pair(app.getString(R.string.save_team_success), false))
            } catch (e: Exception) {
                Timber.e(e, "Error saving team")
                errorReporter.report(e)
                snackBarLiveData.value = SingleEvent(Pair(app.getString(R.string.save_team_error), true))
            }
        }
    }

    private fun unsaveTeam(teamId: String, teamOrgId: String) {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    tt.teamRepository.unsaveTeam(teamId, teamOrgId)
                }
                snackBarLiveData.value = SingleEvent(Pair(app.getString(R.string.unsave_team_success), false))
            } catch (e: Exception) {
                Timber.e(e, "Error unsaving team")
                errorReporter.report(e)
                snackBarLiveData.value = SingleEvent(Pair(app.getString(R.string.unsave_team_error), true))
            }
        }
    }

    /**
     * Shows progress around the fetch. A null result and a thrown exception both end in
     * showFetchError.
     */
    private fun loadAccount(id: String, orgId: String) {
        viewModelScope.launch {
            showProgress.value = true
            try {
                val account: Participant? = withContext(dispatcherProvider.io) {
                    loadParticipant(orgId, id)
                }
                if (account == null) {
                    showFetchError()
                }
            } catch (e: Exception) {
                Timber.e(e, "Error getting participant")
                errorReporter.report(e)
                showFetchError()
            }
            showProgress.value = false
        }
    }

    /**
     * Assigns the fetched team to participant on the main thread, which re-runs the observer.
     * leaveTeam and requestToJoinTeam also call this to refresh the screen.
     */
    private fun loadTeam(teamId: String, teamOrgId: String) {
        viewModelScope.launch {
            showProgress.value = true
            try {
                participant.value = withContext(dispatcherProvider.io) {
                    tt.teamRepository.getTeam(teamId, teamOrgId)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error getting participant")
                errorReporter.report(e)
                showFetchError()
            }
            showProgress.value = false
        }
    }

    /**
     * The possible conversation origin is tagged before the event is posted. finally hides
     * progress on success and on failure alike.
     */
    fun startRoleConversation(senderId: String, roleId: String, roleOrgId: String) {
        viewModelScope.launch {
            showProgress.value = true
            try {
                val roleGroup: Group = withContext(dispatcherProvider.io) {
                    // The signed-in user id is forced with !!, so a missing session throws inside
                    // the try and ends as the error snackbar.
                    tt.roleManager.startConversationWithRole(senderId, roleId, tt.accountManager.userId!!, roleOrgId)
                }
                MessageSentEvent.setConversationPossibleOrigin("Role Detail")
                openConversation.value = SingleEvent(roleGroup)
            } catch (e: Exception) {
                Timber.e(e, "Error starting role conversation")
                errorReporter.report(e)
                val errorMessage = app.getString(R.string.create_conversation_with_role_error)
                snackBarLiveData.value = SingleEvent(Pair(errorMessage, true))
            } finally {
                showProgress.value = false
            }
        }
    }

    /**
     * The screen closes only if nothing has been loaded yet. When a refresh fails after a profile
     * was shown, the user sees the toast and the current data stays.
     */
    private fun showFetchError() {
        val errorMessage = app.getString(R.string.error_fetching_profile)
        Toast.makeText(app, errorMessage, Toast.LENGTH_SHORT).show()
        if (participant.value == null) {
            closeProfileScreen.value = true
        }
    }

    /**
     * A type that is neither account nor team goes straight to showFetchError. At init participant
     * is still null, so the screen closes.
     */
    private fun loadEntity() {
        when (type) {
            "solmero:entity:account" -> loadAccount(id, orgId)
            "solmero:entity:team" -> loadTeam(id, orgId)
            else -> showFetchError()
        }
    }

    /**
     * The DnD section gets the user only while DnD is on. A forward name is kept only for a DnD
     * user with a non-empty receiver id, and it is filled in asynchronously by
     * loadAutoForwardName.
     */
    private fun updateUserAdapters(it: User) {
        dndAdapter.user = if (it.isDnd) it else null

        if (!it.isDnd) {
            dndAdapter.autoForwardDisplayName = null
        } else {
            val userId = it.dndAutoForwardReceiverId
            if (!userId.isNullOrEmpty()) {
                loadAutoForwardName(it.dndAutoForwardReceiverId, it.orgId)
            } else {
                dndAdapter.autoForwardDisplayName = null
            }
        }

        // Patient-messaging users get only the contacts section, and their list is set only when
        // the metadata and its contacts are both present. All other users get the status and
        // title/department sections.
        if (PatientUtils.isPatientMessaging(it)) {
            patientContactsAdapter.show = true
            val userPatientMetadata = it.userPatientMetadata
            if (userPatientMetadata != null && userPatientMetadata.patientContacts != null) {
                patientContactsAdapter.patientContacts = userPatientMetadata.patientContacts!!
            }
        } else {
            statusAdapter.show = !PatientUtils.isPatientMessaging(it)
            statusAdapter.status = it.status
            informationAdapter.show = true
            informationAdapter.titleAndDepartment = Pair(it.title, it.department)
        }
    }

    /**
     * The save/unsave team options are set only while the TEAMS_TAGGING flag is on. isSaved looks
     * up the team's org in a map of saved ids: for org "o1" holding {"t1"}, team t1 is saved, and
     * a missing org gives false.
     */
    private fun updateTeamAdapters(it: Team) {
        descriptionAdapter.show = true
        descriptionAdapter.description = it.description
        if (with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }.get(BooleanFeature.TEAMS_TAGGING)) {
            teamOptionsAdapter.team = it
            teamOptionsAdapter.isSaved = tt.teamRepository.orgSavedTeamIdsFlow.value[it.orgId]?.contains(it.id) == true
        }
        // Members load when this is the first value or a different participant, as judged by
        // equals. If the value is equal, they load again only when its memberIds list changed,
        // which is the usual path because pub/sub updates are applied only to an equal
        // participant.
        if (currentParticipant == null || currentParticipant!! != it) {
            loadMembers(it.memberIds, it.orgId)
        } else {
            val teamMembers = currentParticipant as Team
            if (teamMembers.memberIds != it.memberIds) {
                loadMembers(it.memberIds, it.orgId)
            }
        }
    }

    /**
     * The role-details section appears only for a role transition under the loaded organization.
     * Description and the save button are always set for a role.
     */
    private fun updateRoleAdapters(it: Role) {
        if (RoleUtils.isRoleTransition(it, organization.value)) {
            roleDetailsAdapter.show = true
            roleDetailsAdapter.isRoleTransitionExcludePrivateGroups = it.isRoleTransitionExcludePrivateGroups
        }
        descriptionAdapter.show = true
        descriptionAdapter.description = it.description
        roleSaveAdapter.role = it
        viewModelScope.launch {
            // Merges saved-role id changes with the org id flow into Unit and collects them for
            // the life of viewModelScope, so both flows stay collected.
            tt.roleManager.orgSavedRoleIdsFlow.combine(orgIdFlow) { _, _ -> Unit }.collect()
        }
    }

    /**
     * An unknown receiver sets the display name to null. Any later change to that receiver arrives
     * through the userupdated event.
     */
    private fun loadAutoForwardName(receiverId: String, orgId: String) {
        viewModelScope.launch {
            val entity: User? = withContext(dispatcherProvider.io) {
                tt.userManager.getUserSync(receiverId, orgId)
            }
            dndAdapter.autoForwardDisplayName = entity?.displayName
        }
    }

    /**
     * A user whose feature service is patient_messaging gets a conversation, not a call. Everyone
     * else gets a call intent built from their call options, and a null intent does nothing.
     */
    fun callParticipant(view: View, participant: Participant) {
        if (participant is User && participant.featureService == "patient_messaging") {
            viewModelScope.launch {
                startPatientConversation(participant)
            }
            return
        }
        val callOptions = TTCallUtils.getCallOptions(participant, view.context)
        val callIntent =
            TTIntentUtils.getCallIntent(view.context, participant, callOptions, "Profile")
        if (callIntent != null) {
            view.context.startActivity(callIntent)
        }
    }

    /**
     * A patient user goes to the shared-group or new-group path, and any other user opens a direct
     * conversation and closes the profile. For a role, only its first owner decides whether the
     * signed-in user counts as the owner; with no owners that is false.
     */
    private fun sendMessage(participant: Participant) {
        if (participant is User) {
            if (participant.featureService == "patient_messaging") {
                showProgress.value = true
                startPatientConversation(participant)
            } else {
                closeProfileScreen.value = true
                MessageSentEvent.setConversationPossibleOrigin("Profile")
                openConversation.value = SingleEvent(participant as RosterEntry)
                AnalyticsWrapper.trackProfileActionTaken("Message", participant)
            }
        } else if (participant is Role) {
            val owner = participant.owners.firstOrNull()
            val isUserTheOwner = owner?.id == tt.accountManager.userId
            sendMessageToRole(isUserTheOwner, participant.id, participant.orgId)
        }
    }

    /**
     * If the user already shares groups with the patient, the screen is asked to let them choose,
     * for example two groups makes one pair with both. With none, a patient group is created and
     * opened. Both fetches run on IO, and any failure shows the patient-conversation error.
     */
    private fun startPatientConversation(participant: User) {
        viewModelScope.launch {
            showProgress.value = true
            try {
                val sharedGroups = withContext(dispatcherProvider.io) {
                    getSharedGroups(participant)
                }
                if (sharedGroups.isNotEmpty()) {
                    sharedGroupsWithUserLiveData.value = Pair(participant, sharedGroups)
                } else {
                    val patientGroup = withContext(dispatcherProvider.io) {
                        createPatientGroup(participant)
                    }
                    openConversation.value = SingleEvent(patientGroup)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error starting patient conversation")
                errorReporter.report(e)
                val errorMessage = app.getString(R.string.create_conversation_with_patient_error)
                snackBarLiveData.value = SingleEvent(Pair(errorMessage, true))
            } finally {
                showProgress.value = false
            }
        }
    }

    /**
     * Setting null clears a pending group choice so observers stop offering it.
     */
    fun cancelSharedGroups() {
        sharedGroupsWithUserLiveData.value = null
    }

    /**
     * A user not opted into any role in that org starts the role conversation right away as
     * themselves. Otherwise the launch origin is tagged, and the conversation waits for the screen
     * to run the runnable.
     */
    private fun sendMessageToRole(isUserTheOwner: Boolean, roleId: String, roleOrgId: String) {
        if (isUserTheOwner) {
            contextRunnableLiveData.value = SingleEvent(object : ContextRunnable {
                override fun run(context: Context) {
                }
            })
            return
        }

        val optedIntoRoleIdsSet = tt.roleManager.getOptedIntoRoleIdsSet(roleOrgId)
        if (optedIntoRoleIdsSet.isEmpty()) {
            val currentUserId = tt.accountManager.userId!!
            startRoleConversation(currentUserId, roleId, roleOrgId)
        } else {
            RolesSendAsLaunchedEvent.setPossibleLaunchOrigin("Role Details")
            contextRunnableLiveData.value = SingleEvent(object : ContextRunnable {
                override fun run(context: Context) {
                    startRoleConversation(tt.accountManager.userId!!, roleId, roleOrgId)
                }
            })
        }
    }

    /**
     * Null ids are dropped before sorting on IO. The header count, the member list (cleared and
     * then refilled) and the request-to-join flag then change together. A failure is only logged
     * and reported, so the last shown members stay.
     */
    private fun loadMembers(memberEntryIds: Collection<String?>, orgId: String) {
        viewModelScope.launch {
            showProgress.value = true
            try {
                val roster: List<Participant> = withContext(dispatcherProvider.io) {
                    sortedMembers(memberEntryIds.filterNotNull(), orgId)
                }
                membersHeaderAdapter.membersSize = roster.size
                memberAdapter.clear()
                memberAdapter.addAll(roster)
                updateRequestToJoin(roster)
            } catch (e: Exception) {
                Timber.e(e, "Error getting members")
                errorReporter.report(e)
            }
            showProgress.value = false
        }
    }

    /**
     * Anything other than a team always hides request-to-join. For a team, TeamUtils decides from
     * the roster, the TEAMS_TAGGING flag and the current account.
     */
    private fun updateRequestToJoin(roster: Collection<Participant>) {
        val shouldShowRequestToJoin = if (participant.value is Team) {
            TeamUtils.canRequestToJoin(
                (participant.value as Team),
                roster,
                with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }.get(BooleanFeature.TEAMS_TAGGING),
                RoleUtils,
                tt.accountManager
            )
        } else {
            false
        }
        showRequestToJoin.value = shouldShowRequestToJoin
    }

    /**
     * A success shows a snackbar with the team name and then reloads the team. On a 400 the
     * server's error message is shown when present, else the generic leave error, and the team is
     * reloaded as well. Any other failure shows only the generic message.
     */
    private fun leaveTeam(team: Team) {
        viewModelScope.launch {
            showProgress.value = true
            try {
                withContext(dispatcherProvider.io) {
                    HttpUtils.executeOrThrow(tt.httpManager.teamService.leaveTeam(team.id, team.orgId))
                }

                snackBarLiveData.value = SingleEvent(
                    Pair(
                        app.getString(
                            R.string.left_string_successfully,
                            team.displayName
                        ), false
                    )
                )
                loadTeam(team.id, team.orgId)
            } catch (e: Exception) {
                Timber.e(e, "Error deleting team")
                errorReporter.report(e)
                val exceptionMessage = ((e as? TTNetworkException)?.takeIf { it.status == 400 })?.serverErrorMessage
                val errorMessage = exceptionMessage ?: app.getString(R.string.leave_team_error)
                snackBarLiveData.value = SingleEvent(Pair(errorMessage, true))
                if (e is TTNetworkException && e.status == 400) {
                    loadTeam(team.id, team.orgId)
                }
            } finally {
                showProgress.value = false
            }
        }
    }

    /**
     * A null value means no current shift, and observers clear what they show.
     */
    private fun setRoleShiftNow(shift: Shift?) {
        roleShiftNowLiveData.value = shift
    }

    /**
     * Nothing loads unless the role's organization has the calendar enabled. The current shift is
     * fetched for the window [now, now], while the next shift runs in a separate coroutine, so the
     * two finish in either order.
     */
    fun loadCalendarShifts(role: Role) {
        viewModelScope.launch {
            val organization = tt.organizationManager.organizations[role.orgId]
            if (organization?.isCalendarEnabled != true) {
                // Calendar is not enabled for the org so we should not be loading this.
                return@launch
            }
            val now = System.currentTimeMillis()
            loadNowShift(role, now, now)
            loadNextShift(role)
        }
    }

    /**
     * Progress is switched on at once, before the coroutine starts, and finally switches it off
     * after either the success or the error snackbar.
     */
    fun saveRole(role: Role) {
        showProgress.value = true
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    tt.roleManager.saveRole(role.id, role.orgId)
                }
                snackBarLiveData.value = SingleEvent(Pair(app.getString(R.string.save_role_success), false))
            } catch (e: Exception) {
                Timber.e(e, "Error saving role")
                errorReporter.report(e)
                snackBarLiveData.value = SingleEvent(Pair(app.getString(R.string.save_role_error), true))
            } finally {
                showProgress.value = false
            }
        }
    }

    /**
     * Mirrors saveRole but removes the saved role, with its own success and error strings.
     */
    fun unsaveRole(role: Role) {
        showProgress.value = true
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    tt.roleManager.removeSavedRole(role.id, role.orgId)
                }
                snackBarLiveData.value = SingleEvent(Pair(app.getString(R.string.unsave_role_success), false))
            } catch (e: Exception) {
                Timber.e(e, "Error unsaving role")
                errorReporter.report(e)
                snackBarLiveData.value = SingleEvent(Pair(app.getString(R.string.unsave_role_error), true))
            } finally {
                showProgress.value = false
            }
        }
    }

    /**
     * Uses the first shift in the result, or null for an empty list. An error also posts null, so
     * a stale current shift is not left on screen.
     */
    private fun loadNowShift(role: Role, timeAfter: Long, timeBefore: Long) {
        viewModelScope.launch {
            try {
                val shiftNow: List<Shift?> = withContext(dispatcherProvider.io) {
                    fetchSchedule(role, timeAfter, timeBefore)
                }
                setRoleShiftNow(if (shiftNow.isNotEmpty()) shiftNow[0] else null)
            } catch (e: Exception) {
                Timber.e(e, "TrackCalendar, Error getting now schedule")
                errorReporter.report(e)
                setRoleShiftNow(null)
            }
        }
    }

    /**
     * The up-next section is shown only after a successful fetch, holding the first shift or null.
     * An error leaves the section as it was.
     */
    private fun loadNextShift(role: Role) {
        viewModelScope.launch {
            try {
                val shifts: List<Shift?> = withContext(dispatcherProvider.io) {
                    fetchNextSchedule(role)
                }
                roleUpNextAdapter.show = true
                roleUpNextAdapter.shift = if (shifts.isNotEmpty()) shifts[0] else null
            } catch (e: Exception) {
                Timber.e(e, "TrackCalendar, Error getting next schedule")
                errorReporter.report(e)
            }
        }
    }

    override fun onCleared() {
        tt.ttPubSub.removeListeners(this, *LISTENERS)
    }

    /**
     * Only roles open the calendar, and the org id used is the screen argument rather than the
     * role's own.
     */
    fun onCalendarClick(view: View) {
        val participant = participant.value ?: return
        if (participant is Role) {
            val intent = Intent(view.context, CalendarActivity::class.java)
            intent.putExtra("org_id", orgId)
            intent.putExtra("calendar_type", 0)
            intent.putExtra("entity_id", participant.id)
            intent.putExtra("display_name", participant.displayName)
            view.context.startActivity(intent)
        }
    }

    /**
     * Does nothing until a participant has been loaded.
     */
    fun onCallClick(view: View) {
        participant.value?.let { callParticipant(view, it) }
    }

    fun onSendMessageClick() {
        participant.value?.let { sendMessage(it) }
    }

    /**
     * An update is applied only when the received object equals the current participant. The value
     * is assigned again inside viewModelScope, which runs on the main dispatcher, and the observer
     * then rebuilds the adapters.
     */
    override fun onEventReceived(type: String, obj: Any?) {
        when (type) {
            "userupdated" -> {
                obj as User
                if (participant.value == obj) {
                    viewModelScope.launch {
                        participant.value = obj
                    }
                } else {
                    // An unrelated user can still be the DnD auto-forward receiver. When both id
                    // and org match, only the shown forward name is refreshed.
                    val receiverId = (participant.value as? User)?.dndAutoForwardReceiverId
                    val receiverOrgId = (participant.value as? User)?.orgId
                    if (obj.id == receiverId && obj.orgId == receiverOrgId) {
                        viewModelScope.launch {
                            dndAdapter.autoForwardDisplayName = obj.displayName
                        }
                    }
                }
            }
            "role_updated" -> {
                obj as Role
                if (participant.value == obj) {
                    viewModelScope.launch {
                        participant.value = obj
                    }
                }
            }
            "TT.Team Updated" -> {
                obj as Team
                if (participant.value == obj) {
                    viewModelScope.launch {
                        participant.value = obj
                    }
                }
            }
            "TT.teamRequestUpdated" -> {
                // A team request for this screen's own id and org reloads the entity through the
                // same type switch used at startup.
                obj as TeamRequest
                if (id == obj.teamId && orgId == obj.orgId) {
                    viewModelScope.launch {
                        loadEntity()
                    }
                }
            }
        }
    }

    /**
     * The conversation always opens, but analytics are tracked only when the profile shows a user.
     */
    fun onOpenConversation(rosterEntry: RosterEntry) {
        openConversation.value = SingleEvent(rosterEntry)
        val user = (participant.value as? User) ?: return
        AnalyticsWrapper.trackProfileActionTaken("Launch Group", user)
    }

    /**
     * A success posts code 0 with the user id and a failure posts 0 to the failure event. A
     * missing user id throws before the try, so neither event is posted.
     */
    fun handleTryToOptIn(role: Role) {
        viewModelScope.launch {
            val currentUserId = tt.accountManager.userId!!
            try {
                withContext(dispatcherProvider.io) {
                    tt.roleManager.optIn(role.orgId, role.id, currentUserId)
                }
                roleOptSuccess.value = SingleEvent(Pair(0, currentUserId))
            } catch (e: Exception) {
                Timber.e(e, "Role opt-in failed")
                errorReporter.report(e)
                roleOptFailure.value = SingleEvent(0)
            }
        }
    }

    /**
     * Passing null as the last argument opts out with no replacement. If the role was the
     * remembered last-selected role, that choice is cleared so nothing later restores it.
     */
    fun handleTryToOptOut(role: Role) {
        viewModelScope.launch {
            val currentUserId = tt.accountManager.userId!!
            try {
                withContext(dispatcherProvider.io) {
                    tt.roleManager.optOut(role.orgId, role.id, currentUserId, null)
                }
                val lastSelectedRole: String = RolesDataSaver.INSTANCE.lastSelectedRole
                if (role.id == lastSelectedRole) {
                    RolesDataSaver.INSTANCE.putLastSelectedRole(null)
                }
                roleOptSuccess.value = SingleEvent(Pair(1, currentUserId))
            } catch (e: Exception) {
                Timber.e(e, "Role opt-out failed")
                errorReporter.report(e)
                roleOptFailure.value = SingleEvent(1)
            }
        }
    }

    /**
     * The same opt-out as handleTryToOptOut, but it names otherUserId as the replacement, and it
     * reports code 1 on success and on failure.
     */
    fun handleAssignSomeoneElse(role: Role, otherUserId: String) {
        viewModelScope.launch {
            val currentUserId = tt.accountManager.userId!!
            try {
                withContext(dispatcherProvider.io) {
                    tt.roleManager.optOut(role.orgId, role.id, currentUserId, otherUserId)
                }
                val lastSelectedRole: String = RolesDataSaver.INSTANCE.lastSelectedRole
                if (role.id == lastSelectedRole) {
                    RolesDataSaver.INSTANCE.putLastSelectedRole(null)
                }
                roleOptSuccess.value = SingleEvent(Pair(1, currentUserId))
            } catch (e: Exception) {
                Timber.e(e, "Role opt-out and assign someone else failed")
                errorReporter.report(e)
                roleOptFailure.value = SingleEvent(1)
            }
        }
    }

    /**
     * The team is reloaded after a successful request and also after a 400, so the screen matches
     * the server's current state. Every failure shows an error snackbar.
     */
    fun requestToJoinTeam(team: Team, requestedByUserId: String) {
        viewModelScope.launch {
            showProgress.value = true
            try {
                withContext(dispatcherProvider.io) {
                    joinTeamRequest(this@ProfileViewModel, team, requestedByUserId)
                }
                loadTeam(team.id, team.orgId)
            } catch (e: Exception) {
                Timber.e(e, "Error requesting to join team")
                errorReporter.report(e)
                snackBarLiveData.value = SingleEvent(Pair(app.getString(R.string.create_conversation_with_patient_error), true))
                if (e is TTNetworkException && e.status == 400) {
                    loadTeam(team.id, team.orgId)
                }
            } finally {
                showProgress.value = false
            }
        }
    }

    companion object {
        /**
         * These names must match the strings in onEventReceived; an event name left off this list
         * never arrives.
         */
        private val LISTENERS = arrayOf("role_updated", "userupdated", "TT.Team Updated", "TT.teamRequestUpdated")
    }
}
