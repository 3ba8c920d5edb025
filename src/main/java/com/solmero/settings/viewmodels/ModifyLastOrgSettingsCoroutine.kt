/*
 * Applies org setting changes to the organization last selected in the data-saver singleton, not
 * to the view model's org; the !! throws when none is saved.
 */
package com.solmero.settings.viewmodels

import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTDataSaverUtil

internal class ModifyLastOrgSettingsCoroutine(
    private val viewModel: SettingsViewModel,
    private val settings: Map<OrgSetting, Any>
) {

    suspend operator fun invoke() {

        viewModel.tt.organizationManager.modifyOrganizationSettings(
            TTDataSaverUtil.getInstance().lastOrganizationSelected!!,
            settings
        )
    }
}
