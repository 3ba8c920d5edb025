/*
 * Watches the organization flow while the create-forum screen is started. When a known
 * organization has rooms turned off, it shows a dialog that can't be dismissed by tapping outside,
 * and its OK button closes that screen.
 */
package com.solmero.conversation.activity

import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.ttandroid.org.Organization
import kotlinx.coroutines.flow.FlowCollector
import com.solmero.utils.ui.R as UtilsUiR

internal class OrganizationDisabledHandler(private val activity: CreateRoomActivity) : FlowCollector<Organization?> {
    override suspend fun emit(value: Organization?) {
        handleOrganization(value)
    }

    /**
     * A null organization is ignored; each emission that reports rooms disabled shows a new
     * dialog.
     */
    private suspend fun handleOrganization(organization: Organization?) {
        if (organization != null && !organization.isRoomsEnabled) {
            MaterialAlertDialogBuilder(activity)
                .setMessage(R.string.forums_has_been_disabled)
                .setPositiveButton(UtilsUiR.string.ok, this::finishActivity)
                .setCancelable(false)
                .show()
        }
    }

    private fun finishActivity(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
