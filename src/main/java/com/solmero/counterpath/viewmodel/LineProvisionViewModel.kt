/*
 * Exposes PBX line provisioning to the UI and runs assignment of the active resource token.
 * Repository line state is mapped into a ProvisionState that groups ready lines by organisation
 * name. assignActiveResource raises a progress flag, asks the token use case to assign, then waits
 * up to five seconds for non-empty lines before clearing the flag. Failures other than that
 * timeout go out on errorFlow.
 */
package com.solmero.counterpath.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.counterpath.PbxResourceTokenUseCase
import com.solmero.pbx.LineRegistrationState
import com.solmero.pbx.PbxLineRepository
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import timber.log.Timber

@HiltViewModel
class LineProvisionViewModel @Inject constructor(
    lineRepository: PbxLineRepository,
    private val pbxResourceTokenUseCase: PbxResourceTokenUseCase,
    private val dispatcherProvider: DispatcherProvider,
    tt: TT,
) : ViewModel() {

    /**
     * Eager sharing starts collecting at construction, and the value is NotActiveDevice until the
     * use case emits.
     */
    val tokenState = pbxResourceTokenUseCase.computedState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        PbxResourceTokenUseCase.State.NotActiveDevice
    )
    val logins: StateFlow<Map<String, Login>> = tt.logins
    val registrationStates: StateFlow<Map<String, LineRegistrationState>> = lineRepository.registrationStates

    /**
     * Lazy sharing starts the upstream at the first subscriber and keeps it running for the life
     * of viewModelScope.
     */
    private val provisionState: StateFlow<ProvisionState> = lineRepository.lineState
        .map {
            when (it) {
                // groupBy keeps first-seen order, so lines from orgs A, B, A become {A: [1st,
                // 3rd], B: [2nd]}.
                PbxLineRepository.LineState.Loading -> ProvisionState.Loading
                is PbxLineRepository.LineState.Ready -> ProvisionState.Ready(
                    lines = it.lines.groupBy { line ->
                        line.metadata.orgName
                    },
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, ProvisionState.Loading)


    private val assignProgressMutable = MutableStateFlow(false)
    val assignProgress = assignProgressMutable.asStateFlow()

    /**
     * Without replay, an error emitted while nothing collects is dropped.
     */
    private val errorFlowMutable = MutableSharedFlow<Exception>()

    val errorFlow = errorFlowMutable.asSharedFlow()

    val state: StateFlow<ProvisionState>
        get() = provisionState

    fun assignActiveResource() {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                assignProgressMutable.value = true
                pbxResourceTokenUseCase.assignActive()
                // Wait until lines are available or the timeout expires
                withTimeout(UPDATE_TIMEOUT_MS) {
                    // This waits while the state is Loading or Ready with no lines, and stops at
                    // the first Ready with any line.
                    provisionState
                        .takeWhile { (it as? ProvisionState.Ready)?.lines.isNullOrEmpty() }
                        .collect()
                }
            } catch (e: Exception) {
                Timber.e(e, "Error assigning active resource token")
                // A timeout only means lines did not arrive in time, so it is logged but not
                // shown.
                if (e !is TimeoutCancellationException)
                    errorFlowMutable.emit(e)
            } finally {
                // This runs on success, timeout or error, so the progress flag never stays raised.
                assignProgressMutable.value = false
            }
        }
    }

    private companion object {
        const val UPDATE_TIMEOUT_MS = 5000L
    }
}
