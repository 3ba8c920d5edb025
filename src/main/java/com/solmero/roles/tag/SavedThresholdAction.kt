package com.solmero.roles.tag

/** Threshold-reached side effect for saved items. */
internal class SavedThresholdAction(
    private val activity: FilterTagsActivity
) : () -> Unit {
    /**
     * This is called from SideEffect, so the view model call runs after composition commits.
     */
    override fun invoke() {
        activity.viewModel.onSavedReachedThreshold()
    }
}
