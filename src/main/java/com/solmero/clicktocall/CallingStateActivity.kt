/*
 * Shows a "connecting" screen while CallingStateViewModel prepares an outbound call, then dials
 * through ACTION_CALL. onCreate observes three LiveData values. A phone number leads to the
 * CALL_PHONE permission check, then either the call or the system permission prompt. A denial
 * shows a dialog that either finishes or asks again. isConnecting starts and stops the pulse
 * animation, and errorReason switches to an error layout with a retry button. The phoneNumber
 * field is set before the permission request because placeCall reads it later, possibly after the
 * permission result comes back. Hang-up and back both cancel the view model.
 */
package com.solmero.clicktocall

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.databinding.InterstateScreenBinding
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTSnackbarUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CallingStateActivity : Hilt_CallingStateActivity() {

    private var pulseCount = 0

    private lateinit var screenBinding: InterstateScreenBinding
    private val viewModel: CallingStateViewModel by viewModels()
    private var phoneNumber: String? = null

    /**
     * This is registered as a field initializer, so it happens before the activity is started,
     * which the Activity Result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onPermissionResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenBinding = InterstateScreenBinding.inflate(layoutInflater)
        setContentView(screenBinding.root)
        screenBinding.hangUp.setOnClickListener { onHangUpClicked(it) }
        screenBinding.retryStateBtn.setOnClickListener { onRetryClicked(it) }
        // A LiveData observer gets the latest value as soon as it starts observing, so a number
        // the view model already holds goes straight to the permission check.
        callViewModel.phoneToCall.observe(this, ::onPhoneNumberReady)
        callViewModel.isConnecting.observe(this, ::onConnectingChanged)
        callViewModel.errorReason.observe(this, ::onErrorReasonChanged)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        callViewModel.cancel()
    }

    private fun onConnectingChanged(connecting: Boolean?) {
        // Both null and false stop the pulse.
        if (connecting == true) {
            startConnectingAnimation()
        } else {
            stopConnectingAnimation()
        }
    }

    private fun onPhoneNumberReady(phone: String?) {
        // A null or empty number is ignored, so the call intent is never built with a bare "tel:".
        if (phone.isNullOrEmpty()) return
        phoneNumber = phone
        requestCallPermission()
    }

    private fun onRetryClicked(view: View) {
        callViewModel.retry()
    }

    private fun onHangUpClicked(view: View) {
        stopConnectingAnimation()
        // The result is set before finish() so the caller sees the hang-up as a cancellation.
        setResult(Activity.RESULT_CANCELED)
        callViewModel.cancel()
        finish()
    }

    private fun onErrorReasonChanged(reason: String?) {
        if (reason != null) {
            showErrorLayout()
            TTSnackbarUtil.makeErrorSnackbar(reason, screenBinding.root).show()
        }
    }

    private fun showErrorLayout() {
        stopConnectingAnimation()
        screenBinding.centeredIcon.setImageResource(R.drawable.ic_warning)
        screenBinding.currentState.setText(R.string.connection_error)
        screenBinding.currentState.setTextColor(ContextCompat.getColor(this,
            com.solmero.utils.ui.R.color.colorPrimary))
        screenBinding.retryStateBtn.visibility = View.VISIBLE
    }

    private val callViewModel: CallingStateViewModel
        get() = viewModel

    private fun requestCallPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            placeCall()
        } else {
            permissionLauncher.launch(Manifest.permission.CALL_PHONE)
        }
    }

    private fun placeCall() {
        AnalyticsWrapper.trackOutboundCallMade(callViewModel.getOrganizationId(),
                callViewModel.getUserId(),
                callViewModel.getLaunchOrigin())
        // The number is appended to the scheme, so "5550100" becomes "tel:5550100". setPackage
        // sends the intent only to the telecom package.
        val intent = Intent(Intent.ACTION_CALL, Uri.parse(PHONE_CALL_SCHEMA + phoneNumber))
        intent.setPackage("com.android.server.telecom")
        startActivity(intent)
        stopConnectingAnimation()
        finish()
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            placeCall()
        } else {
            // The first listener finishes the activity. The second one asks for the permission
            // again.
            TTAlertsUtil.getPermissionDeniedDialog(this,
                    { dialog, which -> finishOnPermissionDenied(dialog, which) },
                    { dialog, which -> retryOnPermissionDenied(dialog, which) })
                .show()
        }
    }

    private fun retryOnPermissionDenied(dialog: DialogInterface, which: Int) {
        requestCallPermission()
    }

    private fun finishOnPermissionDenied(dialog: DialogInterface, which: Int) {
        finish()
    }

    private fun stopConnectingAnimation() {
        screenBinding.pulseRing.clearAnimation()
    }

    /**
     * This also resets the screen from the error layout: it restores the call icon and text, and
     * hides the retry button.
     */
    private fun startConnectingAnimation() {
        screenBinding.centeredIcon.setImageResource(R.drawable.ic_round_call)
        screenBinding.currentState.text = getString(R.string.establishing_connection,
                callViewModel.getUserDisplayName())
        screenBinding.currentState.setTextColor(ContextCompat.getColor(this,
            R.color.inter_state_text_color))
        screenBinding.retryStateBtn.visibility = View.GONE
        screenBinding.hangUp.visibility = View.VISIBLE
        // The count restarts at zero, so each new connecting phase shows the masking text after
        // its own six repeats.
        pulseCount = 0
        val animationSet = AnimationSet(false)
        val zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse_ring_scale)
        // Each cycle lasts 834 ms. onAnimationRepeat runs at the end of each cycle, so the sixth
        // repeat comes after about 6 × 834 = 5004 ms, roughly five seconds.
        zoomAnimation.duration = 834
        zoomAnimation.repeatMode = Animation.RESTART
        val fadeOutAnimation: Animation = AlphaAnimation(1.0f, 0.0f)
        fadeOutAnimation.duration = 834
        fadeOutAnimation.repeatMode = Animation.RESTART
        fadeOutAnimation.repeatCount = Animation.INFINITE
        // Only the fade carries the listener, so pulseCount counts fade cycles.
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {
                pulseCount++
                if (pulseCount == 6) { // After six repeats change image and text to the number masking state
                    screenBinding.centeredIcon.setImageDrawable(ContextCompat.getDrawable(
                            this@CallingStateActivity, R.drawable.security))
                    screenBinding.currentState.setText(R.string.masking_your_number)
                }
            }
        })
        animationSet.addAnimation(zoomAnimation)
        animationSet.addAnimation(fadeOutAnimation)
        screenBinding.pulseRing.startAnimation(animationSet)
    }

    /**
     * PHONE_CALL_SCHEMA is the URI prefix used in placeCall. The others are intent extra key
     * names.
     */
    companion object {
        const val PHONE_CALL_SCHEMA = "tel:"
        const val USER_AVATAR_EXTRA = "user.avatar.extra"
        const val USER_DISPLAY_NAME_EXTRA = "user.display.name.extra"
        const val USER_ID_EXTRA = "user.id.extra"
        const val USER_ORG_ID_EXTRA = "user.org.id.extra"
    }
}
