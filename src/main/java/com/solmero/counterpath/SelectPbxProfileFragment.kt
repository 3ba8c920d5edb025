/*
 * Shows a bottom sheet that lists PBX lines from the view model and sends the picked line back to
 * the parent fragment. The list appears only once the state is Ready. Picking a line stores its
 * SIP address both here and in the view model, then closes the sheet. onDismiss then posts a
 * fragment result under the request key that the caller passed in the arguments.
 */
package com.solmero.counterpath

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.solmero.counterpath.composable.SelectPbxProfileUI
import com.solmero.counterpath.viewmodel.PbxDialState
import com.solmero.counterpath.viewmodel.PbxDialViewModel
import com.solmero.pbx.PbxLine
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.utils.BottomSheetUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectPbxProfileFragment : Hilt_SelectPbxProfileFragment() {

    companion object {
        const val FRAGMENT_REQUEST_KEY = "fragment.request.key"
        const val EXTRA_SELECTED_ACCOUNT = "selected_ACCOUNT"
    }

    private val viewModel: PbxDialViewModel by viewModels()
    /**
     * This stays null if the sheet is closed without a pick, so the result bundle then carries a
     * null address.
     */
    private var selectedSipAddress: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        Mdc3ThemeV2 {
            val state by viewModel.state.collectAsState()

            Box(contentAlignment = Alignment.TopStart) {
                // Any state other than Ready leaves the box empty.
                when (val s = state) {
                    is PbxDialState.Ready -> {
                        SelectPbxProfileUI(s.lines, s.selectedProfile, ::profileSelected)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun profileSelected(item: PbxLine) {
        selectedSipAddress = item.sipAddress
        viewModel.setSelectedProfileUri(item.sipAddress)
        // Closing the sheet triggers onDismiss, which delivers the result. The state-loss variant
        // lets this run even after the state has been saved.
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).let {
            BottomSheetUtils.getExpandedBottomSheetDialog(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A result is sent only when the caller put a request key in the arguments. Without one,
        // the parent gets nothing.
        arguments?.getString(FRAGMENT_REQUEST_KEY)?.let {
            parentFragmentManager.setFragmentResult(
                it, bundleOf(EXTRA_SELECTED_ACCOUNT to selectedSipAddress)
            )
        }
        super.onDismiss(dialog)
    }
}
