/*
 * Works out the ways the user can call one group or account, and holds the user's choice. tcEntity
 * resolves the navigation arguments to an entity on the IO dispatcher. The init block turns each
 * non-null entity into a sorted option list, or into an error. The screen then reports the pick
 * through setOption and the SIP account through setSelectedSipAccount.
 */
package com.solmero.voip.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.pbx.PbxLineRepository
import com.solmero.pbx.PbxSharedPreferences
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.login.Login
import com.solmero.utils.TTCallUtils
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.voip.CallOption
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

@HiltViewModel
class SelectCallViewModel @Inject constructor(
    private val app: Application,
    savedStateHandle: SavedStateHandle,
    private val lineRepository: PbxLineRepository,
    private val sharedPreferences: PbxSharedPreferences,
    private val dispatcherProvider: DispatcherProvider,
    tt: TT,
) : AndroidViewModel(app) {
    /**
     * These saved-state keys are required; a missing one throws while the view model is being
     * constructed.
     */
    private val entityType: String = savedStateHandle["entity_type"]!!
    private val entityId: String = savedStateHandle["entity_id"]!!
    private val orgId: String = savedStateHandle["org_id"]!!
    /**
     * Looks up the login by id in the current logins map and throws if it is absent.
     */
    val login: Login = tt.logins.value[savedStateHandle.get<String>("login_id")]!!

    private val _options = MutableStateFlow<List<CallOption>?>(null)
    val options: StateFlow<List<CallOption>?> = _options.asStateFlow()

    private val _chosenOption = MutableStateFlow<CallOption?>(null)
    val chosenOption: StateFlow<CallOption?> = _chosenOption.asStateFlow()

    private val _error = MutableStateFlow<Exception?>(null)
    val error: StateFlow<Exception?> = _error.asStateFlow()

    /**
     * Starts eagerly with null, so observers see null until the stored URI flow emits.
     */
    val selectedSipAccount: StateFlow<String?> = sharedPreferences.selectedUriFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null,
    )

    /**
     * Emits exactly one value. For a group it emits the group entry, or the participant resolved
     * from the role roster when the group is a role. For an account it emits the fetched
     * participant, or null if the fetch fails. Any other entity type gives null.
     */
    val tcEntity: StateFlow<TCEntity?> = flow {
        if (entityType == "solmero:entity:group") {
            val groupEntry = login.rosterManager.getGroupEntry(entityId)
            var entity: TCEntity? = groupEntry
            if (groupEntry != null && groupEntry.isTypeRole) {
                entity = RoleUtils.fetchParticipantFromRoleRoster(groupEntry, false, login)
            }
            emit(entity)
        } else if (entityType == "solmero:entity:account") {
            runCatching {
                login.userManager.fetchParticipant(entityId, orgId)
            }.onFailure { throwable ->
                Timber.e(throwable, "Error fetching participant for call")
            }.getOrNull().let { tcEntity ->
                emit(tcEntity)
            }
        } else {
            emit(null)
        }
    }
        .flowOn(dispatcherProvider.io)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null,
        )

    /**
     * Orders C2c, then Voip, then Pbx; sortedWith is stable, so options of the same kind keep the
     * order TTCallUtils returned.
     */
    private val callOptionComparator = compareBy<CallOption> {
        when (it) {
            is CallOption.C2c -> 0
            is CallOption.Voip -> 1
            is CallOption.Pbx -> 2
        }
    }

    init {
        viewModelScope.launch {
            // Null is both the initial value and the result of a failed lookup, so it is skipped
            // and options are only computed for a real entity.
            tcEntity.collect { entity ->
                if (entity == null) return@collect
                try {
                    // Nurse call lines are dropped before the options are built from the remaining
                    // lines.
                    val lines = lineRepository.getLines().filterNot { it.metadata.isNurseCall }
                    val callOptions = withContext(dispatcherProvider.io) {
                        TTCallUtils.getCallOptions(
                            entity,
                            app,
                            login,
                            lines,
                        )
                    }
                    // An empty result is turned into an exception, so the screen gets an error
                    // instead of an empty list.
                    if (callOptions.isNotEmpty()) {
                        _options.value = callOptions.sortedWith(callOptionComparator)
                    } else {
                        throw IllegalArgumentException("Empty call options")
                    }
                } catch (exception: Exception) {
                    Timber.e(exception, "Error getting call options")
                    _error.value = exception
                }
            }
        }
    }

    /**
     * Only records the choice; nothing here acts on it.
     */
    fun setOption(callOption: CallOption) {
        _chosenOption.value = callOption
    }

    /**
     * Only persists the value; selectedSipAccount picks it up through selectedUriFlow rather than
     * being set directly.
     */
    fun setSelectedSipAccount(sipAccount: String) {
        sharedPreferences.selectedUri = sipAccount
    }
}
