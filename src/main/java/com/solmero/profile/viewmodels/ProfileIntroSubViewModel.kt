/*
 * Backs the profile intro section for one participant in one organization, both IDs read from
 * saved state when the object is built. Read-only StateFlows are derived from the injected
 * participant flow and the login's managers, and all of them are shared in the injected scope. The
 * members flow feeds the status lookup. Action methods launch coroutines that call the role and
 * team stores or action helpers. They report through showMessage as text paired with an error
 * flag, some toggle showProgress around the work, and forceRefresh is bumped after leaving a team.
 */
package com.solmero.profile.viewmodels

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.solmero.R
import com.solmero.network.common.NetworkExtensions
import com.solmero.network.model.response.websocket.UserStatus
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.calendar.Shift
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.team.Team
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.flows.FlowExtensions.WhileActive
import com.solmero.utils.ui.flows.LoadState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * Sub ViewModel for profile intro section.
 *
 * Handles role/team management, shift data, team members, and status tracking.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ProfileIntroSubViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val login: Login,
    val participant: Flow<Participant?>,
    private val app: Application,
    private val forceRefresh: MutableStateFlow<Any?>,
    private val showProgress: MutableStateFlow<Boolean>,
    private val showMessage: MutableSharedFlow<Pair<String, Boolean>>,
    private val scope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * The non-null assertion throws during construction if saved state lacks "id"; the next line
     * does the same for "orgId".
     */
    internal val participantId: String = savedStateHandle.get<String>("id")!!
    internal val organizationId: String = savedStateHandle.get<String>("orgId")!!

    /**
     * Unlike the other flows this one starts eagerly, so it is collected from construction for the
     * life of scope and holds null until the first mapped value arrives.
     */
    val organization: StateFlow<Organization?> = OrganizationMapper
        .map(login.organizationManager.organizationsFlow, organizationId)
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * flatMapLatest cancels the inner lookup for the previous participant whenever a new one
     * arrives, so only the latest participant's name is published; the work upstream of stateIn
     * runs on the IO dispatcher.
     */
    val autoForwardDisplayName: StateFlow<String?> = participant
        .flatMapLatest { ParticipantFlatMap.flatMap(it, organizationId) }
        .flowOn(dispatcherProvider.io)
        .stateIn(scope, SharingStarted.WhileActive(), null)

    /**
     * Holds null both before the first value and whenever the mapper yields no shift, so a null
     * alone does not mean loading.
     */
    val shift: StateFlow<Shift?> = ShiftMapper.map(participant, participantId, organizationId)
        .flowOn(dispatcherProvider.io)
        .stateIn(scope, SharingStarted.WhileActive(), null)

    /**
     * The initial LoadState.Loading lets the UI tell "not yet known" apart from a false result.
     */
    val isRoleSaved: StateFlow<LoadState<Boolean>> = RoleIdsMapper
        .map(login.roleManager.orgSavedRoleIdsFlow, organizationId)
        .stateIn(scope, SharingStarted.WhileActive(), LoadState.Loading)

    /**
     * Same shape as isRoleSaved, reading the team repository's saved IDs for this organization.
     */
    val isTeamSaved: StateFlow<LoadState<Boolean>> = TeamIdsMapper
        .map(login.teamRepository.orgSavedTeamIdsFlow, organizationId)
        .stateIn(scope, SharingStarted.WhileActive(), LoadState.Loading)

    /**
     * Team members, loaded on the IO dispatcher.
     */
    val members: StateFlow<List<Participant>?> = MembersMapper
        .map(participant, organizationId)
        .flowOn(dispatcherProvider.io)
        .stateIn(scope, SharingStarted.WhileActive(), null)

    /**
     * User statuses.
     */
    val statuses: StateFlow<Map<String, UserStatus>> = members
        .flatMapLatest { StatusFlatMap.flatMap(it, organizationId) }
        .stateIn(scope, SharingStarted.WhileActive(), emptyMap())

    /**
     * Whether user can leave team.
     */
    val canLeaveTeam: StateFlow<Boolean> = CanLeaveTeamMapper
        .map(participant, organizationId)
        .stateIn(scope, SharingStarted.WhileActive(), false)

    /**
     * Patient contacts.
     */
    val patientContacts: StateFlow<List<User>?> = PatientContactsMapper.map(participant)
        .stateIn(scope, SharingStarted.WhileActive(), null)

    /**
     * Leave a team.
     *
     * The leave operation runs on the IO dispatcher.
     */
    fun leaveTeam(team: Team) {
        // Launched on the scope's own dispatcher; only the leave call itself is moved to IO, so
        // the progress flag and messages are set from the launching context.
        scope.launch {
            showProgress.value = true
            try {
                withContext(dispatcherProvider.io) {
                    LeaveTeamAction(
                        model = this@ProfileIntroSubViewModel,
                        team = team
                    )()
                }
                // The second element false marks a success message; every failure branch below
                // sends true.
                showMessage.emit(app.getString(R.string.left_string_successfully, team.displayName) to false)
                // A new Any() instance is unequal to the previous value, so the state flow always
                // publishes it and collectors can re-fetch; emitting the same object again would
                // be conflated away.
                forceRefresh.emit(Any())
            } catch (e: Exception) {
                Timber.e(e, "Error deleting team")
                // Lazy, so the generic text is built only when no server message replaces it.
                val failedMessage = lazy { app.getString(R.string.failed_to_leave_string, team.displayName) }

                // A 400 response may carry a server message to show instead of the generic one
                if (e is HttpException && e.code() == 400) {
                    val response = e.response()
                    // Null if there is no error body or no server message can be extracted, which
                    // makes the next line fall back to the generic text.
                    var errorMessage = response?.let { NetworkExtensions.getServerErrorMessage(it) }
                    errorMessage = errorMessage ?: failedMessage.value
                    showMessage.emit(errorMessage to true)
                    // Only a 400 also triggers a refresh; other failures leave the data as it was.
                    forceRefresh.emit(Any())
                } else {
                    showMessage.emit(failedMessage.value to true)
                }
            } finally {
                // finally clears progress on every path, including when emitting a message itself
                // throws.
                showProgress.value = false
            }
        }
    }

    /**
     * Save a role.
     *
     * Emits a success or error message.
     */
    fun saveRole(role: Role) {
        // The whole body, progress flag writes included, runs on the IO dispatcher.
        scope.launch(dispatcherProvider.io) {
            showProgress.value = true
            try {
                login.roleManager.saveRole(role.id, role.orgId)
                showMessage.emit(app.getString(R.string.save_role_success) to false)
            } catch (e: Exception) {
                Timber.e(e, "Error saving role")
                showMessage.emit(app.getString(R.string.save_role_error) to true)
            }
            // Reached after either branch, because the catch absorbs any Exception from saving or
            // emitting.
            showProgress.value = false
        }
    }

    /**
     * Save a team.
     *
     * Emits a success or error message.
     */
    fun saveTeam(teamId: String, orgId: String) {
        // No progress flag is set here, unlike saveRole; only a message reports the outcome.
        scope.launch(dispatcherProvider.io) {
            try {
                login.teamRepository.saveTeam(teamId, orgId)
                showMessage.emit(app.getString(R.string.save_team_success) to false)
            } catch (e: Exception) {
                Timber.e(e, "Error saving team")
                showMessage.emit(app.getString(R.string.save_team_error) to true)
            }
        }
    }

    /**
     * Remove a saved role.
     *
     * The removal runs on the IO dispatcher and emits a success or error message.
     */
    fun unsaveRole(role: Role) {
        // Set on the calling thread before launching, so progress is already true when this
        // function returns.
        showProgress.value = true
        scope.launch(dispatcherProvider.io) {
            try {
                withContext(dispatcherProvider.io) {
                    RemoveRoleAction(
                        model = this@ProfileIntroSubViewModel,
                        role = role
                    )()
                }
                showMessage.emit(app.getString(R.string.unsave_role_success) to false)
            } catch (e: Exception) {
                Timber.e(e, "Error unsaving role")
                showMessage.emit(app.getString(R.string.unsave_role_error) to true)
            }
            // Reached after success or a caught failure, clearing the flag set before the launch.
            showProgress.value = false
        }
    }

    /**
     * Remove a saved team.
     *
     * Emits a success or error message.
     */
    fun unsaveTeam(teamId: String, orgId: String) {
        // Mirrors saveTeam: no progress flag, and any exception becomes an error message.
        scope.launch(dispatcherProvider.io) {
            try {
                login.teamRepository.unsaveTeam(teamId, orgId)
                showMessage.emit(app.getString(R.string.unsave_team_success) to false)
            } catch (e: Exception) {
                Timber.e(e, "Error unsaving team")
                showMessage.emit(app.getString(R.string.unsave_team_error) to true)
            }
        }
    }
}
