/*
 * Shows a phone keypad in a bottom sheet and returns the entered number to the caller through a
 * fragment result keyed by the EXTRA_REQUEST_KEY argument. Each key's touch listener plays a DTMF
 * tone while the key is held. Its click listener then types the matching character into the phone
 * number field through a simulated key event. In every-key mode the touch listener types the
 * character itself, and each key press immediately sends the tone and the current number as a
 * result. The number can also come from a contact chosen in a search activity, and it is returned
 * the same way.
 */
package com.solmero.voip.keypad

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.media.ToneGenerator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.databinding.FragmentDialPadBinding
import com.solmero.search.view.SingleSearchActivity
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.ui.R
import com.solmero.voip.VoIPManager

class DialBottomSheetFragment : BottomSheetDialogFragment() {

  companion object {
    /**
     * TONE_ID and NUMBER are keys in the result bundle; the EXTRA_ keys are read from the fragment
     * arguments, and EXTRA_PHONE_NUMBER is also read from the contact picker's result intent.
     */
    const val TONE_ID = "toneId"
    const val NUMBER = "number"
    const val EXTRA_REQUEST_KEY = "request_key"
    const val EXTRA_PHONE_NUMBER = "phone_number"
    const val EXTRA_RESULT_EVERY_KEY = "every_key"
    const val EXTRA_DISMISS_AFTER_ACTION = "dismiss_after_action"
    const val EXTRA_TITLE = "title"
    const val EXTRA_ACTION_ICON_RES = "action_icon_res"
    const val EXTRA_SHOW_CONTACTS = "show_contacts"

    /**
     * Maps the keypad's key codes to DTMF tone constants; any other key code gives null, and
     * onDialPadTouch then plays no tone and sends no result.
     */
    private fun toneForKeyCode(keyCode: Int): Int? = when (keyCode) {
      KeyEvent.KEYCODE_0 -> ToneGenerator.TONE_DTMF_0
      KeyEvent.KEYCODE_1 -> ToneGenerator.TONE_DTMF_1
      KeyEvent.KEYCODE_2 -> ToneGenerator.TONE_DTMF_2
      KeyEvent.KEYCODE_3 -> ToneGenerator.TONE_DTMF_3
      KeyEvent.KEYCODE_4 -> ToneGenerator.TONE_DTMF_4
      KeyEvent.KEYCODE_5 -> ToneGenerator.TONE_DTMF_5
      KeyEvent.KEYCODE_6 -> ToneGenerator.TONE_DTMF_6
      KeyEvent.KEYCODE_7 -> ToneGenerator.TONE_DTMF_7
      KeyEvent.KEYCODE_8 -> ToneGenerator.TONE_DTMF_8
      KeyEvent.KEYCODE_9 -> ToneGenerator.TONE_DTMF_9
      KeyEvent.KEYCODE_POUND -> ToneGenerator.TONE_DTMF_P
      KeyEvent.KEYCODE_STAR -> ToneGenerator.TONE_DTMF_S
      KeyEvent.KEYCODE_PLUS -> ToneGenerator.TONE_DTMF_0
      else -> null
    }
  }

