/*
 * Provides stored composable lambdas, each rendering one inbox banner or pending-organization view
 * with fixed literal arguments. Callers can invoke a ready `@Composable () -> Unit` instead of
 * building the call. Every click callback refers to a private no-op function below, so taps change
 * nothing.
 */
package com.solmero.inbox.composables

import androidx.compose.runtime.Composable

internal val oldDndBannerLambda: @Composable () -> Unit = {
    InboxBannerComposables.OldDndBanner(
        headerText = "Header Text",
        onClick = ::onOldDndBannerClick
    )
}

/**
 * Passes an empty span list, so the banner receives no spans to show.
 */
internal val rolesOnDutyBannerLambda: @Composable () -> Unit = {
    InboxBannerComposables.RolesOnDutyBanner(
        spans = emptyList(),
        onClick = ::onRolesOnDutyBannerClick
    )
}

internal val patientAwayBannerLambda: @Composable () -> Unit = {
    InboxBannerComposables.PatientAwayBanner()
}

internal val pendingOrgViewLambda: @Composable () -> Unit = {
    InboxBannerComposables.PendingOrgView(
        name = "Org Name",
        email = "pending@email.com",
        isDemo = false,
        onClick = ::onPendingOrgViewClick
    )
}

private fun onOldDndBannerClick() {
    // Do nothing
}

private fun onRolesOnDutyBannerClick() {
    // Do nothing
}

private fun onPendingOrgViewClick() {
    // Do nothing
}
