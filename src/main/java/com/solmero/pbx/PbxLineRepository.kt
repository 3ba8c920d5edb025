/*
 * Turns each login's stored PBX profile, the profile held in preferences and the current PBX
 * manager into observable line state. Whenever any of these change, the manager is started if some
 * provision is non-empty, and the provisions are passed to its registry. The line, registration
 * and voicemail flows all follow whichever manager is current and switch over when it changes.
 */
package com.solmero.pbx

import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.pbx.PbxStringKey
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.flows.FlowExtensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Abstracts the methods of the PBX Manager which correspond to PBX Line management.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PbxLineRepository(
    tt: TT,
    pbxSharedPreferences: PbxSharedPreferences,
    scope: CoroutineScope,
    dispatcherProvider: DispatcherProvider = DispatcherProvider(),
) {
    // PBX profile of every login, merged into one map keyed like the logins
    private val lineSourceFlow = tt.logins.flatMapLatest { logins ->
        with(FlowExtensions) {
            // flatMapLatest drops the previous per-login flows whenever the login map changes, so
            // removed logins stop contributing profiles.
            logins.mapValues { (_, login) -> login.pbxDataStore.flowOf(PbxStringKey.PROFILE) }
                .flattenedFlow()
        }
    }

    private val profileFlow = pbxSharedPreferences.profileFlow
    private val managerState = PbxServiceProvider.pbxManagerState

    /**
     * SharingStarted.Lazily subscribes upstream only on the first collector of getVoiceMails and
     * keeps it running afterwards.
     */
    private val voiceMailsState = managerState.flatMapLatest {
        it?.phone?.incomingVoiceMail ?: flowOf(emptyMap())
    }.stateIn(scope, SharingStarted.Lazily, emptyMap())

    // lines are only exposed once the manager has started
    val lineState: StateFlow<LineState> = managerState.flatMapLatest {
        when (it) {
            // No manager yet means Loading, which is distinct from Ready with no lines.
            null -> flowOf(LineState.Loading)
            else -> combine(it.isStarted, it.registry.accounts) { started, accountMap ->
                if (!started) {
                    // A manager that has not started reports Ready(empty) instead of Loading, so
                    // getLines and hasAvailableLines answer without waiting.
                    LineState.Ready(emptySet())
                } else {
                    LineState.Ready(accountMap.values.toSet())
                }
            }
        }
    }.flowOn(dispatcherProvider.io).stateIn(scope, SharingStarted.Eagerly, LineState.Loading)

    /**
     * SharingStarted.Eagerly keeps value current even before anyone collects, and the map is empty
     * while there is no manager.
     */
    val registrationStates: StateFlow<Map<String, LineRegistrationState>> =
        managerState.flatMapLatest { it?.registry?.registrationStates ?: flowOf(emptyMap()) }
            .flowOn(dispatcherProvider.io).stateIn(scope, SharingStarted.Eagerly, emptyMap())

    init {
        scope.launch {
            // combine waits until all three flows have emitted once, then re-runs the block on
            // every later change of any of them.
            combine(managerState, lineSourceFlow, profileFlow) { manager, provisions, source ->
                Timber.v("received pbx provisions: $source, $provisions")
                manager?.let {
                    // Null or empty profiles are dropped, so {a: "x", b: ""} becomes {a: "x"}.
                    val nonEmptyProvisions = provisions.filterValues { !it.isNullOrEmpty() }
                    if (nonEmptyProvisions.isNotEmpty() || source?.isNotEmpty() == true) {
                        // This runs on every qualifying emission, not just the first.
                        it.startup() // we have provisions! actually start it
                    }
                    // Runs even when startup was skipped, so the registry always receives the
                    // latest filtered map and source.
                    it.registry.setProvisions(nonEmptyProvisions, source)
                }
            }.collect()
        }
    }

    fun getVoiceMails(): StateFlow<Map<PbxLine, Int>> = voiceMailsState

    val hasAvailableLines: Boolean
        get() = getLines().isNotEmpty()

    fun getLines() = (lineState.value as? LineState.Ready)?.lines ?: emptySet()

    sealed interface LineState {
        data object Loading : LineState {
            override fun toString(): String {
                return "Loading"
            }
        }

        data class Ready(val lines: Set<PbxLine>) : LineState
    }
}
