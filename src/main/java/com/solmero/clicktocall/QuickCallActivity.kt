/*
 * A dialpad screen that takes a phone number, checks it as a US number on every edit, and starts
 * either a masked cellular call or a video VoIP call. Dial keys send key events into the number
 * field, so formatting and checking run through the same text watchers as typed input. The call
 * button passes the digits to MaskCallViewModel; when its maskCellularCall event arrives, the
 * returned number is stored and CALL_PHONE is requested, and only a granted result dials it. The
 * view model's progress swaps the dialpad for a pulsing connecting view, and its org data decides
 * which buttons and title show. The typed and masked numbers survive recreation through saved
 * instance state.
 */
package com.solmero.clicktocall

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.application.SolmeRoApplication
import com.solmero.databinding.ActivityQuickCallBinding
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTUtils
import com.solmero.voip.VoIPManager
import com.solmero.voip.states.CallType
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import timber.log.Timber

class QuickCallActivity : AppCompatActivity() {
  private val viewModel by viewModels<MaskCallViewModel>()

  private lateinit var binding: ActivityQuickCallBinding

  private val phoneNumberUtil: PhoneNumberUtil = SolmeRoApplication.getApp().phoneNumberUtil
  /**
   * Formatted text as it stood when Call was pressed; shown in the connecting message and kept
   * across recreation.
   */
  private var savedPhoneNumber: String? = null
  /**
   * Only assigned by the maskCellularCall observer or restored from saved state, and placeCall
   * reads it, so placeCall must not run before one of these has set it.
   */
  private lateinit var maskedPhoneNumber: String

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Restored before views and observers are set up, so the connecting message and placeCall see
    // the values from before recreation.
    if (savedInstanceState != null) {
      savedPhoneNumber = savedInstanceState.getString(KEY_PHONE_NUMBER, "")
      savedInstanceState.getString(KEY_MASKED_PHONE_NUMBER)?.let { maskedPhoneNumber = it }
    }
    binding = ActivityQuickCallBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupViews()
    setupViewModel()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(KEY_PHONE_NUMBER, savedPhoneNumber)
    // Reading an unset lateinit throws, so nothing is saved until a masked number has arrived.
    if (::maskedPhoneNumber.isInitialized) {
      outState.putString(KEY_MASKED_PHONE_NUMBER, maskedPhoneNumber)
    }
  }

  private fun setupViews() {
    binding.closeButton.setOnClickListener { finish() }

    // The formatting watcher inserts formatting characters as digits arrive, so the validating
    // watcher below receives formatted text, which the parser accepts.
    binding.phoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())
    binding.phoneNumber.addTextChangedListener(
        object : TextWatcher {
          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

          override fun afterTextChanged(s: Editable?) {
            val sInput = s?.toString()
            // Hidden entirely while connecting; invisible, still taking its space, when the field
            // is empty.
            binding.deleteButton.visibility =
                if (viewModel.progress.value == true) View.GONE
                else if (sInput.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            var valid = false
            try {
              // "US" is the default region, so a number without a country code, such as ten
              // digits, is judged as a US number; a parse failure leaves valid false and disables
              // both call buttons.
              val number = phoneNumberUtil.parse(sInput, "US")
              valid = phoneNumberUtil.isValidNumber(number)
            } catch (e: NumberParseException) {
              Timber.e("Invalid number: %s", sInput)
            }

            binding.callButton.isEnabled = valid
            binding.videoButton.isEnabled = valid
          }
        }
    )
    // Stops the system keyboard from opening, so input comes only from the on-screen dialpad.
    binding.phoneNumber.showSoftInputOnFocus = false

    setupDialpad()
  }

  private fun setupDialpad() {
    binding.dial0.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_0) }
    binding.dial1.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_1) }
    binding.dial2.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_2) }
    binding.dial3.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_3) }
    binding.dial4.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_4) }
    binding.dial5.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_5) }
    binding.dial6.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_6) }
    binding.dial7.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_7) }
    binding.dial8.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_8) }
    binding.dial9.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_9) }

    binding.deleteButton.setOnClickListener { sendKeyEvent(KeyEvent.KEYCODE_DEL) }
    // Clears the whole number; returning true consumes the long press.
    binding.deleteButton.setOnLongClickListener {
      binding.phoneNumber.setText(null)
      return@setOnLongClickListener true
    }

    binding.videoButton.setOnClickListener {
      // Returns early on an empty field, although both buttons are already disabled unless the
      // number is valid.
      if (binding.phoneNumber.length() == 0) return@setOnClickListener

      viewModel.isVideoCall = true

      // Keep only the digits of the dialed number
      val dialedNumber =
          Regex("\\D").replace(binding.phoneNumber.text.toString(), "")
              .also { binding.phoneNumber.setText(null) }

      // Digits only, e.g. "(555) 123-4567" becomes "5551234567"; the field is cleared once the
      // digits are captured, and the video call starts without the view model or any permission
      // request.
      startVoipCall(dialedNumber)
    }

    binding.callButton.setOnClickListener {
      if (binding.phoneNumber.length() == 0) return@setOnClickListener

      // Sent with true here and with false in placeCall once dialing starts.
      AnalyticsWrapper.trackQuickCall(true, viewModel.orgId)

      viewModel.isVideoCall = false
      // Kept before the field is cleared, for the connecting message in setCallingState.
      savedPhoneNumber = binding.phoneNumber.text.toString()
      viewModel.maskCall(Regex("\\D").replace(binding.phoneNumber.text.toString(), ""))

      binding.phoneNumber.setText(null)
    }
  }

  private fun setupViewModel() {
    viewModel.maskCellularCall.observe(
        this,
        androidx.lifecycle.Observer {
          // An event with no unhandled content does nothing, so it cannot set the number or
          // request permission again.
          val phoneNumber = it?.unhandledContent ?: return@Observer

          maskedPhoneNumber = phoneNumber
          // The call itself is placed only from the permission result callback.
          permissionLauncher.launch(Manifest.permission.CALL_PHONE)
        }
    )
    viewModel.errorText.observe(
        this,
        androidx.lifecycle.Observer {
          val errorMessage = it.unhandledContent ?: return@Observer
          TTSnackbarUtil.makeErrorSnackbar(errorMessage, binding.root).show()
        }
    )
    // A null progress counts as not connecting.
    viewModel.progress.observe(this) { setCallingState(it ?: false) }
    viewModel.orgLiveData.observe(
        this,
        androidx.lifecycle.Observer {
          if (it == null) return@Observer

          val isQuickCallAvailable = TTCallUtils.isCapableOfQuickCall(it, this)
          val quickVideoEnabled = TTUtils.getBooleanOrgSetting(it, OrgSetting.PF_QUICK_VIDEO)

          binding.callButton.visibility = if (isQuickCallAvailable) View.VISIBLE else View.GONE
          binding.videoButton.visibility = if (quickVideoEnabled) View.VISIBLE else View.GONE

          // Both options give the quick call title, video only gives the video title, and anything
          // else, including quick call alone, gives the masked cellular title.
          val titleRes =
              when {
                isQuickCallAvailable && quickVideoEnabled -> R.string.quick_call
                quickVideoEnabled -> R.string.quick_call_video
                else -> R.string.masked_cellular_call
              }
          binding.title.setText(titleRes)
        }
    )
  }

  /**
   * Registered in a property initializer, during construction, because registerForActivityResult
   * must be called before the activity starts.
   */
  private val permissionLauncher =
      registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        onCallPermissionResult(result)
      }

  /**
   * On denial, the rationale dialog is shown on API 23 and up; Allow requests again, and Deny
   * closes the screen. Below API 23 nothing further happens.
   */
  private fun onCallPermissionResult(granted: Boolean) {
    if (granted) {
      placeCall()
        return
    }

    // Should we show an explanation?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      showPermissionRationale()
    }
  }

  private fun placeCall() {
    AnalyticsWrapper.trackQuickCall(false, viewModel.orgId)

    // Adds the scheme when missing, e.g. "5551234567" becomes "tel:5551234567"; a value already
    // starting with "tel:" is used as is.
    val uri = Uri.parse(if (maskedPhoneNumber.startsWith("tel:")) maskedPhoneNumber else "tel:$maskedPhoneNumber")

    val callIntent = Intent(Intent.ACTION_CALL, uri)
    // Pins the intent to that package instead of letting the system choose a dialer.
    callIntent.setPackage("com.android.server.telecom")
    startActivity(callIntent)
  }

  private fun showPermissionRationale() {
    TTAlertsUtil.getBlankAlertDialogBuilder(this)
        .setMessage(R.string.head_up_permissions_message)
        .setPositiveButton(R.string.allow) { _, _ -> permissionLauncher.launch(Manifest.permission.CALL_PHONE) }
        .setNegativeButton(R.string.deny) { dialog, _ ->
          dialog.dismiss()
          finish()
        }
        .show()
  }

  /**
   * Rechecks the same org settings as the orgLiveData observer, so leaving progress does not show
   * buttons the org has turned off; with no org loaded yet, both buttons show.
   */
  private fun setCallingState(progressVisible: Boolean) {
    binding.phoneNumber.visibility = if (progressVisible) View.GONE else View.VISIBLE
    binding.deleteButton.visibility =
        if (progressVisible) View.GONE
        else {
          if (binding.phoneNumber.text.length > 0) View.VISIBLE else View.INVISIBLE
        }
    binding.keyboard.visibility = if (progressVisible) View.GONE else View.VISIBLE

    val org = viewModel.orgLiveData.value
    binding.videoButton.visibility =
        if (progressVisible || (org != null && !TTUtils.getBooleanOrgSetting(org, OrgSetting.PF_QUICK_VIDEO))) View.GONE
        else View.VISIBLE
    binding.callButton.visibility =
        if (progressVisible || (org != null && !TTCallUtils.isCapableOfQuickCall(org, this))) View.GONE
        else View.VISIBLE

    binding.patient.visibility = if (progressVisible) View.VISIBLE else View.GONE
    binding.pulseRing.visibility = if (progressVisible) View.VISIBLE else View.GONE
    binding.establishingConnection.visibility = if (progressVisible) View.VISIBLE else View.GONE
    // savedPhoneNumber fills the format argument of the connecting string.
    binding.establishingConnection.text =
        if (progressVisible) getString(R.string.establishing_connection, savedPhoneNumber) else null

    if (progressVisible) {
      startPulseAnimation()
    } else {
      binding.pulseRing.clearAnimation()
    }
  }

  private fun startPulseAnimation() {
    // With false, each child animation keeps its own interpolator. Both last 834 ms so they cycle
    // in step; the fade repeats indefinitely, and the scale's repeat count comes from its
    // resource.
    val animationSet = AnimationSet(false)
    val pulseRingAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse_ring_scale)
    pulseRingAnimation.duration = 834
    pulseRingAnimation.repeatMode = Animation.RESTART

    val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
    fadeOutAnimation.duration = 834
    fadeOutAnimation.repeatMode = Animation.RESTART
    fadeOutAnimation.repeatCount = Animation.INFINITE

    animationSet.addAnimation(pulseRingAnimation)
    animationSet.addAnimation(fadeOutAnimation)

    binding.pulseRing.startAnimation(animationSet)
  }

  private fun startVoipCall(phoneNumber: String) {
    // The dialed digits fill the first argument, the single-member set and
    // mergedOneToOneThreadJid, with the call typed as VOIP_VIDEO and tagged with the "Quick Call"
    // source.
    startActivity(
        TTIntentUtils.getVoipCallIntent(
            this,
            VoIPManager.CallInfo(
                phoneNumber,
                viewModel.orgId,
                setOf(phoneNumber),
                null,
                true,
                CallType.VOIP_VIDEO,
                null,
                source = "Quick Call",
                mergedOneToOneThreadJid = phoneNumber
            )
        )
    )
  }

  private fun sendKeyEvent(keyCode: Int) {
    // Only a down event is sent; the field's own key handling inserts the digit or deletes at the
    // cursor, so the text watchers run just as for typed input.
    val event = KeyEvent(KeyEvent.ACTION_DOWN, keyCode)
    binding.phoneNumber.onKeyDown(keyCode, event)
  }

  companion object {
    private const val KEY_PHONE_NUMBER = "phone_number"
    private const val KEY_MASKED_PHONE_NUMBER = "masked_phone_number"
  }
}
