package com.solmero.patient_profile

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.login.Login

/**
 * Lets the host app supply a composable that renders one roster entry, and a hook that starts a
 * call to an entity in an organization, both for a given login.
 */
interface PatientProfileInterface {
    @Composable
    fun GetRosterEntry(
        context: Context,
        rosterEntry: RosterEntry,
        roleAssignmentGroups: Map<String, RoleAssignmentGroup>,
        launchRosterEntry: (Bundle) -> Unit,
        login: Login
    )

    fun getCallActivity(
        context: Context,
        login: Login,
        entityId: String,
        orgId: String,
    )
}
