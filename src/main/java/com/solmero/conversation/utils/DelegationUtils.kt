/*
 * Builds flows that tell where a conversation recipient's messages are auto-forwarded and whether
 * that target is already in the group. getAutoForwardRecipientInfo picks one of three sources: the
 * recipient itself in details mode, a single forward receiver id, or a set of auto-forward
 * entities handed to AutoForwardRecipientMapFlow. Each result follows participantsInGroup, so the
 * membership flags track changes to the group. The team helpers resolve data through the login's
 * user and roster managers.
 */
package com.solmero.conversation.utils

import android.app.Application
import com.solmero.conversation.ui.AutoForwardRecipientInfo
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.autoforward.AutoForwardEntities
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.team.Team
import com.solmero.utils.ui.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

object DelegationUtils {
    /**
     * Returns a flow of null when the recipient is not a User, or when it has neither a receiver
     * id nor non-empty entities. Otherwise the flow emits again each time participantsInGroup
     * does.
     */
    fun getAutoForwardRecipientInfo(
        recipient: Participant,
        isAutoForwardDetails: Boolean = false,
        participantsInGroup: StateFlow<Collection<Participant>>,
        orgId: String,
        login: Login,
        dispatcherProvider: DispatcherProvider,
        app: Application,
    ): Flow<AutoForwardRecipientInfo?> {
        return if (isAutoForwardDetails) {
            // mapLatest drops an unfinished mapping when a new participant set arrives, so only
            // the newest membership is reported.
            participantsInGroup.mapLatest { participants ->
                val isAutoForwardRecipientInGroup = participants.any { it.id == recipient.id }
                AutoForwardRecipientInfo(
                    name = recipient.displayName,
                    userId = recipient.id,
                    isRecipientInGroup = isAutoForwardRecipientInGroup
                )
            }.flowOn(dispatcherProvider.io)
        } else {
            (recipient as? User)?.run {
                when {
                    // A receiver id takes precedence over entities. combine waits for both the
                    // one-shot roster lookup and the first participant set, then emits again on
                    // each later participant change. A roster entry that isn't found gives an
                    // empty name.
                    !dndAutoForwardReceiverId.isNullOrEmpty() -> combine(
                        flow {
                            val autoForwardRecipient = login.rosterManager.find(dndAutoForwardReceiverId, orgId)
                            emit(autoForwardRecipient)
                        }.flowOn(dispatcherProvider.io),
                        participantsInGroup
                    ) { autoForwardRecipient, participantsInGroup ->
                        AutoForwardRecipientInfo(
                            name = autoForwardRecipient?.displayName ?: "",
                            userId = dndAutoForwardReceiverId,
                            isRecipientInGroup = participantsInGroup.any { it.id == dndAutoForwardReceiverId }
                        )
                    }

                    dndAutoForwardEntities?.isEmpty() == false -> {
                        val autoForwardEntities = dndAutoForwardEntities!!
                        val hasOneRecipient = autoForwardEntities.hasOneRecipient()
                        // roleId is set only for a single recipient of type Role. For example, a
                        // lone recipient of any other type leaves it null, so the collector never
                        // marks that recipient as in the group.
                        val singleRecipient = autoForwardEntities.findSingleRecipient()?.takeIf {
                            it.first == AutoForwardEntities.Type.Role
                        }?.second
                        AutoForwardRecipientMapFlow(
                            upstream = participantsInGroup,
                            entities = autoForwardEntities,
                            login = login,
                            dispatcherProvider = dispatcherProvider,
                            application = app,
                            orgId = orgId,
                            hasOneRecipient = hasOneRecipient,
                            roleId = singleRecipient,
                        ).flowOn(dispatcherProvider.io)
                    }

                    else -> flowOf(null)
                }
            } ?: flowOf(null)
        }
    }

    fun getMembersOfTeam(
        ids: Set<String>,
        login: Login,
        orgId: String,
        participantsInGroup: Collection<Participant>,
        rosterEntry: RosterEntry?,
    ): Flow<List<AutoForwardRecipientInfo>> {
        // TeamMembersMapFlow turns each participant set from this flow into a list. It drops the
        // current user and flags who is already in participantsInGroup, which is a fixed snapshot
        // taken at call time.
        val getParticipantsFlow = login.userManager.getParticipantsFlow(ids, orgId)
        return TeamMembersMapFlow(
            upstream = getParticipantsFlow,
            entry = rosterEntry,
            login = login,
            collection = participantsInGroup,
        )
    }

    /**
     * Emits a single list. Null ids give an empty list, and ids that are not found, or that
     * resolve to something other than a Team, are dropped.
     */
    fun getTeamsForAutoForwardRecipients(
        ids: Set<String>?,
        dispatcherProvider: DispatcherProvider,
        orgId: String,
        login: Login,
    ) = flow {
        emit(
            withContext(dispatcherProvider.io) {
                ids.orEmpty().mapNotNull { autoForwardId ->
                    login.rosterManager.find(autoForwardId, orgId) as? Team
                }
            }
        )
    }
}
