package com.solmero.inbox.util

import android.content.Context
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTUtils

object InboxContactsPillsLogic {
    /***
     * Checks whether a patient call section should be displayed in the app
     * For Patient it requires click to call or patient VoIP to be available
     * @param org is current org that is selected on inbox
     * @param isPatientNetwork tells us whether this a provider or patient org
     * @param context is required for click to call checking
     * @return true or false to show patient calls section in the app
     */
    fun showPatientCalls(org: Organization, isPatientNetwork: Boolean, context: Context): Boolean {
        return if (isPatientNetwork) {
            TTCallUtils.isCapableOfClickToCall(org, context) || TTCallUtils.isCapableOfPatientVoip(org)
        } else false
    }

    /**
     * Provider orgs only. Any one of VoIP, click to call or PBX is enough to show calls, and a
     * patient network always gets false.
     */
    fun showCalls(org: Organization, isPatientNetwork: Boolean, context: Context): Boolean {
        return if (!isPatientNetwork) {
            TTCallUtils.isCapableOfVoip(
                org
            ) || TTCallUtils.isCapableOfClickToCall(
                org,
                context
            ) || TTCallUtils.isPbxEnabled(org)
        } else false
    }

    /**
     * Alerts, care teams and waiting room are provider-only pills, so a patient network returns
     * false whatever the org settings say.
     */
    fun showNurseAlerts(org: Organization, isPatientNetwork: Boolean): Boolean {
        return if (!isPatientNetwork) {
            org.isAlertsEnabled
        } else false
    }

    fun showCareTeams(org: Organization, isPatientNetwork: Boolean): Boolean {
        return if (!isPatientNetwork) {
            org.isPatientCareEnabled
        } else false
    }

    fun showWaitingRoom(org: Organization, isPatientNetwork: Boolean): Boolean {
        return if (!isPatientNetwork) {
            TTUtils.getBooleanOrgSetting(org, OrgSetting.PF_VIRTUAL_WAITING_ROOM)
        } else false
    }
}
