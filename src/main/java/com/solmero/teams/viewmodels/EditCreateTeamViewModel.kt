/*
 * Backs a screen that either creates a new team or edits or deletes an existing one within an
 * organization, with edit mode chosen by whether a saved team id is present. Form fields live in
 * SavedStateHandle-backed LiveData, so they persist across process recreation. Changes to the name
 * recompute whether Done is enabled, and changes to the member id list trigger a server fetch into
 * the members flow. Save and delete run network calls on the injected IO dispatcher, toggle a
 * shared progress flag, and report results through success, error, navigation and deletion
 * LiveData that the UI observes.
 */
package com.solmero.teams.viewmodels

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.sdk_common.exception.ExceptionUtil
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.http.models.request.team.EditCreateTeamRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.team.TeamTag
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt supplies the navigation arguments through SavedStateHandle, so keys such as "team_id" and
 * "org_id" must match the argument names passed to this screen.
 */
@HiltViewModel
class EditCreateTeamViewModel @Inject constructor(
    val app: Application,
    savedStateHandle: SavedStateHandle,
    private val tt: TT,
    private val errorReporter: ErrorReporter,
    private val dispatcherProvider: DispatcherProvider
): AndroidViewModel(app) {
    /**
     * Fixed at construction: a null or empty "team_id" means create mode for the whole lifetime of
     * this instance.
     */
    val isEditState = !savedStateHandle.get<String>("team_id").isNullOrEmpty()
    /**
     * Throws on construction if "org_id" is missing, so every caller must pass it.
     */
    val orgId = savedStateHandle.get<String>("org_id")!!
    val teamTag: MutableLiveData<TeamTag> = savedStateHandle.getLiveData("tags")
    val teamName: MutableLiveData<String> = savedStateHandle.getLiveData("team_name")
    val teamDescription: MutableLiveData<String> = savedStateHandle.getLiveData("team_description")
    val canJoinTeam: MutableLiveData<Boolean> = savedStateHandle.getLiveData("can_request_to_join", false)
    val canMembersLeave: MutableLiveData<Boolean> = savedStateHandle.getLiveData("can_members_leave", false)
    /**
     * The computed default applies only when no saved "done_enabled" exists; teamName is declared
     * above, so its value is already readable here.
     */
    val isDoneEnabled: MutableLiveData<Boolean> = savedStateHandle.getLiveData("done_enabled", calculateDoneEnabled())
    val teamId: MutableLiveData<String> = savedStateHandle.getLiveData("team_id")
    val memberIds: MutableLiveData<List<String>> = savedStateHandle.getLiveData("member_ids")
    /**
     * Starts empty and is replaced as a whole by each successful fetch; a failed fetch leaves the
     * previous set in place.
     */
    val members: MutableStateFlow<Set<Participant>> = MutableStateFlow(emptySet())
    /**
     * Wrapped in SingleEvent so a dialog request is handled once, even if the observer
     * re-subscribes after a configuration change.
     */
    val contextRunnableLiveData = MutableLiveData<SingleEvent<ContextRunnable>>()
    val successCardLiveData = MutableLiveData<String>()
    val errorSnackBarLiveData = MutableLiveData<SingleEvent<String>>()
    val progressBarLiveData = MutableLiveData(false)
    val startConversationLiveData = MutableLiveData<String>()
    val teamDeletedLiveData = MutableLiveData(false)
    private val teamNameObserver = Observer<String> { onTeamNameChanged() }
    private val memberIdsObserver = Observer<List<String>> { fetchMembers(it, orgId) }
    /**
     * observeForever has no lifecycle owner, so these observers stay registered until onCleared
     * removes them.
     */
    init {
        teamName.observeForever(teamNameObserver)
        memberIds.observeForever(memberIdsObserver)
    }
    override fun onCleared() {
        teamName.removeObserver(teamNameObserver)
        memberIds.removeObserver(memberIdsObserver)
        super.onCleared()
    }
    /**
     * Writes only on a real change, so observers of isDoneEnabled are not notified again for every
     * keystroke that leaves the result the same.
     */
    private fun onTeamNameChanged() {
        val newValue = calculateDoneEnabled()
        if (isDoneEnabled.value != newValue) {
            isDoneEnabled.value = newValue
        }
    }
    private fun calculateDoneEnabled(): Boolean {
        // Whitespace-only names count as blank, so "   " keeps Done disabled.
        return !teamName.value.isNullOrBlank()
    }

    private fun deleteTeamRequest(teamId: String?, orgId: String) {
        // In create mode there is no team id, so a confirmed delete does nothing.
        if (teamId.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            progressBarLiveData.value = true
            try {
                withContext(dispatcherProvider.io) {
                    HttpUtils.executeOrThrow(tt.httpManager.teamService.deleteTeam(teamId, orgId))
                }
                // Set only when the server call returns without throwing; the finally block clears
                // progress on both success and failure.
                teamDeletedLiveData.value = true
            } catch (e: Exception) {
                Timber.e(e, "Error deleting team")
                errorSnackBarLiveData.value = SingleEvent(with(ExceptionUtil) { e.getPrintableString(app) })
            } finally {
                progressBarLiveData.value = false
            }
        }
    }

    private fun fetchMembers(memberIds: List<String>, orgId: String) {
        // The progress flag is raised on the calling thread before the coroutine starts, and
        // overlapping fetches share this single flag.
        progressBarLiveData.value = true
        viewModelScope.launch {
            try {
                members.value = withContext(dispatcherProvider.io) {
                    tt.userManager.fetchParticipantsFromServer(memberIds, orgId)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error fetching members")
            }
            // Runs after both success and a caught failure; fetch errors are only logged and never
            // shown to the user.
            progressBarLiveData.value = false
        }
    }
    /**
     * Creation always sends an empty tag list, whereas editTeam sends the selected tag.
     */
    private fun createTeam() {
        viewModelScope.launch {
            progressBarLiveData.value = true
            try {
                val group = withContext(dispatcherProvider.io) {
                    tt.teamRepository.createTeam(orgId,
                        EditCreateTeamRequest(
                            teamName.value ?: "",
                            teamDescription.value ?: "",
                            canJoinTeam.value == true,
                            canMembersLeave.value == true,
                            memberIds.value ?: emptyList(),
                            emptyList()
                        )
                    )
                }
                // Opens the new team's conversation only when the server returned a group id and
                // the current user is among its members; otherwise it shows the saved card.
                if (!group.groupId.isNullOrEmpty() && group.memberIds.contains(tt.accountManager.userId)) {
                    startConversationLiveData.value = group.groupId!!
                } else {
                    successCardLiveData.value = app.getString(R.string.saved)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error creating team")
                errorSnackBarLiveData.value = SingleEvent(with(ExceptionUtil) { e.getPrintableString(app) })
            }
            progressBarLiveData.value = false
        }
    }
    private fun editTeam() {
        viewModelScope.launch {
            progressBarLiveData.value = true
            try {
                withContext(dispatcherProvider.io) {
                    // Safe to unwrap here because editTeam is reached only in edit mode, and
                    // isEditState was derived from the same "team_id" key.
                    tt.teamRepository.editTeam(teamId.value!!,
                        orgId,
                        EditCreateTeamRequest(
                            teamName.value ?: "",
                            teamDescription.value ?: "",
                            canJoinTeam.value == true,
                            canMembersLeave.value == true,
                            memberIds.value ?: emptyList(),
                            teamTag.value?.id?.let { listOf(it) } ?: emptyList()
                        )
                    )
                }
                successCardLiveData.value = app.getString(R.string.saved)
            } catch (e: Exception) {
                Timber.e(e, "Error editing team")
                // Only edit failures go to the error reporter; create and delete failures are just
                // logged and shown.
                errorReporter.report(e)
                errorSnackBarLiveData.value = SingleEvent(with(ExceptionUtil) { e.getPrintableString(app) })
            }
            progressBarLiveData.value = false
        }
    }

    fun deleteTeam() {
        // Ignores taps while any request is running, which blocks duplicate deletes.
        if (progressBarLiveData.value == true) {
            return
        }
        // The UI supplies its Context when it runs the event; the request is sent only from the
        // dialog's positive button.
        val runnable = ContextRunnable { context: Context? ->
            TTAlertsUtil.getBlankAlertDialogBuilder(
                context!!
            )
                .setMessage(R.string.are_you_sure_you_want_to_delete_team)
                .setPositiveButton(
                    R.string.ok
                ) { _: DialogInterface?, _: Int -> deleteTeamRequest(teamId.value, orgId) }
                .setNegativeButton(R.string.cancel) { _: DialogInterface?, _: Int -> }
                .show()
        }
        contextRunnableLiveData.value = SingleEvent(runnable)
    }
    /**
     * Shares the progress guard with deleteTeam, so a save cannot start while another save, delete
     * or member fetch is running.
     */
    fun saveTeam() {
        if (progressBarLiveData.value == true) {
            return
        }
        if (isEditState) {
            editTeam()
        } else {
            createTeam()
        }
    }
}
