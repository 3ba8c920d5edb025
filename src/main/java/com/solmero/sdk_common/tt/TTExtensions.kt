/*
 * Builds one flow of every organization across all logins of a TT instance: each snapshot of the
 * login map becomes a combine over the logins' organization flows, flattened into a set so
 * duplicates across logins collapse.
 */
package com.solmero.sdk_common.tt

import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.org.OrganizationManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * The opt-in covers transformLatest, which cancels the work for the previous login snapshot when a
 * new one arrives.
 */
@OptIn(ExperimentalCoroutinesApi::class)
object TTExtensions {
    /**
     * Emits the union of the organizations of every login, re-subscribing whenever the logins change.
     * With [awaitOrgInit], each login's organization manager is initialized first; with no logins the
     * flow emits an empty set unless [awaitEmptyLogins] is set.
     */
    fun TT.allOrgsFlow(
        awaitOrgInit: Boolean = false,
        awaitEmptyLogins: Boolean = false,
    ): Flow<Set<Organization>> = logins
        .map { it.values }
        .transformLatest { logins ->
            if (awaitOrgInit) {
                // Waits for each manager in turn, so nothing is emitted until all are initialized;
                // a login change during the wait cancels it.
                logins.forEach { login -> OrganizationManager.awaitInit(login.organizationManager) }
            }
            when {
                // When awaitEmptyLogins is set, an empty snapshot falls through to a combine over
                // no flows, which emits nothing, so collectors wait for the next login change.
                logins.isEmpty() && !awaitEmptyLogins -> emitAll(flowOf(setOf()))
                else -> emitAll(
                    combine(
                        logins
                            .map { it.organizationManager.organizationsFlow }
                    ) { orgs ->
                        orgs.flatMap { it.values }.toSet()
                    }
                )
            }
        }
}
