/*
 * Refreshes the organization spinner after an organization is deselected. If that organization was
 * the saved last selection, the saved value is cleared. The spinner is then repopulated, the saved
 * position is restored where one remains, and the spinner is refreshed.
 */
package com.solmero.inbox.activities

class OrganizationDeselectRefresh(private val organizationId: String, private val activity: InboxActivity) {
    suspend fun execute() {
        val isLastSelected = organizationId == activity.dependencies().ttDataSaverUtil.lastOrganizationSelected
        if (isLastSelected) activity.dependencies().ttDataSaverUtil.lastOrganizationSelected = null
        activity.dependencies().organizationSpinnerLogic.populateSpinnerWithOrganizations(activity, activity.spinnerAdapter)
        // Restoring is skipped when the saved selection was just cleared, since no saved
        // organization is left to look up.
        if (!isLastSelected) {
            val position = activity.dependencies().organizationSpinnerLogic.getLastSpinnerOrganizationPosition(activity.spinnerAdapter)
            activity.binding.inboxOrgsSpinner.setSelection(position)
        }
        activity.refreshSpinner()
    }
}
