/*
 * Picks at most one banner to show for a roster entry and models each banner kind as a case of a
 * sealed interface. Callers go through generate, which sends users to the do-not-disturb path and
 * groups to either the unavailable-people check or the group metadata chain. The do-not-disturb
 * path is the only suspending one, and it may reuse the caller's current banner instead of
 * building a new one. Auto-forward recipient names are resolved off the main thread through the
 * supplied dispatcher provider.
 */
package com.solmero.conversation.ui

import android.content.Context
import com.solmero.autoforward.AutoForwardEntitiesUtil
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.autoforward.AutoForwardEntities
import com.solmero.ttandroid.autoforward.AutoForwardUtils
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.metadata.GroupAlertInfo
import com.solmero.ttandroid.group.metadata.GroupExtensions
import com.solmero.ttandroid.group.metadata.GroupMetadataExtensions
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.message.escalation.EscalationExecution
import com.solmero.ttandroid.patient.GroupPatientInfo
import com.solmero.utils.ui.DispatcherProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each case carries only the data its banner needs, and callers can match on it exhaustively
 * because the interface is sealed.
 */
sealed interface BannerState {
    data class PatientContext(val patientContextId: String) : BannerState

    data class Patient(val groupPatientInfo: GroupPatientInfo) : BannerState

    data class Escalation(val escalationExecution: EscalationExecution) : BannerState

    data object Forum : BannerState

    /**
     * autoForwardEntities and autoForwardRecipientName are null when the user has no auto-forward
     * target or the name lookup fails, and customMessage is null when the user set no message.
     */
    data class DoNotDisturb(
        val autoForwardEntities: AutoForwardEntities?,
        val autoForwardRecipientName: String?,
        val customMessage: String?,
        val hasMultipleRecipients: Boolean = false,
    ) : BannerState

    data class UnavailablePeopleInGroups(val numberOfUnavailablePeople: Int) : BannerState

    data class GroupAlert(
        val group: Group,
        val groupAlertInfo: GroupAlertInfo,
    ) : BannerState

