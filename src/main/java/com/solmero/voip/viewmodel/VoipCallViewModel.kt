/*
 * Drives a call screen: it reads the call info and login from saved state, reuses or creates the
 * call session, and derives the layout type, whether buttons can hide, and whether call info
 * shows. groupViewType feeds both canHideButtons and showCallInfo. showButtonsState is written by
 * the showCallInfo collectors and by toggleButtons. Every auto-hide timer goes through the job
 * property, so starting a new one cancels the old one.
 */
package com.solmero.voip.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.pbx.PbxManager
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.voip.VoipCallInfo
import com.solmero.voip.presenter.CallSession
import com.solmero.voip.presenter.CallSessionExt.isEstablished
import com.solmero.voip.presenter.CallSessionFactory
import com.solmero.voip.states.CallSessionManager
import com.solmero.voip.states.TwilioVideoSession
import com.solmero.voip.twilio.CallParticipantState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class VoipCallViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    tt: TT,
    pbxManager: PbxManager
) : ViewModel() {
    /**
     * Both lookups use !!, so construction throws if the call info is missing from saved state or
     * its loginId is not in the logins map.
     */
    val callInfo: VoipCallInfo = savedStateHandle.get<VoipCallInfo>("call.info")!!
    val login: Login = tt.logins.value[callInfo.loginId]!!
    /**
     * Defaults to true when the key is absent.
     */
    private val initializeCall: Boolean = savedStateHandle["initialize.call"] ?: true
    /**
     * An existing session for the call's localId is reused. A new one is created only when
     * initializeCall is true; otherwise session is null and the flows below fall back to P2P with
     * visible buttons.
     */
    val session: CallSession? = CallSessionManager.getSession(callInfo.localId)
        ?: if (initializeCall) CallSessionFactory.createSession(callInfo, tt, pbxManager) else null
    private val showButtonsState = MutableStateFlow(true)
    val showButtons = showButtonsState.asStateFlow()

    // Replacing the job cancels the previous one
    private var job: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    enum class GroupViewType {
        P2P,
        Grid,
        List
    }

    /**
     * Only a TwilioVideoSession derives its layout from live participant states; any other
     * session, or none, stays P2P.
     */
    val groupViewType: StateFlow<GroupViewType> =
        when (session) {
            is TwilioVideoSession -> {
                session.callParticipants.userStates
                    .map {
                        // Disconnected entries are dropped before counting, so they never push the
                        // layout to Grid or List.
                        val filteredUsers =
                            it.values.filter { user -> user !is CallParticipantState.Disconnected }
                        when {
                            // For example, 5 active plus 2 disconnected counts as 5, which gives
                            // Grid. One or two active participants give P2P, three to six give
                            // Grid, and seven or more give List.
                            filteredUsers.size > 2 -> {
                                if (filteredUsers.size >= 7) {
                                    GroupViewType.List
                                } else {
                                    GroupViewType.Grid
                                }
                            }

                            else -> {
                                GroupViewType.P2P
                            }
                        }
                    }
            }

            else -> flowOf(GroupViewType.P2P)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, GroupViewType.P2P)

    val canHideButtons = groupViewType.map {
        // Buttons may auto-hide only when the session has video or the layout is a group view.
        session?.video != null || it != GroupViewType.P2P
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * flatMapLatest restarts the inner flow on each layout change and cancels the previous
     * participant collection.
     */
    val showCallInfo = groupViewType.flatMapLatest { type ->
        when (session) {
            is TwilioVideoSession -> channelFlow {
                // Emits true first, so call info shows before any participant state arrives.
                send(true)
                session.webRoom.participants.stateFlow.collectLatest {
                    val remoteParticipants = it.filterKeys { user -> user != login.userId }.values
                    val remoteCallParticipants =
                        session.callParticipants.connectedAndPendingUsers.filter { user ->
                            user != login.userId
                        }
                    val webRoom = session.webRoom
                    when {
                        // Only a one-to-one call with exactly one remote in both the room and the
                        // call state, and with room video present, takes the video-track branch.
                        remoteParticipants.size != 1 || remoteCallParticipants.size != 1 || webRoom.video == null -> {
                            // In Grid or List this is always false. In P2P it is true when there
                            // is no remote participant or no room video.
                            val show = type == GroupViewType.P2P && (remoteParticipants.isEmpty() || webRoom.video == null)
                            showButtonsState.value = show
                            send(show)
                        }

                        else -> {
                            val remoteParticipant = remoteParticipants.first()
                            // collectLatest cancels a pending one-second delay if the track
                            // changes. A present track schedules hiding the buttons after three
                            // seconds; a missing track waits one second, then shows the info and
                            // the buttons.
                            remoteParticipant.videoTrack.collectLatest { videoTrack ->
                                if (videoTrack != null) {
                                    job = viewModelScope.launch {
                                        delay(3000)
                                        showButtonsState.value = false
                                    }
                                    send(false)
                                } else {
                                    delay(1000)
                                    send(true)
                                    showButtonsState.value = true
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Side effect inside the mapping: any non-video session forces the buttons
                // visible.
                showButtonsState.value = true
                flowOf(true)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    suspend fun getRosterEntryForConversation(): Result<RosterEntry> {
        val localIdRoleId =
            TwilioVideoSession.getFirstRoleId(callInfo.roleIds, login.userId)
        val callerId = callInfo.callerId ?: callInfo.recipientIds.first()
        val callerIdRoleId = TwilioVideoSession.getFirstRoleId(callInfo.roleIds, callerId)
        val orgId = callInfo.orgId
        return runCatching {
            // A role-based conversation is started when either side has a role id for this call.
            // The side without one uses its plain user id.
            if (!localIdRoleId.isNullOrEmpty() || !callerIdRoleId.isNullOrEmpty()) {
                // takeIf treats an empty role id the same as a missing one.
                val localRoleId = localIdRoleId?.takeIf { it.isNotEmpty() } ?: login.userId
                val remoteRoleId = callerIdRoleId?.takeIf { it.isNotEmpty() } ?: callerId
                login.roleManager.startConversationWithRole(
                    localRoleId,
                    remoteRoleId,
                    localRoleId,
                    orgId
                )
            } else {
                // If the participant is not a User, the cast throws inside runCatching and becomes
                // a failed Result.
                login.userManager.getParticipant(callerId, orgId) as User
            }
        }
    }

    fun toggleButtons() {
        // Clearing job cancels any pending hide timer before the buttons are toggled; the method
        // does nothing until the session is established.
        job = null
        if (session?.isEstablished() == true) {
            if (canHideButtons.value.not()) return

            if (showButtons.value.not()) {
                showButtonsState.value = true
                job = viewModelScope.launch {
                    delay(3000)
                    // canHideButtons is read again after the delay, so the buttons stay visible if
                    // the layout went back to P2P without video during the wait.
                    showButtonsState.value = canHideButtons.value.not()
                }
                return
            }
            showButtonsState.value = false
        }
    }

    companion object
}
