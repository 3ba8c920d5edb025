/*
 * Shows an emoji picker inside a bottom sheet that cannot be dragged, and hands the picked emoji
 * back to the caller as a fragment result. The dialog is created first, and the drag lock is
 * applied only once it is shown. The picker listener is wired when the view is inflated. A pick
 * sends one result and then closes the sheet.
 */
package com.solmero.conversation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.databinding.FragmentEmojiPickerBinding
import dagger.hilt.android.AndroidEntryPoint

/** A simple [BottomSheetDialogFragment] that allows picking one emoji from a set of emojis. */
@AndroidEntryPoint
public class EmojiPickerBottomSheetFragment() : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; being lateinit, reading it before then throws.
     */
    private lateinit var binding: FragmentEmojiPickerBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet container is looked up here, once the dialog is showing, rather than
            // straight after creation.
            setOnShowListener {
                configureBottomSheet(this, it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentEmojiPickerBinding.inflate(inflater, container, false)

        // The result key is "emoji_picker_key" and the bundle holds the emoji string under
        // "emoji". A caller must listen on that same key.
        binding.emojiPicker.setOnEmojiPickedListener {
            // Return result to the caller fragment.
            setFragmentResult(
                "emoji_picker_key",
                bundleOf("emoji" to it.emoji)
            )
            // Lets the sheet close even if the fragment state has already been saved, instead of
            // throwing.
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    private companion object {
        /**
         * Sets up the bottom sheet to disable dragging.
         */
        private fun configureBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // If the container is not found, the sheet simply stays draggable and no error is
            // raised.
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.isDraggable = false
            }
        }
    }
}
