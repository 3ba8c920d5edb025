/*
 * Shows a bottom-sheet menu of account actions for one user and reports Do Not Disturb results
 * back to the screen that opened it. The companion's show() builds the sheet with the user id in
 * its arguments and listens for results under RESULT_KEY. The Compose content reads username and
 * DND state from the view model and offers "become available", single-account logout and logout of
 * all accounts. The view model's dismiss flow closes the sheet.
 */
package com.solmero.inbox.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import com.solmero.inbox.viewmodel.OrgPickerActionViewModel
import com.solmero.logout.LogoutDialogUtil
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.ui.R
import com.solmero.utils.ui.flows.FlowExtensions.collectIn
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrgPickerActionSheetFragment : Hilt_OrgPickerActionSheetFragment() {

    companion object {

        /**
         * Request key that show() listens on; the result bundle is read by handleDndResult.
         */
        const val RESULT_KEY = "resultKey"
        /**
         * Boolean result entry: true means DND was turned off, false means the update failed.
         */
        const val RESULT_DND_UPDATED = "resultDndUpdated"
        const val LOGIN_ID = "loginId"

        /**
         * The result listener is registered on the new fragment, so results posted under
         * RESULT_KEY are handed to handleDndResult along with the caller's rootView, which anchors
         * the snackbars.
         */
        fun show(userId: String, fragmentManager: FragmentManager, rootView: View) {
            val fragment = OrgPickerActionSheetFragment()
            fragment.arguments = bundleOf(LOGIN_ID to userId)
            fragment.show(fragmentManager, OrgPickerActionSheetFragment::class.simpleName)

            fragment.setFragmentResultListener(RESULT_KEY) { resultKey, bundle ->
                handleDndResult(rootView, resultKey, bundle)
            }
        }

        private fun handleDndResult(
            view: View, resultKey: String,
            bundle: Bundle
        ) {
            // A bundle without RESULT_DND_UPDATED shows nothing, so results carrying other entries
            // under the same key are ignored.
            if (bundle.containsKey(RESULT_DND_UPDATED)) {
                if (bundle.getBoolean(RESULT_DND_UPDATED)) {
                    TTSnackbarUtil.makeSnackbar(
                        view.context.getString(com.solmero.R.string.dnd_is_off_snackbar_message),
                        view
                    ).show()
                } else {
                    TTSnackbarUtil.makeErrorSnackbar(
                        view.context.getString(com.solmero.R.string.dnd_update_failed),
                        view
                    ).show()
                }
            }
        }
    }

    /**
     * Scoped to this fragment, so the view model lives only as long as the sheet.
     */
    private val viewModel: OrgPickerActionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        Mdc3ThemeV2 {
            val isDndActive by viewModel.isDnd.collectAsState()
            val username by viewModel.username.collectAsState()
            // Nothing is drawn until username is non-null, so the sheet stays empty while it
            // loads.
            username?.let { username ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // isDndActive is nullable, so the option shows only for an exact true; both
                    // null and false hide it.
                    if (isDndActive == true) {
                        TextOption(
                            text = stringResource(com.solmero.R.string.become_available, username),
                            onClick = viewModel::turnOffDnd
                        )
                    }
                    // Builds a confirmation message that names the user and passes
                    // viewModel::logout to LogoutDialogUtil as the dialog's action, rather than
                    // logging out on the tap itself.
                    TextOption(
                        text = stringResource(com.solmero.R.string.logout_account, username),
                        onClick = {
                            getString(R.string.alert_dialog_logout_message_account, username)
                                .let { message ->
                                    LogoutDialogUtil.logoutDialog(
                                        requireContext(),
                                        message,
                                        viewModel::logout
                                    )
                                }.show()
                        }
                    )
                    // Same confirmation flow, but the message names no user and the action is
                    // viewModel::logoutAll.
                    TextOption(
                        text = stringResource(id = com.solmero.R.string.logout_all),
                        onClick = {
                            LogoutDialogUtil.logoutDialog(
                                requireContext(),
                                getString(R.string.alert_dialog_logout_message_all),
                                viewModel::logoutAll
                            ).show()
                        }
                    )
                }
            }
        }
    }

    @Composable
    private fun TextOption(text: String, onClick: () -> Unit) {
        // clickable comes before padding, so the tap target and ripple cover the padded area
        // across the full width.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 18.dp, vertical = 20.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /**
     * Passes the base dialog to BottomSheetUtils to get the expanded bottom-sheet form.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return BottomSheetUtils.getExpandedBottomSheetDialog(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected in the fragment's lifecycleScope; every emission closes the sheet, and
        // dismissAllowingStateLoss lets this happen even after state has been saved.
        viewModel.dismiss.collectIn(lifecycleScope) {
            dismissAllowingStateLoss()
        }
    }
}
