/*
 * Holds state flows that stay alive for the activity-retained scope and are shared by inbox
 * screens; clear resets only the two maps.
 */
package com.solmero.inbox.util

import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.ttandroid.RosterEntry
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Singleton reference to data that is valid across the NavGraph. Data that is no longer needed or
 * must be updated once the NavGraph is cleared, call [clear].
 *
 */

@ActivityRetainedScoped
class SharedInboxState @Inject constructor() {

    /**
     * These start as false and 0, and clear leaves them unchanged.
     */
    val isPatientNetwork = MutableStateFlow<Boolean>(false)
    val patientNetworkUnreadCount = MutableStateFlow<Int>(0)

    val intraTeams = MutableStateFlow<Map<String, RosterEntry>>(mapOf())
    val onDutyRoles = MutableStateFlow<Map<String, RoleAssignmentGroup>>(mapOf())

    /**
     * Assigning new empty maps emits the change to collectors of both flows.
     */
    fun clear() {
        intraTeams.value = mapOf()
        onDutyRoles.value = mapOf()
    }

}
