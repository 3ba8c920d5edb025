/*
 * Shows a bottom sheet with a toolbar and one text field, filled in from the fragment arguments,
 * and passes the entered text back to whoever opened it. Text can be submitted from the toolbar's
 * done item or from the keyboard's editor action. Both routes call submitText, which tries the
 * target fragment first and then the host activity, using each only if it implements
 * ResultListener. The navigation button dismisses the sheet without reporting anything. The
 * argument keys are the companion constants, and the dialog opens expanded with the soft keyboard
 * showing.
 */
package com.solmero.views

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.R
import com.solmero.databinding.FragmentInputTextBottomSheetBinding
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.TTThemeUtils
import timber.log.Timber

class InputTextBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Implemented by the target fragment or the host activity. The requestCode lets one receiver
     * tell several of these sheets apart.
     */
    interface ResultListener {
        fun onTextSubmitted(requestCode: Int, text: String)
    }

    private lateinit var binding: FragmentInputTextBottomSheetBinding
    private lateinit var doneMenuItem: MenuItem

    private fun onDoneMenuItemClick(item: MenuItem): Boolean {
        submitText()
        return true
    }

    private fun onNavigationClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Returns true for every action id, so any editor action submits the text and consumes the
     * event, not only one specific IME action.
     */
    private fun onEditorActionSubmit(view: TextView, i: Int, event: KeyEvent?): Boolean {
        submitText()
        return true
    }

    /**
     * Sends the text to at most one receiver, then dismisses the sheet, even when no receiver is
     * found. A target fragment gets targetRequestCode. An activity gets
     * EXTRA_ACTIVITY_REQUEST_CODE from the arguments, which is 0 when the key is missing or the
     * arguments are null.
     */
    private fun submitText() {
        val targetFragment = targetFragment
        if (targetFragment is ResultListener) {
            (targetFragment as? ResultListener)?.onTextSubmitted(
                targetRequestCode,
                binding.editText.text.toString()
            )
        } else {
            val activity = activity
            if (activity is ResultListener) {
                val activityRequestCode = arguments?.getInt(EXTRA_ACTIVITY_REQUEST_CODE) ?: 0
                (activity as? ResultListener)?.onTextSubmitted(
                    activityRequestCode,
                    binding.editText.text.toString()
                )
            } else {
                Timber.e("No target to receive text")
            }
        }
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return BottomSheetUtils.getExpandedBottomSheetDialog(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInputTextBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding was inflated in onCreateView, which runs before this method. The toolbar
        // menu must contain R.id.done, because the result is stored in a non-null lateinit field.
        doneMenuItem = binding.toolbar.menu.findItem(R.id.done)
        val icon = doneMenuItem.icon
        val context = requireContext()
        // Tints the done icon with the theme's accent color.
        TTDrawableUtils.setColor(
            icon, TTThemeUtils.getAttrColor(
                context,
                com.airbnb.lottie.R.attr.colorAccent
            )
        )
        doneMenuItem.setOnMenuItemClickListener { doneMenuItem ->
            onDoneMenuItemClick(
                doneMenuItem
            )
        }
        binding.toolbar.setNavigationOnClickListener { view ->
            onNavigationClick(
                view
            )
        }
        binding.toolbar.title = arguments?.getString(EXTRA_TITLE)
        binding.editText.setText(arguments?.getString(EXTRA_CURRENT_TEXT))
        binding.editText.hint = arguments?.getString(EXTRA_HINT)
        // The input type falls back to 0 both when the key is missing and when there are no
        // arguments.
        binding.editText.setInputType(arguments?.getInt(EXTRA_INPUT_TYPE, 0) ?: 0)
        // Requesting focus and then calling selectAll means the first keystroke replaces the
        // prefilled text instead of adding to it.
        binding.editText.requestFocus()
        binding.editText.selectAll()
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            onEditorActionSubmit(
                v,
                actionId,
                event
            )
        }
        val dialog: Dialog? = dialog
        if (null != dialog) {
            val window = dialog.window
            if (null != window) {
                // ADJUST_PAN pans the window so the field stays above the keyboard, and
                // STATE_ALWAYS_VISIBLE shows the keyboard as soon as the window gets focus.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
    }

    /**
     * These keys are read in onViewCreated and submitText. TAG is not read anywhere in this file.
     */
    companion object {
        const val TAG = "InputTextBottomSheetFragment"
        const val EXTRA_TITLE = "title"
        const val EXTRA_CURRENT_TEXT = "current_text"
        const val EXTRA_HINT = "hint"
        const val EXTRA_INPUT_TYPE = "input_type"
        const val EXTRA_ACTIVITY_REQUEST_CODE = "activity_request_code"
    }
}
