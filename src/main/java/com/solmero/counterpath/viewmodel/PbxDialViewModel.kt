/*
 * Builds the dial screen's state from three inputs: the repository's PBX lines, the persisted
 * selected SIP address and the user-level-lines feature flag. Lines are filtered by nurse-call
 * status, org and user, and one is picked as selected. The result is a StateFlow that starts as
 * Loading. Choosing a line writes to shared preferences, and the new value comes back through
 * selectedUriFlow to recompute the state.
 */
package com.solmero.counterpath.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.network.model.response.pbx.SipAccountMetadata
import com.solmero.pbx.LineRegistrationState
import com.solmero.pbx.PbxLineRepository
import com.solmero.pbx.PbxSharedPreferences
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class PbxDialViewModel @Inject constructor(
    lineRepository: PbxLineRepository,
    private val pbxSharedPreferences: PbxSharedPreferences,
    tt: TT,
    featureFlagManager: FeatureFlagManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * The !! throws if the "loginId" argument is missing or the lookup yields null, so the screen
     * must be opened with both navigation arguments.
     */
    val login: Login = tt.logins.value.get(savedStateHandle["loginId"])!!
    val orgId: String = savedStateHandle["org_id"]!!
    private val selectedUriFlow: Flow<String?> = pbxSharedPreferences.selectedUriFlow
    private val userLevelPbxLinesFlag: StateFlow<Boolean> =
        with(FeatureFlagExtensions) {
            // The flag's flow is scoped to viewModelScope, so it lives as long as this ViewModel.
            featureFlagManager.stateFlowFor(BooleanFeature.USER_LEVEL_PBX_LINES, viewModelScope)
        }

    val registrationStates: StateFlow<Map<String, LineRegistrationState>> =
        lineRepository.registrationStates

    /**
     * combine emits only after all three flows have emitted once, and Loading holds until then.
     * WhileSubscribed() with no timeout stops the upstream flows as soon as the last collector
     * leaves.
     */
    val state: StateFlow<PbxDialState> =
        combine(
            lineRepository.lineState, selectedUriFlow, userLevelPbxLinesFlag, ::combineInputs
        ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), PbxDialState.Loading)

    private suspend fun combineInputs(
        lineState: PbxLineRepository.LineState,
        sipAddress: String?,
        userLevelLinesEnabled: Boolean
    ): PbxDialState {
        return when (lineState) {
            PbxLineRepository.LineState.Loading -> PbxDialState.Loading
            is PbxLineRepository.LineState.Ready -> {
                // Keep non nurse-call lines that belong to this org (or any org for device lines / user-level lines)
                // and to the current user
                val lines =
                    lineState.lines.filterNot { it.metadata.isNurseCall }.filter {
                        // With the flag off, a line from another org is dropped unless it is a
                        // device line or has a null orgId.
                        it.metadata.type == SipAccountMetadata.Type.Device || userLevelLinesEnabled || it.metadata.orgId == orgId || it.metadata.orgId == null
                    }.filter {
                        // Lines with a null userId are kept for every user.
                        it.userId == login.userId || it.userId == null
                    }
                if (lines.isEmpty()) {
                    PbxDialState.NoLines
                } else {
                    // Falls back to the first filtered line when the stored address is null or
                    // matches no line, for example after the saved line disappears. The fallback
                    // is not written back to preferences.
                    val selectedLine = lines.find { sipAddress == it.sipAddress } ?: lines.first()
                    PbxDialState.Ready(
                        lines,selectedLine
                    )
                }
            }
        }
    }

    fun setSelectedProfileUri(newProfileUri: String) {
        // Nothing is updated here directly. The state changes only when selectedUriFlow emits the
        // new address.
        pbxSharedPreferences.setSelectedUri(newProfileUri)
    }
}
