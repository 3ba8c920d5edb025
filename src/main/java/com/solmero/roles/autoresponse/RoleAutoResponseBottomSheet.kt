/*
 * Lets the user write, resend or clear an away auto-response for one role in one organization,
 * taking the role id, organization id and current status from the fragment arguments.
 * onViewCreated wires the character counter and close button, then setupContent fills the text
 * field and enables the check mark only when the text is non-empty and differs from the current
 * status. Sending hands the text to SendAwayStatus, stores it under a key built from both ids so
 * it can prefill the field when no status is set, logs analytics and dismisses; turning off sends
 * an empty status.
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.databinding.FragmentRoleAutoresponseBinding
import com.solmero.roles.RolesDataSaver
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.EditTextCharacterCounter
import com.solmero.utils.setOnCharacterCounter
import java.lang.ref.WeakReference

class RoleAutoResponseBottomSheet : BottomSheetDialogFragment() {


    private lateinit var binding: FragmentRoleAutoresponseBinding


    private var roleId: String? = null
    private var orgId: String? = null

    /**
     * The text watcher recomputes this on each edit; it is true while the field is empty or equal
     * to the status the sheet opened with.
     */
    private var textUnchanged = true
    private var responseSent = false

    private fun setCheckMarkEnabled(enabled: Boolean) {
        binding.checkMark.isEnabled = enabled
        // A disabled check mark is dimmed to 30% opacity so its state is visible.
        binding.checkMark.alpha = if (enabled) 1f else 0.3f
    }

    /**
     * With an existing status the keyboard stays hidden so the user can read it or turn it off;
     * with none, the field takes focus and the keyboard opens.
     */
    private fun configureSoftInput(hasStatus: Boolean) {
        if (hasStatus) {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        } else {
            binding.roleCustomMessageAway.requestFocus()
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    private fun onSendClicked(v: View) {
        // Disabling the button first stops a second tap from sending again before the dismiss
        // completes.
        v.isEnabled = false
        responseSent = true
        val newMessage = binding.roleCustomMessageAway.text?.toString()
        // Null ids become empty strings here, whereas onTurnOffClicked returns early when either
        // id is null or empty.
        SendAwayStatus.setAwayStatus(roleId ?: "", newMessage, orgId ?: "")
        // Role r1 in org o2 gives the key last_role_auto_response:r1:o2, the same key setupContent
        // reads; a null id appears as the text null.
        RolesDataSaver.INSTANCE.putString("last_role_auto_response:${roleId}:${orgId}", newMessage)
        AnalyticsWrapper.trackRoleAwayAutoResponse(true)
        dismiss()
    }

    private fun onTurnOffClicked(v: View) {
        if (roleId.isNullOrEmpty() || orgId.isNullOrEmpty()) {
            return
        }
        // The empty status makes SendAwayStatus delete the stored status instead of saving one.
        SendAwayStatus.setAwayStatus(roleId ?: "", "", orgId ?: "")
        AnalyticsWrapper.trackRoleAwayAutoResponse(false)
        dismiss()
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun setupContent() {
        arguments?.let {
            roleId = it.getString(ROLE_ID_EXTRA)
            orgId = it.getString(ORGANIZATION_ID_EXTRA)
            val statusMessage = it.getString(ROLE_STATUS_MESSAGE)

            binding.apply {
                checkMark.setOnClickListener(::onSendClicked)
                // Starts disabled; this setText runs before the watcher is attached, so it does
                // not enable the check mark.
                setCheckMarkEnabled(false)
                roleCustomMessageAway.setText(statusMessage)
                roleCustomMessageAway.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Opened with status Away, typing Away! gives false and enables sending,
                        // while deleting back to Away or to nothing gives true.
                        textUnchanged = ("$s" == statusMessage) || (s?.length ?: 0) == 0
                        setCheckMarkEnabled(!textUnchanged)
                    }

                })

                val hasStatus = !statusMessage.isNullOrEmpty()
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                turnOffAutoresponse.visibility = if (hasStatus) View.VISIBLE else View.INVISIBLE
                if (hasStatus) {
                    turnOffAutoresponse.setOnClickListener(::onTurnOffClicked)
                }

                if (!hasStatus) {
                    val lastMessage = RolesDataSaver.INSTANCE.getString("last_role_auto_response:${roleId}:${orgId}")
                    // The watcher is already attached here, so a stored non-empty message enables
                    // the check mark at once, because with no status it cannot equal
                    // statusMessage.
                    roleCustomMessageAway.setText(lastMessage)
                }

                configureSoftInput(hasStatus)
            }
        }
    }

    companion object {
        const val TAG = "RoleAutoResponseBottomSheet"

        const val ROLE_ID_EXTRA = "role.id.extra"
        const val ORGANIZATION_ID_EXTRA = "org.id.extra"
        const val ROLE_STATUS_MESSAGE = "role.status.message"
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
        binding = FragmentRoleAutoresponseBinding.inflate(
            inflater,
            container,
            false,
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.apply {
            roleCustomMessageAway.setOnCharacterCounter(LetterCounterListener(lettersCounter))
            close.setOnClickListener(::onCloseClicked)
        }

        // setupContent uses binding, so it has to run after onCreateView has inflated it.
        setupContent()
    }

    private class LetterCounterListener(counterTextView: TextView) : EditTextCharacterCounter {
        /**
         * Held weakly so the listener does not keep the counter view alive; updates stop once the
         * view is collected.
         */
        private val counterView: WeakReference<TextView> = WeakReference(counterTextView)
        private val maxLetters: Int = counterTextView.resources.getInteger(R.integer.max_letters_in_role_autoresponse)

        override fun onCountChanged(count: Int) {
            val textView = counterView.get() ?: return
            // Shows the current count against the maximum read from resources when the listener
            // was created.
            textView.text = textView.resources.getString(
                com.solmero.utils.ui.R.string.join_fraction,
                count,
                maxLetters
            )
        }
    }

}