    companion object {
        /**
         * Branches on the runtime type of the roster entry, and a null entry or any other kind
         * yields null. currentBannerState, extendAutoForwardOptions and context are only used for
         * users, while showBannerInGroup and unavailablePeople are only used for groups.
         */
        internal suspend fun generate(
            rosterEntry: RosterEntry?,
            currentBannerState: BannerState?,
            dispatcherProvider: DispatcherProvider,
            login: Login,
            extendAutoForwardOptions: Boolean,
            context: Context,
            showBannerInGroup: Boolean = false,
            unavailablePeople: List<Participant>
        ): BannerState? =
            when (rosterEntry) {
                is User ->
                    handleUserBannerState(
                        rosterEntry,
                        currentBannerState,
                        dispatcherProvider,
                        login,
                        extendAutoForwardOptions,
                        context,
                    )

                is Group ->
                    resolveGroupOrUnavailableBannerState(
                        rosterEntry,
                        login,
                        showBannerInGroup,
                        unavailablePeople
                    )

                else -> null
            }

        private fun resolveUnavailablePeopleBannerState(
            group: Group,
            login: Login,
            unavailablePeople: List<Participant>
        ): BannerState? {
            // An empty list gives no banner, and a list of three participants gives
            // UnavailablePeopleInGroups(3).
            if (unavailablePeople.isEmpty()) return null
            return UnavailablePeopleInGroups(unavailablePeople.size)
        }

        private fun resolveGroupOrUnavailableBannerState(
            group: Group,
            login: Login,
            showBannerInGroup: Boolean,
            unavailablePeople: List<Participant>
        ): BannerState? {
            // If the flag is set and the group is not public, only the unavailable-people banner
            // is considered and a null result does not fall back to group metadata. For example, a
            // private group with no unavailable people shows nothing even if it has patient info.
            return if (showBannerInGroup && !GroupExtensions.isPublic(group)) {
                resolveUnavailablePeopleBannerState(group, login, unavailablePeople)
            } else {
                resolveGroupBannerState(group)
            }
        }

        // Priority: patient, escalation, group alert, patient context, then forum for public groups.
        private fun resolveGroupBannerState(group: Group): BannerState? {
            // Each lookup runs only if every earlier one returned null, so a group with both an
            // escalation and an alert shows only the Escalation banner.
            return GroupMetadataExtensions.getGroupPatientInfo(group)?.let { Patient(it) }
                ?: GroupExtensions.getEscalationExecution(group)?.let { Escalation(it) }
                ?: GroupMetadataExtensions.getGroupAlertInfo(group)?.let { GroupAlert(group, it) }
                ?: GroupExtensions.getPatientContextId(group)?.let { PatientContext(it) }
                ?: if (GroupExtensions.isPublic(group)) Forum else null
        }

        private suspend fun handleUserBannerState(
            user: User,
            currentBannerState: BannerState?,
            dispatcherProvider: DispatcherProvider,
            login: Login,
            extendAutoForwardOptions: Boolean,
            context: Context,
        ): BannerState? {
            // Users who are not in do-not-disturb never get a banner.
            return if (user.isDnd) {
                resolveDndBannerState(user, currentBannerState, dispatcherProvider, login, extendAutoForwardOptions, context)
            } else {
                null
            }
        }

        private suspend fun resolveDndBannerState(
            user: User,
            currentBannerState: BannerState?,
            dispatcherProvider: DispatcherProvider,
            login: Login,
            extendAutoForwardOptions: Boolean,
            context: Context
        ): BannerState {
            val autoForwardEntities = user.dndAutoForwardEntities

            // Reuses the caller's banner when the forwarding entities and message are unchanged in
            // non-extended mode, which skips another recipient lookup on the IO dispatcher.
            if (currentBannerState is DoNotDisturb &&
                currentBannerState.autoForwardEntities == autoForwardEntities &&
                currentBannerState.customMessage == user.dndMessage &&
                !extendAutoForwardOptions
            ) {
                return currentBannerState
            }

            // In non-extended mode only the single receiver id is used, and the teams and
            // multiple-recipient logic below is skipped.
            if (!extendAutoForwardOptions) {
                val autoForwardReceiverId = user.dndAutoForwardReceiverId
                // A null or empty id skips the lookup. A failed lookup is logged and becomes null,
                // so the banner still appears without a recipient name.
                val autoForwardRecipient = autoForwardReceiverId?.takeIf { it.isNotEmpty() }?.let {
                    try {
                        withContext(dispatcherProvider.io) {
                            AutoForwardUtils.getFinalAutoForwardRecipientForUser(it, user.orgId, login)
                        }
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Exception) {
                        Timber.e(error, "Error getting auto-forward recipient")
                        null
                    }
                }

                // Wraps the single receiver id so the returned banner carries entities that later
                // calls can compare in the reuse check above.
                val autoForwardEntities = autoForwardReceiverId?.let {
                    AutoForwardEntities(listOf(autoForwardReceiverId))
                }

                return DoNotDisturb(autoForwardEntities, autoForwardRecipient?.displayName, user.dndMessage)
            }
            // In extended mode the whole entity set is passed on for name resolution using the
            // user's organisation.
            val autoForwardRecipientName =
                AutoForwardEntitiesUtil.getAutoForwardRecipientName(autoForwardEntities, login, dispatcherProvider, context, user.orgId)
            // False when there are no entities. True when hasOneRecipient() reports false or any
            // team is present, so one user plus one team counts as multiple.
            val hasMultipleRecipients =
                autoForwardEntities != null && (!autoForwardEntities.hasOneRecipient() || !autoForwardEntities.teams.isNullOrEmpty())
            return DoNotDisturb(
                user.dndAutoForwardEntities,
                autoForwardRecipientName,
                user.dndMessage,
                hasMultipleRecipients
            )
        }
    }
}
