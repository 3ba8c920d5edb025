/*
 * Builds the option rows of a message actions dialog, with one list for outgoing messages and one
 * for incoming ones. Every row is drawn by the private Option composable. Its click handler does
 * one of three things: calls the view model directly, opens message details through DialogActions,
 * or posts a fragment result under the key held in the view model's saved state. Every handler
 * then dismisses the dialog. Which rows appear depends on organization settings, the roster
 * entry's kind and feature service, and the message's state.
 */
package com.solmero.conversation.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material.icons.filled.Upgrade
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import com.solmero.conversation.dialog.DialogActions
import com.solmero.conversation.viewmodel.MessageOptionViewModel
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.ui.R

object MessageOptionsComposables {
    /**
     * Draws a 48dp full-width clickable row. The icon is decorative (null content description), so
     * the text is the only label. When showIcon is false the icon is left out and the text's start
     * padding grows from 16dp to 24dp.
     */
    @Composable
    private fun Option(
        @StringRes textRes: Int, icon: ImageVector, showIcon: Boolean, onClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .clickable { onClick() }, verticalAlignment = Alignment.CenterVertically
        ) {
            if (showIcon)
                Icon(
                    icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(24.dp),
                    tint = colorResource(R.color.icons_gray_color)
                )
            Text(
                stringResource(textRes), modifier = Modifier.padding(start = if (showIcon) 16.dp else 24.dp), fontSize = 14.sp
            )
        }
    }

    /**
     * Emits rows in a fixed order: resend, priority resend, recall, details, forward, escalate.
     * Only resend and details appear unconditionally.
     */
    @Composable
    fun OutgoingOptionsList(
        rosterEntry: RosterEntry,
        message: Message,
        organization: Organization,
        viewModel: MessageOptionViewModel,
        dialog: DialogFragment,
        showIcons: Boolean = false,
    ) {
        Option(
            com.solmero.R.string.resend, Icons.AutoMirrored.Filled.Reply, showIcons
        ) {
            // Plain resend keeps the message's own priority. The priority row below differs only
            // by passing 1 instead.
            viewModel.resendMessage(message.priority)
            dialog.dismissAllowingStateLoss()
        }
        // The setting must be exactly true, so a missing or null setting hides the row. The row is
        // also hidden for patient_messaging conversations.
        if (organization.settings[OrgSetting.PRIORITY_MESSAGING]?.value == true && "patient_messaging" != rosterEntry.featureService) {
            Option(
                com.solmero.R.string.resend_as_priority_message,
                Icons.Filled.PriorityHigh,
                showIcons
            ) {
                viewModel.resendMessage(1)
                dialog.dismissAllowingStateLoss()
            }
        }
        // Recall is never offered when the roster entry is a DistList.
        if (rosterEntry !is DistList) {
            Option(
                com.solmero.R.string.recall, Icons.AutoMirrored.Filled.Undo, showIcons
            ) {
                // The !! throws if the host did not store "resultKey" in the saved state. The
                // listener on that key tells actions apart by multiSelectType, which is 1 for
                // recall here.
                val resultKey = viewModel.savedStateHandle.get<String>("resultKey")!!
                dialog.setFragmentResult(
                    resultKey, bundleOf(
                        "messageId" to message.id,
                        "multiSelectType" to 1
                    )
                )
                dialog.dismissAllowingStateLoss()
            }
        }
        Option(
            com.solmero.R.string.details, Icons.Filled.Info, showIcons
        ) {
            // requireContext throws if the dialog is no longer attached. dismissAllowingStateLoss
            // lets the dismissal go through even after the host's state has been saved.
            DialogActions.showMessageDetails(dialog.requireContext(), message)
            dialog.dismissAllowingStateLoss()
        }
        // Forward needs both a message that reached the server and the org's forward setting set
        // to true. The label switches to forward_to_provider for patient_messaging conversations.
        // The result uses multiSelectType 0.
        if (message.didMessageReachedServer()) {
            if (organization.settings[OrgSetting.FORWARD]?.value == true) {
                Option(
                    if ("patient_messaging" == rosterEntry.featureService) com.solmero.R.string.forward_to_provider else com.solmero.R.string.forward,
                    Icons.AutoMirrored.Filled.Forward,
                    showIcons
                ) {
                    val resultKey = viewModel.savedStateHandle.get<String>("resultKey")!!
                    dialog.setFragmentResult(
                        resultKey, bundleOf(
                            "messageId" to message.id,
                            "multiSelectType" to 0
                        )
                    )
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
        // Escalation is considered only for a priority-0 message in a role-type conversation whose
        // organization has role escalation enabled.
        if (message.priority == 0 && rosterEntry.isTypeRole() && organization.isRolesEscalationEnabled()) {
            val role =
                RoleUtils.getParticipantFromRoleRoster(rosterEntry, false, viewModel.login)
            // The participant resolved from the role roster must actually be a Role and carry a
            // non-null escalation policy, otherwise no row is added.
            if (role is Role && role.escalationPolicy != null) {
                Option(
                    com.solmero.R.string.escalate_message,
                    Icons.Filled.Upgrade,
                    showIcons
                ) {
                    viewModel.escalateExistingMessage()
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Details is always shown. Delete and forward depend on the conversation kind and on the
     * message.
     */
    @Composable
    fun IncomingOptionsList(
        rosterEntry: RosterEntry,
        message: Message,
        viewModel: MessageOptionViewModel,
        dialog: DialogFragment,
        showIcons: Boolean = false,
    ) {
        Option(
            com.solmero.R.string.details, Icons.Filled.Info, showIcons
        ) {
            DialogActions.showMessageDetails(dialog.requireContext(), message)
            dialog.dismissAllowingStateLoss()
        }
        // Delete and forward are hidden for DOR messages when the conversation is with a user
        if (viewModel.rosterEntry.collectAsState().value is User && message.isDor()) {

        } else {
            // This branch runs unless the view model's collected roster entry is a User and the
            // message is DOR. That check reads the rosterEntry state, not the parameter, so the
            // list recomposes when the state changes.
            Option(
                com.solmero.R.string.delete, Icons.Filled.Delete, showIcons
            ) {
                // Delete posts the message id with multiSelectType 2 under the same saved-state
                // key.
                val resultKey = viewModel.savedStateHandle.get<String>("resultKey")!!
                dialog.setFragmentResult(
                    resultKey, bundleOf(
                        "messageId" to message.id,
                        "multiSelectType" to 2
                    )
                )
                dialog.dismissAllowingStateLoss()
            }
            // The organization here comes from the view model rather than a parameter. Forward
            // still requires the setting to be exactly true and reuses multiSelectType 0.
            if (viewModel.organization.settings[OrgSetting.FORWARD]?.value == true) {
                Option(
                    if ("patient_messaging" == rosterEntry.featureService) com.solmero.R.string.forward_to_provider else com.solmero.R.string.forward,
                    Icons.AutoMirrored.Filled.Forward,
                    showIcons
                ) {
                    val resultKey = viewModel.savedStateHandle.get<String>("resultKey")!!
                    dialog.setFragmentResult(
                        resultKey, bundleOf(
                            "messageId" to message.id,
                            "multiSelectType" to 0
                        )
                    )
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }
}
