/*
 * Holds the state for showing where a user's messages are auto-forwarded.
 * loadAutoForwardRecipients collects getAutoForwardRecipients in a caller's scope and writes each
 * result into three state flows that observers read. navigateBackFromDetails hides only the
 * details, while clearState resets all three.
 */
package com.solmero.conversation.utils

import android.app.Application
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AutoForwardDataManager @Inject constructor(
    private val application: Application,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Each private mutable flow is exposed only as a read-only StateFlow, so only this class
     * writes the state.
     */
    private val _autoForwardRecipientsDetail = MutableStateFlow<List<Participant>>(emptyList())
    val autoForwardRecipientsDetail: StateFlow<List<Participant>> = _autoForwardRecipientsDetail.asStateFlow()

    private val _autoForwardOriginalParticipantName = MutableStateFlow("")
    val autoForwardOriginalParticipantName: StateFlow<String> = _autoForwardOriginalParticipantName.asStateFlow()

    private val _showingAutoForwardDetails = MutableStateFlow(false)
    val showingAutoForwardDetails: StateFlow<Boolean> = _showingAutoForwardDetails.asStateFlow()

    /**
     * Every emission reopens the details view and refreshes the list and name, and the collection
     * runs until the given scope is cancelled.
     */
    fun loadAutoForwardRecipients(user: User, login: Login, scope: CoroutineScope) {
        getAutoForwardRecipients(user, login)
            .onEach { ttUsers ->
                _showingAutoForwardDetails.value = true
                _autoForwardRecipientsDetail.value = ttUsers
                _autoForwardOriginalParticipantName.value = user.getName(login)
            }
            .launchIn(scope)
    }

    /**
     * Keeps the last recipient list and name, unlike clearState.
     */
    fun navigateBackFromDetails() {
        _showingAutoForwardDetails.value = false
    }

    /**
     * Combines the user's auto-forward accounts and roles with the members of the auto-forward teams.
     */
    internal fun getAutoForwardRecipients(user: User, login: Login): Flow<List<Participant>> {
        val dndAutoForwardEntities = user.dndAutoForwardEntities
        val forwardedParticipants = when {
            // A null entity or null lists give an empty result, and accounts [a] with roles [r, a]
            // give [a, r, a], which toSet below reduces to {a, r}.
            dndAutoForwardEntities != null -> ((dndAutoForwardEntities.accounts.orEmpty() +
                    dndAutoForwardEntities.roles.orEmpty()))

            else -> emptyList()
        }
        // With no accounts or roles, flowOf(emptyList()) emits at once, so combine below is not
        // held back waiting on this side.
        val actualRecipientsForUserFlow = when {
            forwardedParticipants.isNotEmpty() -> login.userManager.getParticipantsFlow(
                forwardedParticipants.toSet(), user.orgId
            )

            else -> flowOf(emptyList())
        }

        // combine emits only after both sources have emitted, then again whenever either changes,
        // and flowOn moves that upstream work onto the io dispatcher.
        return combine(
            actualRecipientsForUserFlow,
            when {
                dndAutoForwardEntities?.teams.orEmpty().isNotEmpty() -> {
                    // The non-null assertion holds because the branch condition already found a
                    // non-empty teams list.
                    DelegationUtils.getTeamsForAutoForwardRecipients(
                        dndAutoForwardEntities!!.teams.orEmpty().toSet(),
                        dispatcherProvider,
                        user.orgId,
                        login
                    )
                }

                else -> flowOf(emptyList())
            }
        ) { actualRecipients, teamDetails ->
            actualRecipients + teamDetails
        }.flowOn(dispatcherProvider.io)
    }

    fun clearState() {
        _showingAutoForwardDetails.value = false
        _autoForwardRecipientsDetail.value = emptyList()
        _autoForwardOriginalParticipantName.value = ""
    }
}
