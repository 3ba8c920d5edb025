/*
 * Applies the given org setting changes to the view model's own org, unlike the variant that
 * targets the last-selected org.
 */
package com.solmero.settings.viewmodels

import com.solmero.ttandroid.settings.OrgSetting

internal class ModifyOrgSettingsCoroutine(
    private val viewModel: SettingsViewModel,
    private val settings: Map<OrgSetting, Any>
) {

    suspend operator fun invoke() {
        viewModel.tt.organizationManager.modifyOrganizationSettings(
            viewModel.orgId,
            settings
        )
    }
}
