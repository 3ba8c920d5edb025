/*
 * Shows a bottom-sheet alert whose icon, title, description and button labels come from resource
 * IDs that getArguments puts in the fragment arguments. The view is inflated in onCreateView, then
 * filled and wired in onViewCreated. Every way of closing the sheet reports a DialogSelection to
 * parentFragmentManager under REQUEST_KEY_BOTTOM_DIALOG. A caller therefore registers a result
 * listener there with that key and reads the selection from RETURN_EXTRA_DIALOG_SELECTION.
 */
package com.solmero.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.ui.databinding.BottomAlertDialogBinding

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
class BottomAlertDialogFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView and throws if read earlier, which is why argument binding waits for
     * onViewCreated.
     */
    private lateinit var binding: BottomAlertDialogBinding

    // Use this to send a result to a listener
    private fun sendDialogResult(selection: DialogSelection) {
        // The bundle holds the enum value itself, which works because DialogSelection is
        // Parcelable.
        parentFragmentManager.setFragmentResult(REQUEST_KEY_BOTTOM_DIALOG, bundleOf(RETURN_EXTRA_DIALOG_SELECTION to selection))
    }

    private fun applyArguments() {
        // With null or empty arguments nothing is bound: the layout keeps its own text and images,
        // and no button gets a click listener.
        arguments?.takeUnless { it.isEmpty }?.let {
            bindArgumentsToViews(it)
        }
    }

    private fun bindArgumentsToViews(arguments: Bundle) {
        binding.shelfTtIcon.setImageResource(arguments.getInt(ICON))
        binding.welcomeShelfHeader.setText(arguments.getInt(TITLE))
        binding.bottomShelfDescription.setText(arguments.getInt(DESCRIPTION))
        binding.bottomAlertNegativeButton.setText(arguments.getInt(NEGATIVE_BUTTON_TITLE))
        binding.bottomAlertPositiveButton.setText(arguments.getInt(POSITIVE_BUTTON_TITLE))
        // A missing flag defaults to true, matching the default in getArguments, so the negative
        // button is hidden only when false was stored explicitly.
        binding.bottomAlertNegativeButton.isVisible = arguments.getBoolean(SHOULD_SHOW_NEGATIVE_BUTTON, true)
        // Each button sends its result first and then dismisses; the close button reports CANCEL,
        // the same value a system cancel produces.
        binding.bottomShelfCloseButton.setOnClickListener {
            sendDialogResult(DialogSelection.CANCEL)
            dismiss()
        }
        binding.bottomAlertNegativeButton.setOnClickListener {
            sendDialogResult(DialogSelection.NEGATIVE)
            dismiss()
        }
        binding.bottomAlertPositiveButton.setOnClickListener {
            sendDialogResult(DialogSelection.POSITIVE)
            dismiss()
        }
    }

    /**
     * Runs when the sheet is cancelled rather than closed through a button, such as by back press
     * or a tap outside, so those exits also yield CANCEL.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendDialogResult(DialogSelection.CANCEL)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return BottomSheetUtils.getExpandedBottomSheetDialog(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomAlertDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyArguments()
    }

    companion object {
        const val REQUEST_KEY_BOTTOM_DIALOG = "request_key_bottom_dialog"
        const val RETURN_EXTRA_DIALOG_SELECTION = "return_extra_dialog_selection"

        const val ICON = "icon"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val NEGATIVE_BUTTON_TITLE = "negative.button.title"
        const val POSITIVE_BUTTON_TITLE = "positive.button.title"
        const val SHOULD_SHOW_NEGATIVE_BUTTON = "should.show.negative.button"

        /**
         * Every Int is a resource ID: icon is a drawable, and the others are string resources
         * later passed to setText.
         */
        fun getArguments(
            icon: Int,
            title: Int,
            description: Int,
            negativeButtonTitle: Int,
            positiveButtonTitle: Int,
            shouldShowNegativeButton: Boolean = true
        ) = Bundle().apply {
            putInt(ICON, icon)
            putInt(TITLE, title)
            putInt(DESCRIPTION, description)
            putInt(NEGATIVE_BUTTON_TITLE, negativeButtonTitle)
            putInt(POSITIVE_BUTTON_TITLE, positiveButtonTitle)
            putBoolean(SHOULD_SHOW_NEGATIVE_BUTTON, shouldShowNegativeButton)
        }

        @Parcelize
        enum class DialogSelection : Parcelable {
            POSITIVE,
            NEGATIVE,
            CANCEL
        }
    }
}
