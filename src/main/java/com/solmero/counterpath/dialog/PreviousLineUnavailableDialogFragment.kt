/*
 * Shows a Material alert dialog whose body is Compose content that draws the PBX line chooser from
 * PbxDialViewModel state, and hands the chosen line back through the fragment result API. While
 * the state is Ready, each recomposition copies the view model's selected profile into
 * selectedSipAddress, and a tap on a line updates both that field and the view model. Pressing
 * Call reads the field and posts a deep copy of the launch arguments with the sipAddress added.
 * Arguments from getArgs must be set before Call is pressed, because onCallClicked uses
 * requireArguments.
 */
package com.solmero.counterpath.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.counterpath.composable.SelectPbxProfileUI
import com.solmero.counterpath.viewmodel.PbxDialState
import com.solmero.counterpath.viewmodel.PbxDialViewModel
import com.solmero.pbx.PbxLine
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize

/**
 * A dialog fragment that displays [SelectPbxProfileUI] to give the user a choice of the
 * PBX profile they can call with. The view model is [PbxDialViewModel].
 * ----------
 * When the user clicks the "Call" button with a line selected, the result is returned to the
 * caller via a Bundle, using result key [SELECTED_LINE]. The bundle is a copy of the dialog's
 * arguments with the selected line's sipAddress stored under [SELECTED_LINE].
 *
 * Caller can handle the result like this:
 * ```
 * setFragmentResultListener(SELECTED_LINE) { resultKey, result ->
 *     result.getString(SELECTED_LINE)?.let { selectedSipAddress ->
 *         // User confirmed the selected line to call with
 *     }
 * }
 * ```
 */
@AndroidEntryPoint
class PreviousLineUnavailableDialogFragment() : Hilt_PreviousLineUnavailableDialogFragment(){
    /**
     * Parcelable so bundleOf can store it in the launch arguments under NUMBER_TO_CALL.
     */
    @Parcelize
    data class NumberToCall(val sipAddress: String, val displayName: String): Parcelable

    /**
     * Scoped to this fragment by viewModels(), so the chosen profile lives as long as the fragment
     * and its dialog.
     */
    private val viewModel: PbxDialViewModel by viewModels()
    /**
     * Null until a Ready state is composed or a line is tapped; while null, Call sends no result.
     */
    private var selectedSipAddress: String? = null

    @Composable
    private fun ProfileSelector() {
        Mdc3ThemeV2 {
            // Each new state emission triggers recomposition of the block below.
            val dialState by viewModel.state.collectAsState()
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only Ready draws anything; other states leave the column empty, and
                // selectedSipAddress keeps its last value.
                when (val state = dialState) {
                    is PbxDialState.Ready -> {
                        // With exactly one line the prompt ends in the call_with text, otherwise
                        // in select_line; it is appended after the error message with one space.
                        val extra = if (state.lines.size == 1) stringResource(id = R.string.call_with) else stringResource(id = R.string.select_line)
                        Text(
                            stringResource(
                                id = R.string.error_previous_line_unavailable
                            ) + " $extra",
                            modifier = Modifier.fillMaxWidth()
                        )
                        val selectedProfile = state.selectedProfile
                        // Set during composition so the view model's default selection is ready
                        // for Call even if the user never taps a line.
                        selectedSipAddress = selectedProfile.sipAddress
                        SelectPbxProfileUI(lines = state.lines, selectedLine = state.selectedProfile) {
                            onLineSelected(it)
                        }
                    }

                    else -> {
                        // noop
                    }
                }
            }
        }
    }

    private fun onLineSelected(line: PbxLine) {
        val sipAddress = line.sipAddress
        selectedSipAddress = sipAddress
        // The view model emits a new Ready state with this profile selected, which moves the
        // highlighted line in SelectPbxProfileUI.
        viewModel.setSelectedProfileUri(sipAddress)
    }

    /**
     * Fires when user clicks "Call" button.
     * Sends the selected line sipAddress as part of [SELECTED_LINE] result
     * back to caller of this dialog, if a line has been selected.
     */
    private fun onCallClicked(dialogInterface: DialogInterface, which: Int) {
        // No selection means no result is posted, though the button still closes the dialog.
        val selectedLineSipAddress = selectedSipAddress ?: return
        // propagate the result back to caller
        setFragmentResult(
            SELECTED_LINE,
            requireArguments().deepCopy().apply {
                // The copy keeps the login id, org id and number to call, so the listener gets the
                // full request plus the chosen sipAddress under the same key as the result.
                putString(SELECTED_LINE, selectedLineSipAddress)
            },
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(
                content {
                    // content builds a ComposeView tied to this fragment, which the builder uses
                    // as the dialog body.
                    ProfileSelector()
                }
            )
            .setPositiveButton(com.solmero.utils.ui.R.string.call, this::onCallClicked)
            .setNegativeButton(com.solmero.utils.ui.R.string.cancel, null)
            .create()

        return dialog
    }

    companion object {
        /**
         * Create the arguments to launch this dialog.
         *
         * @param loginId the user's login id
         * @param orgId the org's id
         * @param numberToCall the number and its display name to call
         */
        fun getArgs(loginId: String, orgId: String, numberToCall: NumberToCall): Bundle {

            // Keys are the companion constants, so callers read these values with the same names.
            return bundleOf(
                LOGIN_ID to loginId,
                ORG_ID to orgId,
                NUMBER_TO_CALL to numberToCall,
            )
        }

        /**
         * The bundle key of the selected line's sipAddress in the result.
         *
         * This is also the result key used with [FragmentManager.setFragmentResult]
         */
        const val SELECTED_LINE = "selected_line"
        // key for bundle args
        const val NUMBER_TO_CALL = "number_to_call"
        // key for bundle args
        const val LOGIN_ID = "loginId"
        // key for bundle args
        const val ORG_ID = "org_id"
    }
}
