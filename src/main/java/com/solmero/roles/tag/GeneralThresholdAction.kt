package com.solmero.roles.tag

/** Threshold-reached side effect for general items. */
internal class GeneralThresholdAction(
    private val activity: FilterTagsActivity
) : () -> Unit {
    /**
     * This is called from SideEffect, so the view model call runs after composition commits.
     */
    override fun invoke() {
        activity.viewModel.onGeneralReachedThreshold()
    }
}
