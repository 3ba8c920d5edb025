/*
 * Works out whether the user holds roles in any roles-enabled org, posts that flag, and settles a
 * pending DnD shortcut. If roles are held, the shortcut is refused with an error snackbar;
 * otherwise the stored DnD setting is flipped.
 */
package com.solmero.settings.viewmodels

import com.solmero.R
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.ui.livedata.SingleEvent

internal class DndRolesCheckCoroutine(private val viewModel: SettingsViewModel) {

    suspend operator fun invoke() {
        for (org in viewModel.tt.organizationManager.organizations.values) {
            if (org.isRolesEnabled) {
                if (viewModel.tt.roleManager.getOptedIntoRoleIdsSet(org.token).isNotEmpty()) {
                    viewModel.isOptedIntoRoles.postValue(true)
                    if (viewModel.dndShortcut) {
                        viewModel.dndShortcut = false
                        viewModel.savedStateHandle.set("dnd.shortcut", false)
                        viewModel.errorSnackBar.value =
                            SingleEvent(viewModel.app.getString(R.string.sorry_you_cant_turn_dnd_with_roles_assigned))
                    }
                    // The first org with opted-in roles decides the result. Returning here skips
                    // posting false and skips the toggle below.
                    return
                }
            }
        }

        viewModel.isOptedIntoRoles.postValue(false)
        if (viewModel.dndShortcut) {
            viewModel.dndShortcut = false
            viewModel.savedStateHandle.set("dnd.shortcut", false)
            // The as Boolean cast throws if the stored DND value is not a Boolean.
            val dndCurrentSetting = viewModel.tt.settingsManager.get(UserSetting.DND) as Boolean
            viewModel.updateDnDEnabled(!dndCurrentSetting)
        }

    }
}
