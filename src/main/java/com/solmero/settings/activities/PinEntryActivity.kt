/*
 * Shows a four-dot numeric keypad that verifies, creates or changes a PIN, or verifies it before
 * clearing it, depending on the mode taken from the intent or from saved state. Each keypad tap or
 * hardware key appends to or trims enteredPin. onPinInputChanged then redraws one dot and, once
 * the entry reaches PIN_LENGTH, compares it with firstPin and routes to onPinConfirmed, a mismatch
 * message or the wrong-attempt counter. The create and change flows move through step values 1 and
 * 2: they hold the first entry in firstPin and require a matching repeat. Completion runs through
 * finishWithPin, which saves or clears the PIN through PinSecurity, sets the result and plays a
 * fade and dot-drop animation whose last end calls finishPinActivity.
 */
package com.solmero.settings.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.databinding.ActivityPinEntryBinding
import com.solmero.fingerprint.FingerprintLogic
import com.solmero.fingerprint.PromptFingerprintLogic
import com.solmero.settings.activities.logic.PinSecurity
import com.solmero.settings.viewmodels.PinEntryViewModel
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Random
import timber.log.Timber

/**
 * Returns true from isPinIgnored, so PinSecurity.PinIgnorable callers see this screen as exempt;
 * it also listens for pub/sub events and handles every keypad click itself.
 */
@AndroidEntryPoint
class PinEntryActivity : Hilt_PinEntryActivity(), View.OnClickListener, TTPubSub.Listener, PinSecurity.PinIgnorable {

    companion object {
        /**
         * Order matters: setupKeypad adds the buttons in this order, and onClick appends
         * keypadButtons.indexOf(button), so tapping pin_7 (index 7) appends the digit 7.
         */
        private val keypadIds = intArrayOf(R.id.pin_0, R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_5, R.id.pin_6, R.id.pin_7, R.id.pin_8, R.id.pin_9)
        /**
         * Subscribed in onCreate and removed in onDestroy, so the listener lives as long as the
         * activity.
         */
        private val pubSubEvents = arrayOf("pinSuccess")
        /**
         * Returns false without clicking when the button is disabled, so onKeyUp reports the key
         * as unhandled in that case.
         */
        private fun performClickIfEnabled(button: Button): Boolean = button.isEnabled && button.performClick()

        const val INTENT_EXTRA_MODE: String = "mode"

        /**
         * When startActivityForResult, indicate whether PIN can be dismissed by user without correct key.
         */
        const val INTENT_EXTRA_REQUIRED = "required"
        /**
         * onPinInputChanged compares step against MODE_CREATE and MODE_CHANGE, so the values 1 and
         * 2 also serve there as step numbers.
         */
        const val MODE_VERIFY: Int = 0
        const val MODE_CREATE: Int = 1
        const val MODE_CHANGE: Int = 2
        const val MODE_VERIFY_FOR_DISABLE: Int = 3

        /**
         * If the mode was create or change, the new PIN value is included if the pin was not cleared.
         */
        const val INTENT_EXTRA_NEW_PIN: String = "new_pin"

        /**
         * Read only on a fresh start, where it only decides whether the admin-requirement dialog
         * appears.
         */
        const val INTENT_EXTRA_ADMIN: String = "admin"
    }

    private lateinit var binding: ActivityPinEntryBinding
    /**
     * Counts dot drop animations that have ended. It is reset to 0 before they start, and the
     * listener finishes the activity when it reaches dotViews.size.
     */
    private var finishedDotAnimations: Int = 0
    /**
     * Filled by setupDots with the four dot views; dot i is drawn filled exactly when the entry
     * has more than i digits.
     */
    private val dotViews: MutableList<ImageView> = ArrayList()

    private val keypadButtons: MutableList<Button> = ArrayList(keypadIds.size)

