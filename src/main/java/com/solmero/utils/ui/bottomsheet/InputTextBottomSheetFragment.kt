/*
 * Shows a fully expanded bottom sheet with a toolbar and one text field filled from its arguments,
 * then hands the entered text to a listener. onCreateView sets the binding, and onViewCreated then
 * uses it to wire the done menu item, the keyboard Done action and the navigation button that
 * cancels. Both submit paths go through submitTextAndDismiss. That method prefers the target
 * fragment with its request code, and falls back to the host activity with the code stored under
 * EXTRA_ACTIVITY_REQUEST_CODE.
 */
package com.solmero.utils.ui.bottomsheet

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.ui.R
import com.solmero.utils.ui.TTThemeUtils
import com.solmero.utils.ui.databinding.FragmentInputTextBottomSheetBinding
import timber.log.Timber

class InputTextBottomSheetFragment : BottomSheetDialogFragment() {
	companion object {
		const val TAG = "InputTextBottomSheetFragment"
		const val EXTRA_ACTIVITY_REQUEST_CODE = "activity_request_code"
		const val EXTRA_TITLE = "title"
		const val EXTRA_CURRENT_TEXT = "current_text"
		const val EXTRA_HINT = "hint"
		const val EXTRA_INPUT_TYPE = "input_type"
	}

	private lateinit var binding: FragmentInputTextBottomSheetBinding
	private lateinit var doneMenuItem: MenuItem

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Always expand fully to show all options.
		return BottomSheetUtils.getExpandedBottomSheetDialog(super.onCreateDialog(savedInstanceState))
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
		doneMenuItem = binding.toolbar.menu.findItem(R.id.done)
		doneMenuItem.iconTintList =
			ColorStateList.valueOf(
				TTThemeUtils.getAttrColor(
					requireContext(),
					androidx.appcompat.R.attr.colorAccent
				)
			)
		doneMenuItem.setOnMenuItemClickListener {
			submitTextAndDismiss()
			true
		}
		binding.toolbar.setNavigationOnClickListener {
			dismissAllowingStateLoss()
		}
		binding.toolbar.title = arguments?.getString(EXTRA_TITLE)
		binding.editText.setText(arguments?.getString(EXTRA_CURRENT_TEXT))
		binding.editText.hint = arguments?.getString(EXTRA_HINT)
		// Without arguments or this key, the field gets input type 0.
		binding.editText.inputType = arguments?.getInt(EXTRA_INPUT_TYPE, 0) ?: 0
		binding.editText.requestFocus()
		// Selecting the prefilled text lets the first keystroke replace it.
		binding.editText.selectAll()
		// Only IME_ACTION_DONE submits. Other actions return false and are left to default
		// handling.
		binding.editText.setOnEditorActionListener { _, actionId, _ ->
			when (actionId) {
				EditorInfo.IME_ACTION_DONE -> {
					submitTextAndDismiss()
					true
				}
				else -> {
					false
				}
			}
		}
		// Keeps the keyboard visible and pans the window instead of resizing it.
		dialog?.window?.setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
					or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
		)
	}

	private fun submitTextAndDismiss() {
		val target = targetFragment
		if (target is ResultListener) {
			target.onTextSubmitted(targetRequestCode, binding.editText.text.toString())
		} else {
			val act = activity
			if (act is ResultListener) {
				// Falls back to request code 0 when the argument is absent.
				val requestCode = arguments?.getInt(EXTRA_ACTIVITY_REQUEST_CODE) ?: 0
				act.onTextSubmitted(requestCode, binding.editText.text.toString())
			} else {
				Timber.e("No target to receive text")
			}
		}
		// Dismisses in every case, even when no listener received the text.
		dismissAllowingStateLoss()
	}

	/**
	 * Implemented by the target fragment or host activity to receive the request code and
	 * submitted text.
	 */
	interface ResultListener {
		fun onTextSubmitted(requestCode: Int, text: String)
	}
}
