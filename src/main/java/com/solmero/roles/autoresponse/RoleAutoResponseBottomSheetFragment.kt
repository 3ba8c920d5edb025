/*
 * Shows a bottom sheet where the user edits, saves or turns off a role's away auto-response
 * message. The dialog is forced to an expanded bottom sheet. onViewCreated then wires, in order, a
 * live character counter, the close button, the content and the view model observer. setupContent
 * seeds the text from the ROLE_STATUS_MESSAGE argument, or from the view model's autoResponse when
 * that argument is empty. Save and turn-off both go through setAwayStatus, and the resulting event
 * either dismisses the sheet or shows an error snackbar.
 */
package com.solmero.roles.autoresponse

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.solmero.R
import com.solmero.databinding.FragmentRoleAutoresponseBinding
import com.solmero.roles.viewmodel.RoleAutoResponseViewModel
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.EditTextCharacterCounter
import com.solmero.utils.setOnCharacterCounter
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.views.TTViewUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class RoleAutoResponseBottomSheetFragment : Hilt_RoleAutoResponseBottomSheetFragment() {

    private lateinit var binding: FragmentRoleAutoresponseBinding

    private val viewModel: RoleAutoResponseViewModel by viewModels()

    private var submitted = false

    /**
     * Recomputed on every text change; it is true while the text equals the original argument
     * message or is empty, and that keeps the check mark disabled.
     */
    private var isUnchanged = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetUtils.getExpandedBottomSheetDialog(super.onCreateDialog(savedInstanceState))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRoleAutoresponseBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val editText = binding.roleCustomMessageAway
        editText.setOnCharacterCounter(LetterCounter(binding.lettersCounter))
        binding.close.setOnClickListener(this::onCloseClick)
        setupContent()
        setupViewModel()
    }

    /**
     * Writes the current count and the configured maximum into the counter view through
     * join_fraction. It holds the view only weakly and does nothing once that view has been
     * collected.
     */
    private class LetterCounter(counterTextView: TextView) : EditTextCharacterCounter {

        private val counterRef: WeakReference<TextView> = WeakReference<TextView>(counterTextView)
        /**
         * The maximum is read from resources once, when the counter is built.
         */
        private val maxLetters: Int = counterTextView.getResources().getInteger(R.integer.max_letters_in_role_autoresponse)

        override fun onCountChanged(count: Int) {
            val counterTextView = counterRef.get()
            if (counterTextView == null) return

            counterTextView.setText(
                counterTextView.getResources().getString(
                    com.solmero.utils.ui.R.string.join_fraction, count, maxLetters
                )
            )
        }
    }

    private fun setupContent() {
        // Without arguments nothing below runs, so the check mark gets no click listener and the
        // text stays empty.
        val arguments = arguments ?: return
        val customStatusMessage = arguments.getString(ROLE_STATUS_MESSAGE)
        binding.checkMark.setOnClickListener(this::onSaveClick)
        // Starts disabled, and the next setText runs before the watcher is attached, so seeding
        // the original message does not enable it.
        setCheckMarkEnabled(enable = false)
        binding.roleCustomMessageAway.setText(customStatusMessage)
        binding.roleCustomMessageAway.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Example: with original "In surgery", typing "In surgery!" enables saving;
                // deleting back to "In surgery" or clearing the field disables it again.
                isUnchanged = charSequence.toString() == customStatusMessage || (charSequence?.length ?: 0) == 0
                setCheckMarkEnabled(enable = !isUnchanged)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        val customStatusWasNotSet = customStatusMessage.isNullOrEmpty()
        val customAutoresponseIsSet = !customStatusWasNotSet

        binding.turnOffAutoresponse.visibility = if (customStatusWasNotSet) View.INVISIBLE else View.VISIBLE
        if (!customStatusWasNotSet) {
            binding.turnOffAutoresponse.setOnClickListener(this::onTurnOffClick)
        }
        // This setText runs after the watcher is attached, so a non-empty view model default
        // enables the check mark at once, because it differs from the null or empty argument.
        if (customStatusWasNotSet) {
            binding.roleCustomMessageAway.setText(viewModel.autoResponse)
        }

        // An existing message opens with the keyboard hidden, while a new one focuses the field
        // and shows the keyboard.
        updateSoftInputMode(customAutoresponseIsSet)
    }

    private fun setCheckMarkEnabled(enable: Boolean) {
        binding.checkMark.isEnabled = enable
        binding.checkMark.alpha = if (enable) 1f else 0.3f
    }

    private fun updateSoftInputMode(customAutoresponseIsSetOrNew: Boolean) {
        if (customAutoresponseIsSetOrNew) {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        } else {
            binding.roleCustomMessageAway.requestFocus()
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    private fun setupViewModel() {
        viewModel.autoResponseResult.observe(viewLifecycleOwner) {
            handleAutoResponseResult(it)
        }
    }

    private fun handleAutoResponseResult(result: SingleEvent<*>) {
        // An event already handled, as redelivered after the sheet is recreated, is ignored. A
        // null content dismisses the sheet; any other content is shown as an error text.
        if (result.handled) return
        val message = result.unhandledContent as String?
        if (message == null) {
            dismiss()
            return
        }

        // The snackbar is anchored to the dialog's own content view so it appears over the sheet,
        // and it is skipped when no window exists.
        val activityWindow = dialog?.window?.decorView?.findViewById<View>(android.R.id.content)
        val view = binding.root
        TTViewUtils.hideKeyboard(view)
        // Re-enables saving, which onSaveClick disabled, so the user can retry after an error.
        setCheckMarkEnabled(enable = true)

        if (activityWindow != null) {
            TTSnackbarUtil.makeErrorSnackbar(message, activityWindow).show()
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onSaveClick(v: View) {
        // Disabling the button blocks a second submission until a result event arrives.
        v.isEnabled = false
        submitted = true
        viewModel.setAwayStatus(binding.roleCustomMessageAway.text?.toString())
    }

    private fun onTurnOffClick(v: View) {
        // The no-argument call is the turn-off path, while saving passes the edited text.
        viewModel.setAwayStatus()
    }

    companion object {

        const val TAG = "RoleAutoResponseBottomSheet"

        /**
         * Argument keys; only ROLE_STATUS_MESSAGE is read in this class.
         */
        const val EXTRA_ORG_ID = "org.id.extra"
        const val EXTRA_ROLE_ID = "role.id.extra"
        const val EXTRA_LOGIN_ID = "loginId"
        const val ROLE_STATUS_MESSAGE = "role.status.message"
    }
}