    private var emptyDotDrawable: Drawable? = null
    private var filledDotDrawable: Drawable? = null
    /**
     * Holds the stored PIN in verify, change and disable modes and "" in create mode; after a new
     * PIN is first typed, it holds that entry so the re-entry can be compared against it.
     */
    private var firstPin: String? = null
    /**
     * Null until onCreate assigns it, then the digits typed so far; the guard in onClick keeps it
     * from growing past PIN_LENGTH.
     */
    private var enteredPin: String? = null
    /**
     * The entry length just before the latest keypad change; onPinInputChanged uses the difference
     * to pick the single dot to redraw.
     */
    private var previousLength = 0
    private var mode = 0
    /**
     * 0 while entering the existing PIN, 1 while entering a new PIN, and 2 while repeating it.
     */
    private var step = 0
    /**
     * When true, the user cannot dismiss the screen without a correct PIN: the cancel button is
     * hidden or relabelled to log out, and back press does nothing outside step 2.
     */
    private var pinRequired = false
    private val viewModel: PinEntryViewModel by viewModels()
    /**
     * Set once a result is decided, so leaving the screen during the exit animation still finishes
     * it in onStop.
     */
    private var finishOnStop = false

    private val logoutClickListener = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> logoutOnConfirm(dialog, which) }

    /**
     * Passes false to setIsPinBeingEnforced before dispatching. The verify modes finish with a
     * null PIN and remove the attempt counter, so the next wrong entry starts again from the
     * default of 4.
     */
    private fun onPinConfirmed() {
        PinSecurity.setIsPinBeingEnforced(false)
        when (mode) {
            MODE_CREATE -> {
                advanceCreateFlow()
                return
            }
            MODE_CHANGE -> {
                advanceChangeFlow()
                return
            }
            MODE_VERIFY_FOR_DISABLE, MODE_VERIFY -> {
                finishWithPin(getString(R.string.pin_confirmed), null)
                viewModel.ttDataSaverUtil.remove("pin_attempts_remaining")
                return
            }
        }
    }

    /**
     * Reached only at step 2. It discards the repeat but keeps firstPin, so the user tries the
     * repeat again rather than starting over.
     */
    private fun showPinMismatch() {
        binding.pinSubtext.text = getString(R.string.pin_did_not_match)
        binding.pinSubtext.visibility = View.VISIBLE
        enteredPin = ""
        scheduleDotsRefresh()
    }

    /**
     * The 200 ms delay lets the last filled dot show briefly before the dots are emptied.
     */
    private fun scheduleDotsRefresh() {
        ViewCompat.postOnAnimationDelayed(binding.pinKeyboard, {  resetDotImages(this) }, 200)
    }

    /**
     * Empties every dot from index enteredPin.length onward. Callers set enteredPin to "" first,
     * so with length 0 and four dots, indices 0 to 3 are all emptied.
     */
    private fun resetDotImages(activity: PinEntryActivity) {
        var start = activity.enteredPin!!.length
        val dots = activity.dotViews.size
        if (start < dots) {
            do {
                activity.dotViews[start++].setImageDrawable(activity.emptyDotDrawable)
            } while (start < dots)
        }
    }

    /**
     * Called when back is pressed at step 2: drops the first entry and returns to step 1; with
     * pinRequired the cancel button is hidden again.
     */
    private fun restartPinEntry() {
        binding.pinInstruction.setText(R.string.pin_enter_new_pin)
        enteredPin = ""
        firstPin = ""
        step = 1
        binding.pinCancel.setText(R.string.pin_cancel)
        if (pinRequired) {
            binding.pinCancel.visibility = View.INVISIBLE
        }
        scheduleDotsRefresh()
    }

    /**
     * @return Whether the PIN lock duration is in place
     */
    private fun updatePinLockDuration(): Boolean {
        // Returns true without writing anything when isContactsOrgPinEnabled(false) is true;
        // otherwise it writes PIN_LOCK through the organization manager. Any exception is logged
        // and yields false, which makes finishWithPin cancel instead of saving the PIN.
        var updated = false
        if (PinSecurity.isContactsOrgPinEnabled(false)) {
            return true
        }

        try {
            val settings: MutableMap<OrgSetting, Any?> = HashMap()
            settings[OrgSetting.PIN_LOCK] = 240
            viewModel.organizationManager.modifyOrganizationSettings("UpM28mnfW65vJkbqEATtKvxm", settings, null)
            updated = true
        } catch (ise: Exception) {
            Timber.e(ise, "Error updating pin duration")
        }

        return updated
    }

    /**
     * Must run after step and pinRequired are known. At step 0 with pinRequired, the cancel button
     * is relabelled to log out, and onClick detects that label text to show the logout dialog; at
     * later steps it is hidden.
     */
    private fun setupKeypad() {
        for (id in keypadIds) {
            val btn: Button = findViewById(id)
            btn.setOnClickListener(this)
            keypadButtons.add(btn)
        }
        binding.pinCancel.setOnClickListener(this)
        if (pinRequired) {
            if (step == 0) {
                binding.pinCancel.setText(R.string.pin_log_out)
            } else {
                binding.pinCancel.visibility = View.INVISIBLE
            }
        }
        binding.pinBack.setOnClickListener(this)
    }

    /**
     * Restores the filled dots after recreation; for example, a restored length of 2 fills dots 0
     * and 1 and leaves 2 and 3 empty.
     */
    private fun setupDots(enteredPinLength: Int) {
        listOf(binding.pinDot1, binding.pinDot2, binding.pinDot3, binding.pinDot4).apply { dotViews.addAll(this) }
        this.emptyDotDrawable = ContextCompat.getDrawable(this, R.drawable.pin_dot_empty)
        this.filledDotDrawable = ContextCompat.getDrawable(this, R.drawable.pin_dot_filled)
        if (enteredPinLength > 0) {
            var index = 0
            do {
                dotViews[index++].setImageDrawable(filledDotDrawable)
            } while (index < enteredPinLength)
        }
    }

    /**
     * Wires three view model streams: progress toggles the spinner, close finishes the activity,
     * and contextRunnable runs a task against this activity.
     */
    private fun observeViewModel() {
        with(viewModel) {
            progress.observe(this@PinEntryActivity) { updateProgressVisibility(it)  }
            close.observe(this@PinEntryActivity) { closeOnSignal(it)  }
            contextRunnable.observe(this@PinEntryActivity) { runContextRunnable(it)  }
        }
    }

    private fun runContextRunnable(it: SingleEvent<*>?) {
        // Runs the content only when it is a ContextRunnable; null events and other content types
        // are ignored.
        it?.unhandledContent?.let { content ->
            (content as? ContextRunnable)?.run(this)
        }
    }

    private fun closeOnSignal(it: Boolean) {
        if (it) {
            finish()
        }
    }

    private fun updateProgressVisibility(it: Boolean) {
        binding.progress.visibility = if (it) View.VISIBLE else View.GONE
    }

    //****************** Start Fingerprint Code Section ******************

    /**
     * @param state
     * @return Whether the Fingerprint Dialog should be shown
     */
    fun shouldShowFingerprintDialog(state: FingerprintLogic.FingerprintState): Boolean =
            state == FingerprintLogic.FingerprintState.ENROLLED
                    || state == FingerprintLogic.FingerprintState.NOT_ENROLLED
                    || state == FingerprintLogic.FingerprintState.USING_FINGERPRINT

    /**
     * A NOT_ENROLLED state shows the setup alert instead of a prompt. On success, the activity
     * passes false to setIsPinBeingEnforced, returns RESULT_OK with no new_pin extra and finishes.
     * Errors, including dismissal through the use-PIN button, and failed matches are only logged,
     * so the keypad stays usable.
     */
    private fun startFingerprintAuth(fingerprintState: FingerprintLogic.FingerprintState) {
        if (fingerprintState == FingerprintLogic.FingerprintState.NOT_ENROLLED) {
            PromptFingerprintLogic.getSetUpFingerprintAlert(this, viewModel.ttDataSaverUtil).show()
        } else {
            val biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this), object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    Timber.e("onAuthenticationError, code: %d, error: %s", errorCode, errString)
                }

                override fun onAuthenticationFailed() {
                    Timber.e("onAuthenticationFailed")
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    Timber.d("onAuthenticationSucceeded")
                    finishOnStop = true
                    PinSecurity.setIsPinBeingEnforced(false)
                    val resultIntent = Intent()
                    setResult(Activity.RESULT_OK, resultIntent)
                    finishPinActivity()
                }
            })
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.fingerprint_description))
                    .setNegativeButtonText(getString(R.string.use_pin))
                    .setConfirmationRequired(false)
                    .build()
            biometricPrompt.authenticate(promptInfo)
        }
    }

    //*****************  End Fingerprint Code Section ******************

    private fun onPinInputChanged() {
        // The keypad changes the length by at most 1 per call, so any other difference is only
        // logged and no dot is redrawn.
        val length = enteredPin!!.length
        when (length - previousLength) {
            -1 -> { // They pressed the delete button (the keypad adds (or subtracts) at most 1 length)
                // After a delete, the new length is the index of the dot to empty; for example,
                // going from 3 digits to 2 empties dot 2.
                val indexOfDotToUnfill = length
                dotViews[indexOfDotToUnfill].setImageDrawable(emptyDotDrawable)
            }
            1 -> { // They pressed a number
                // After a digit is added, going from 1 digit to 2 fills dot 1.
                val indexOfDotToFill = length - 1
                dotViews[indexOfDotToFill].setImageDrawable(filledDotDrawable)
            }
            else -> {
                Timber.e("Invalid PIN input")
            }
        }

        // At full length, step 1 is always accepted, because its first entry has nothing to match;
        // otherwise the entry must equal firstPin. A mismatch at step 2 asks for the repeat again,
        // while a mismatch at step 0 counts as a wrong PIN.
        if (length == PinSecurity.PIN_LENGTH) {
            if (enteredPin == firstPin || step == MODE_CREATE) {
                onPinConfirmed()
                // In multi-window mode a successful verify is also published as pinSuccess, so
                // listening instances run finishAfterPinSuccess.
                if (mode == MODE_VERIFY && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) {
                    viewModel.ttPubSub.publishEvent("pinSuccess")
                }
            } else {
                if (step == MODE_CHANGE) {
                    showPinMismatch()
                } else {
                    handleWrongPin()
                }
            }
        }
    }

    /**
     * Clears finishOnStop first, so the onStop that follows finish does not call this again; the
     * exit uses a fade-out transition.
     */
    private fun finishPinActivity() {
        finishOnStop = false
        PinSecurity.updateAndClosePinActivity()
        finish()
        overridePendingTransition(0, R.anim.fade_out)
    }

    /**
     * Step 0 means the old PIN was verified, so the flow moves on to entering a new one; step 1
     * stores the new entry and asks for a repeat, with cancel relabelled to reset; step 2 finishes
     * with the repeated PIN.
     */
    private fun advanceChangeFlow() {
        when (step) {
            0 -> {
                binding.pinInstruction.setText(R.string.pin_enter_new_pin)
                firstPin = ""
                enteredPin = ""
                step = 1
                scheduleDotsRefresh()
            }
            1 -> {
                binding.pinInstruction.setText(R.string.pin_re_enter_pin)
                firstPin = enteredPin
                enteredPin = ""
                step = 2
                binding.pinCancel.setText(R.string.pin_reset)
                if (binding.pinCancel.visibility != View.VISIBLE) {
                    binding.pinCancel.visibility = View.VISIBLE
                }
                scheduleDotsRefresh()
            }
            2 -> {
                finishWithPin(getString(R.string.pin_changed), enteredPin)
                return
            }
        }
    }

    /**
     * Create mode starts at step 1, so it has no step 0 case; a null message means no snackbar is
     * shown on finish.
     */
    private fun advanceCreateFlow() {
        when (step) {
            1 -> {
                binding.pinInstruction.text = getString(R.string.pin_re_enter_pin)
                firstPin = enteredPin
                enteredPin = ""
                step = 2
                binding.pinCancel.setText(R.string.pin_reset)
                if (binding.pinCancel.visibility != View.VISIBLE) {
                    binding.pinCancel.visibility = View.VISIBLE
                }
                scheduleDotsRefresh()
            }
            2 -> {
                finishWithPin(null, enteredPin)
                return
            }
        }
    }

    /**
     * Used before the success finish triggered by a pub/sub event, so all four dots are drawn
     * filled as they drop.
     */
    private fun fillAllDotImages() {
        for (i in 0..dotViews.size - 1) {
            dotViews[i].setImageDrawable(filledDotDrawable)
        }
    }

    /**
     * Returns RESULT_CANCELED with an empty intent and closes immediately, without the dot
     * animation.
     */
    private fun cancelPinEntry() {
        setResult(Activity.RESULT_CANCELED, Intent())
        Toast.makeText(this@PinEntryActivity, getString(R.string.pin_cancelled), Toast.LENGTH_SHORT).show()
        PinSecurity.updateAndClosePinActivity()
        finish()
    }

    /**
     * Create and change modes first apply the lock duration, and the PIN is saved only if that
     * succeeds. The disable mode clears the stored PIN when pin is null, which is what every
     * caller in this class passes in that mode. The new_pin extra is null in the verify modes.
     */
    private fun finishWithPin(toastMessage: String?, pin: String?) {
        var pinLockTimeoutFailed = false
        when (mode) {
            MODE_CREATE, MODE_CHANGE -> {
                pinLockTimeoutFailed = !updatePinLockDuration()
            }
            MODE_VERIFY_FOR_DISABLE, MODE_VERIFY -> { /* Do nothing */
            }
        }

        val resultIntent = Intent()
        // Set before the animation starts, so if the user leaves mid-animation, onStop still
        // finishes the activity.
        this.finishOnStop = true
        if (!pinLockTimeoutFailed) {
            when(mode) {
                MODE_CREATE, MODE_CHANGE -> PinSecurity.setPin(pin)
                MODE_VERIFY_FOR_DISABLE -> {
                    if(pin == null) PinSecurity.clearPin()
                }
            }
            if (!TextUtils.isEmpty(toastMessage)) {
                TTSnackbarUtil.makeSnackbar(toastMessage!!, binding.pinHeader).show()
            }
            resultIntent.putExtra(INTENT_EXTRA_NEW_PIN, pin)
            this.setResult(Activity.RESULT_OK, resultIntent)
        } else {
            // On failure the PIN is not saved, and the caller gets RESULT_CANCELED without a
            // new_pin extra.
            val failMessage = getString(R.string.pin_set_failed)
            TTSnackbarUtil.makeErrorSnackbar(failMessage, binding.pinHeader).show()
            this.setResult(Activity.RESULT_CANCELED, resultIntent)
        }

        // One 200 ms fade is shared by the four controls; when it ends, they are hidden and each
        // dot drops.
        val fadeOutAnim: Animation = AlphaAnimation(1.0f, 0.0f)
        fadeOutAnim.duration = 200
        val decorView = this.window.decorView
        // Read before the animation, so every dot drops toward the same bottom edge.
        val parentHeight = decorView.height
        fadeOutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.pinKeyboard.visibility = View.INVISIBLE
                binding.pinInstruction.visibility = View.INVISIBLE
                binding.pinHeader.visibility = View.INVISIBLE
                binding.pinCancel.visibility = View.INVISIBLE

                val random = Random()
                this@PinEntryActivity.finishedDotAnimations = 0
                for (view in dotViews) {
                    // Drops by the distance from the dot's y to the window height; for example, a
                    // height of 1920 and a y of 600 give 1320 px.
                    val flyDown = TranslateAnimation(0f, 0f, 0f, (parentHeight - view.y))
                    // nextInt(300) yields 0 to 299, so each dot falls for 500 to 799 ms and the
                    // dots land out of step.
                    val flyTime = 500 + random.nextInt(300)

                    flyDown.interpolator = AccelerateInterpolator()
                    flyDown.duration = flyTime.toLong()
                    // The listener receives the dot's position so it can hide that dot when its
                    // drop ends.
                    flyDown.setAnimationListener(DotAnimationListener(dotViews.indexOf(view)))
                    view.startAnimation(flyDown)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.pinKeyboard.startAnimation(fadeOutAnim)
        binding.pinInstruction.startAnimation(fadeOutAnim)
        binding.pinHeader.startAnimation(fadeOutAnim)
        binding.pinCancel.startAnimation(fadeOutAnim)
    }

    private fun logoutUser() {
        AnalyticsWrapper.trackLogout("Pin Lock Page")
        viewModel.logout()
    }

    private fun logoutOnConfirm(dialog: DialogInterface?, which: Int) = logoutUser()

    /**
     * Runs when the admin dialog's OK is pressed; it only shows a snackbar repeating the
     * requirement.
     */
    private fun showAdminPrompt(dialog: DialogInterface?, which: Int) {
        TTSnackbarUtil.makeSnackbar(getString(R.string.pin_admin_require_prompt), binding.pinHeader).show()
    }

    /**
     * Checks that the activity is still alive, since the pub/sub event is posted to the UI thread
     * and may arrive after the activity is finishing.
     */
    private fun finishAfterPinSuccess(activity: PinEntryActivity) {
        if (TTUtils.isActivityAlive(activity)) {
            activity.fillAllDotImages()
            activity.finishWithPin(activity.getString(R.string.pin_confirmed), null)
        }
    }

    /**
     * The negative button has no listener and only dismisses the dialog; the positive button logs
     * out through logoutClickListener.
     */
    private fun showLogoutDialog() {
        TTAlertsUtil.getBlankAlertDialogBuilder(this)
                .setTitle(R.string.alert_dialog_logout_title)
                .setMessage(R.string.alert_dialog_logout_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.settings_logout_message, logoutClickListener)
                .show()
    }

    /**
     * The counter defaults to 4 when absent. The first wrong PIN shows 4 and stores 3, and so on
     * down to 1 and 0, so the fifth wrong PIN logs out. A correct verify removes the counter.
     */
    private fun handleWrongPin() {
        val attemptsRemaining = viewModel.ttDataSaverUtil.getInt("pin_attempts_remaining", 4)
        if (attemptsRemaining == 0) {
            logoutUser()
        } else {
            binding.pinSubtext.text = getString(R.string.pin_did_not_match_attempts_left, attemptsRemaining)
            binding.pinSubtext.visibility = View.VISIBLE
            TTDataSaverUtil.getInstance().putInt("pin_attempts_remaining", attemptsRemaining - 1)
            enteredPin = ""
            scheduleDotsRefresh()
        }
    }

    /**
     * super is never called, so with pinRequired at step 0 or 1 the back button does nothing.
     */
    override fun onBackPressed() {
        when {
            step == 2 -> {
                restartPinEntry()
                return
            }
            !pinRequired -> {
                cancelPinEntry()
                return
            }
        }
    }

    override fun onClick(v: View ) {
        when {
            // Digit buttons clear any error subtext before appending.
            v is Button && keypadButtons.contains(v) -> {
                if (binding.pinSubtext.visibility == View.VISIBLE) {
                    binding.pinSubtext.visibility = View.INVISIBLE
                }
                previousLength = enteredPin!!.length
                if (previousLength < PinSecurity.PIN_LENGTH) {
                    // Appending an Int to the String adds its decimal digit, which is the button's
                    // index in keypadIds.
                    enteredPin += keypadButtons.indexOf(v)
                    onPinInputChanged()
                }
            }
            v.id == R.id.pin_back -> {
                previousLength = enteredPin!!.length
                if (previousLength > 0) {
                    enteredPin = enteredPin!!.substring(0, enteredPin!!.length - 1)
                    onPinInputChanged()
                }
            }
            v.id == R.id.pin_cancel -> {
                // Decides by the button's current label, which setupKeypad sets to log out only at
                // step 0 with pinRequired.
                if (pinRequired && v.context.getString(R.string.pin_log_out) == binding.pinCancel.text.toString()) {
                    showLogoutDialog()
                    return
                } else {
                    binding.pinSubtext.visibility = View.INVISIBLE
                    // Otherwise it goes through onBackPressed, so the step-2 restart and the
                    // pinRequired rules apply here too.
                    onBackPressed()
                    return
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Disables screenshots of this window while the PIN is shown.
        TTUtils.setScreenshotsDisabledForWindow(window, true)
        var enteredPinLength = 0

        if (savedInstanceState != null) { // The activity was recreated
            // These keys match those written in onSaveInstanceState; the step picks which
            // instruction text is restored.
            firstPin = savedInstanceState.getString("pin_extra")
            enteredPin = savedInstanceState.getString("current_pin_extra")
            mode = savedInstanceState.getInt("mode_extra")
            step = savedInstanceState.getInt("screen_extra")
            pinRequired = savedInstanceState.getBoolean("required_extra")

            when(step) {
                 0 -> {
                     binding.pinInstruction.setText(R.string.pin_enter_pin)
                }
                1 -> {
                    binding.pinInstruction.setText(R.string.pin_enter_new_pin)
                }
                2 -> {
                    binding.pinInstruction.setText(R.string.pin_re_enter_pin)
                }
            }
            binding.pinInstruction.contentDescription = binding.pinInstruction.text
            // Passed to setupDots so the dots match the partly typed entry.
            enteredPinLength = enteredPin!!.length
        } else {
            pinRequired = intent.getBooleanExtra(INTENT_EXTRA_REQUIRED, false)
            val isAdmin = intent.getBooleanExtra(INTENT_EXTRA_ADMIN, false)
            if (isAdmin) {
                val builder = TTAlertsUtil.getBlankAlertDialogBuilder(this)
                        .setTitle(getString(R.string.pin_admin_require_title))
                        .setMessage(getString(if (PinSecurity.isPinEnabledByAdmin()) R.string.pin_admin_require_text else R.string.pin_admin_require_text_already_enabled))
                        .setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface?, which: Int ->
                            showAdminPrompt(dialog, which)
                        }
                builder.create().show()
            }
            // A missing mode extra is treated as a plain verify.
            mode = intent.getIntExtra(INTENT_EXTRA_MODE, MODE_VERIFY)
            when(mode) {
                MODE_VERIFY -> firstPin = PinSecurity.getPin()
                MODE_CREATE -> firstPin = ""
                MODE_CHANGE, MODE_VERIFY_FOR_DISABLE -> firstPin = PinSecurity.getPin()
            }
            enteredPin = ""
            // Create mode skips step 0, since there is no existing PIN to check.
            step = if (mode == MODE_CREATE) 1 else 0
            val instructionStringId = if (mode == MODE_CREATE) R.string.pin_enter_new_pin else R.string.pin_enter_pin
            binding.pinInstruction.setText(instructionStringId)
        }

        setupDots(enteredPinLength)
        setupKeypad()
        viewModel.ttPubSub.addListeners(this, *pubSubEvents)

        // Fingerprint code section
        if (mode == MODE_VERIFY) {
            // The biometric prompt is offered only in verify mode; any exception is logged, and
            // the keypad remains the way in.
            try {
                val fingerprintState = FingerprintLogic.getFingerprintState(this, viewModel.ttDataSaverUtil)
                if (shouldShowFingerprintDialog(fingerprintState)) {
                    startFingerprintAuth(fingerprintState)
                }
            } catch (ex: Exception) {
                Timber.e(ex, "onCreate")
            }
        }

        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.ttPubSub.removeListeners(this, *pubSubEvents)
    }

    override fun onEventReceived(eventType: String, `object`: Any?) {
        if ("pinSuccess" == eventType) {
            // The event is handled on the UI thread because finishAfterPinSuccess touches views.
            runOnUiThread { finishAfterPinSuccess(this) }
        }
    }

    /**
     * Both the number row and the numpad map to the same on-screen buttons, and delete maps to the
     * back button, so hardware input follows the same click path. Canceled events and unmapped
     * keys go to super.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.isCanceled) {
            return super.onKeyUp(keyCode, event)
        }

        val correspondingButton: Button
        correspondingButton = when (keyCode) {
            KeyEvent.KEYCODE_DEL -> {
                return performClickIfEnabled(binding.pinBack)
            }
            KeyEvent.KEYCODE_NUMPAD_0, KeyEvent.KEYCODE_0 -> binding.pin0
            KeyEvent.KEYCODE_NUMPAD_1, KeyEvent.KEYCODE_1 -> binding.pin1
            KeyEvent.KEYCODE_NUMPAD_2, KeyEvent.KEYCODE_2 -> binding.pin2
            KeyEvent.KEYCODE_NUMPAD_3, KeyEvent.KEYCODE_3 -> binding.pin3
            KeyEvent.KEYCODE_NUMPAD_4, KeyEvent.KEYCODE_4 -> binding.pin4
            KeyEvent.KEYCODE_NUMPAD_5, KeyEvent.KEYCODE_5 -> binding.pin5
            KeyEvent.KEYCODE_NUMPAD_6, KeyEvent.KEYCODE_6 -> binding.pin6
            KeyEvent.KEYCODE_NUMPAD_7, KeyEvent.KEYCODE_7 -> binding.pin7
            KeyEvent.KEYCODE_NUMPAD_8, KeyEvent.KEYCODE_8 -> binding.pin8
            KeyEvent.KEYCODE_NUMPAD_9, KeyEvent.KEYCODE_9 -> binding.pin9
            else -> return super.onKeyUp(keyCode, event)
        }
        return performClickIfEnabled(correspondingButton)
    }

    override fun onResume() {
        super.onResume()
        // In verify mode, if PinSecurity reports that no PIN entry is needed, the screen closes
        // without setting a result.
        if (mode == MODE_VERIFY && PinSecurity.requiresPinEntry() == PinSecurity.RESULT_OK) finish()
    }

    /**
     * Saves exactly the fields that onCreate restores, so a recreated screen resumes at the same
     * step with the same partial entry.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("pin_extra", firstPin)
        outState.putString("current_pin_extra", enteredPin)
        outState.putInt("mode_extra", mode)
        outState.putInt("screen_extra", step)
        outState.putBoolean("required_extra", pinRequired)
    }

    override fun onStop() {
        super.onStop()
        if (finishOnStop) finishPinActivity()
    }

    override fun isPinIgnored(): Boolean = true

    /**
     * Hides its dot when that dot's drop ends; the drop that ends last, bringing the count to
     * dotViews.size, finishes the activity.
     */
    private inner class DotAnimationListener(private val index: Int) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            dotViews[index].visibility = View.GONE
            this@PinEntryActivity.finishedDotAnimations++
            if (this@PinEntryActivity.finishedDotAnimations == dotViews.size) finishPinActivity()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

}
