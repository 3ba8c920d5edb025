/*
 * Adds extension members to Organization for the patient network setting and pending states.
 */
package com.solmero.utils

import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.settings.OrgSetting

object OrganizationUtils {
    val Organization.isPatientNetworkAvailable: Boolean
        get() = settings[OrgSetting.PATIENT_NETWORK]?.value == true

    fun Organization.anyPending(): Boolean {
        // Either pending flag is enough.
        return this.isPending || this.isPendingAdminApproval
    }
}
