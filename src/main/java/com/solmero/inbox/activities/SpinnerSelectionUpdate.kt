/*
 * Applies a spinner selection. It records the organization at the given position, moves the
 * spinner, rebuilds and tags the tabs for automated tests, and then ends the loading state.
 */
package com.solmero.inbox.activities

import com.solmero.utils.AutomatedTestTagger

class SpinnerSelectionUpdate(private val activity: InboxActivity, private val position: Int) {
    suspend fun execute() {
        activity.dependencies().organizationSpinnerLogic.updateSelectedOrganization(activity.spinnerAdapter, position)
        activity.updateSpinnerPosition(position)
        activity.updateTabs()
        AutomatedTestTagger.tagTabs(activity.binding.tabs)
        activity.setLoading(isLoading = false)
    }
}