  private lateinit var binding: FragmentDialPadBinding
  private lateinit var toneGenerator: ToneGenerator
  /**
   * Registered as a field initializer so that registration happens while the fragment is being
   * constructed, before it is started; results are delivered to onContactPicked.
   */
  private val resultLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
    ::onContactPicked
  )

  /**
   * Updates the visibility of the delete button and the enabled state of the call button
   * based on the edit text
   */
  private fun updateButtonState(text: Editable?) {
    // In every-key mode the delete button stays hidden, because the number is sent after each key
    // and deleting is not offered.
    binding.deleteButton.visibility =
      if (!text.isNullOrEmpty() && !isEveryKeyMode()) View.VISIBLE else View.INVISIBLE
    // Blank text disables the call button, except in every-key mode, where it is always enabled.
    binding.callButton.isEnabled = !text.isNullOrBlank() || isEveryKeyMode()
  }

  private fun isEveryKeyMode() = arguments?.getBoolean(EXTRA_RESULT_EVERY_KEY, false) ?: false

  /**
   * Sends a simulated key event to the phone_number EditText.
   * In every-key mode this is skipped unless [everyKeyMode] is true.
   */
  private fun sendKeyEvent(keyCode: Int, everyKeyMode: Boolean = false) {
    // In every-key mode click listeners call this without the flag, so their input is dropped and
    // only the touch path (which passes true) types; each press therefore inserts one character,
    // not two.
    if (everyKeyMode || !isEveryKeyMode()) {
      val event = KeyEvent(KeyEvent.ACTION_DOWN, keyCode)
      // Feeding the key to the EditText lets it insert or delete at the cursor as a hardware key
      // would.
      binding.phoneNumber.onKeyDown(keyCode, event)
    }
  }

  /**
   * Handles the ACTION_DOWN, ACTION_UP & ACTION_CANCEL events and starts/stops a dtmf tone.
   * Also : if everyKey is true, it will fill the phone_number EditText like a click would
   * and send the tone and the current number back as a fragment result.
   *
   * Returns false to indicate that further actions are performed like the click of a button.
   */
  private fun onDialPadTouch(keyCode: Int, event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        // For example, touching the 5 key in every-key mode with "12" already entered starts
        // TONE_DTMF_5, makes the text "125", then sends toneId=TONE_DTMF_5 and number="125".
        toneForKeyCode(keyCode)?.let {
          toneGenerator.startTone(it)
          if (isEveryKeyMode()) {
            sendKeyEvent(keyCode, everyKeyMode = true)
            // Sent after the key event so that NUMBER already includes the key just pressed.
            setFragmentResult(
              arguments?.getString(EXTRA_REQUEST_KEY)!!,
              bundleOf(TONE_ID to it, NUMBER to binding.phoneNumber.text.toString())
            )
          }
        }
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        // CANCEL is handled with UP so that a tone cannot keep playing when the gesture is taken
        // away, for example by a scroll.
        toneGenerator.stopTone()
      }
      else -> Unit
    }
    // Returning false leaves the event unconsumed, so the view's own click and long-click handling
    // still runs after the tone starts.
    return false
  }

  /**
   * Starts a [SingleSearchActivity] to allow the user to choose a contact.
   */
  private fun pickContact() {
    // The selected contact comes back through resultLauncher to onContactPicked.
    resultLauncher.launch(
      TTIntentUtils.getSelectSingleRecipientIntent(
        requireContext(),
        SingleSearchActivity.State.PBX,
        "UpM28mnfW65vJkbqEATtKvxm"
      )
    )
  }

  /**
   * Send back the selected number using a fragment result
   */
  private fun returnNumber(phoneNumber: String) {
    setFragmentResult(
      arguments?.getString(EXTRA_REQUEST_KEY)!!,
      bundleOf(NUMBER to phoneNumber)
    )
    // Without this argument the sheet stays open after a result, so more numbers can be sent.
    if (arguments?.getBoolean(EXTRA_DISMISS_AFTER_ACTION) == true) {
      dismissAllowingStateLoss()
    }
  }

  /**
   * Sets up a touch listener on all the keypad buttons.
   * As soon as a key is clicked, a tone is started and stopped when the key is released.
   */

  @SuppressLint("ClickableViewAccessibility")
  private fun setupTouchListeners() {
    // Digits, star and pound get tone handling; the delete, contact and call buttons do not.
    binding.dial0.setOnTouchListener { _, event ->
      onDialPadTouch(KeyEvent.KEYCODE_0, event)
    }
    binding.dial1.setOnTouchListener { _, event ->
      onDialPadTouch(KeyEvent.KEYCODE_1, event)
    }
    binding.dial2.setOnTouchListener { _, event ->
      onDialPadTouch(KeyEvent.KEYCODE_2, event)
    }
    binding.dial3.setOnTouchListener { _, event ->
      onDialPadTouch(KeyEvent.KEYCODE_3, event)
    }
    binding.dial4.setOnTouchListener { _, event ->
      onDialPadTouch(KeyEvent.KEYCODE_4, event)
    }
    binding.dial5.setOnTouchListener { _, event ->
      onDialPadTouch(KeyEvent.KEYCODE_5, event)
    }
    binding.dial6.setOnTouchListener { _, event ->
      onDialPadTouch(KeyEvent.KEYCODE_6, event)
    }
    binding.dial7.setOnTouchListener { _, event ->
      onDialPadTouch(KeyEvent.KEYCODE_7, event)
    }
    binding.dial8.setOnTouchListener { _, event ->
      onDialPadTouch(KeyEvent.KEYCODE_8, event)
    }
    binding.dial9.setOnTouchListener { _, event ->
      onDialPadTouch(KeyEvent.KEYCODE_9, event)
    }
    binding.dialStar.setOnTouchListener { _, event ->
      onDialPadTouch(KeyEvent.KEYCODE_STAR, event)
    }
    binding.dialPound.setOnTouchListener { _, event ->
      onDialPadTouch(KeyEvent.KEYCODE_POUND, event)
    }
  }

  /**
   * Sets up a click listener on all the keypad buttons, the call and delete button and the contact picker.
   */
  private fun setupClickListeners() {
    binding.dial0.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_0) }
    // A long press on 0 inserts a plus sign; it returns true so that no click, and so no extra 0,
    // follows the long press.
    binding.dial0.setOnLongClickListener { sendKeyEvent(KeyEvent.KEYCODE_PLUS); true }
    binding.dial1.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_1) }
    binding.dial2.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_2) }
    binding.dial3.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_3) }
    binding.dial4.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_4) }
    binding.dial5.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_5) }
    binding.dial6.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_6) }
    binding.dial7.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_7) }
    binding.dial8.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_8) }
    binding.dial9.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_9) }
    binding.dialStar.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_STAR) }
    binding.dialPound.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_POUND) }
    binding.deleteButton.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_DEL) }
    // A long press clears the whole number; setting the text to null fires the TextWatcher, so the
    // button states update.
    binding.deleteButton.setOnLongClickListener {
      binding.phoneNumber.text = null
      true
    }
    binding.contact.setOnClickListener { pickContact() }
    binding.callButton.setOnClickListener { returnNumber(binding.phoneNumber.text.toString()) }
  }

  /**
   * Initializes the views and text changes listeners.
   */
  private fun setupViews() {
    binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
    // The close button is shown only when the fragment is hosted in its own dialog; when it is
    // embedded as a plain view it has no dialog to close.
    binding.closeButton.visibility = if (dialog != null) View.VISIBLE else View.INVISIBLE
    binding.contact.visibility =
      if (arguments?.getBoolean(EXTRA_SHOW_CONTACTS)!!) View.VISIBLE else View.GONE
    binding.callButton.text = arguments?.getString(EXTRA_TITLE)
    // The watcher is added before onViewCreated sets the initial number, so that first setText
    // already updates the button states.
    binding.phoneNumber.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
      override fun afterTextChanged(text: Editable?) {
        updateButtonState(text)
      }
    })
    // The system keyboard is suppressed because text arrives only through the keypad's simulated
    // key events.
    binding.phoneNumber.showSoftInputOnFocus = false
    // Bundle.getInt gives 0 when the key is absent, so this let runs whenever arguments exist.
    arguments?.getInt(EXTRA_ACTION_ICON_RES)
      ?.let { binding.callButton.setIconResource(it) }
    if (isEveryKeyMode()) {
      binding.callButton.setBackgroundColor(
        ContextCompat.getColor(requireContext(), R.color.tt_red)
      )
    }
  }

  /**
   * Clears the entered number from outside the fragment; the TextWatcher then refreshes the button
   * states.
   */
  fun clearText() {
    binding.phoneNumber.text = null
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The dialog built by the superclass is passed to BottomSheetUtils, and the dialog it returns
    // is used.
    return super.onCreateDialog(savedInstanceState)
      .let(BottomSheetUtils::getExpandedBottomSheetDialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentDialPadBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the generator that onViewCreated obtains for this view, so that each new view gets
    // its own generator.
    toneGenerator.release()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The generator must be set before any listener can call startTone, so it is obtained first.
    toneGenerator = VoIPManager.getDtmfStreamToneGenerator()
    setupViews()
    // Only on first creation; after recreation the EditText restores its own text.
    if (savedInstanceState == null) {
      binding.phoneNumber.setText(arguments?.getString(EXTRA_PHONE_NUMBER))
      // Moves the cursor to the end so that simulated key events append to the preset number.
      binding.phoneNumber.setSelection(binding.phoneNumber.length())
    }
    setupClickListeners()
    setupTouchListeners()
  }

  /**
   * If the user picked a contact, extract the number from the result and send it back.
   */
  private fun onContactPicked(result: ActivityResult) {
    // A cancelled pick returns nothing; a chosen contact's number is returned at once without
    // pressing the call button.
    if (result.resultCode == Activity.RESULT_OK) {
      returnNumber(result.data?.getStringExtra(EXTRA_PHONE_NUMBER)!!)
    }
  }
}
