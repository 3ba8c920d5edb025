/*
 * Shows the fingerprint offer and records the outcome under the same keys FingerprintLogic reads.
 * A NOT_ENROLLED state gets an alert whose OK button sets only the prompted flag. Every other
 * state opens a BiometricPrompt. Its callbacks run on Task.UI_THREAD_EXECUTOR: an error sets the
 * prompted flag, and success sets both flags, so getFingerprintState later reports
 * USING_FINGERPRINT.
 */
package com.solmero.fingerprint

import android.content.Context
import android.content.DialogInterface
import android.view.View

import androidx.annotation.CheckResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt

import bolts.Task

import com.solmero.R
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.TTSnackbarUtil

import timber.log.Timber

object PromptFingerprintLogic {
    /**
     * The signature matches DialogInterface.OnClickListener; di and i are unused.
     */
    private fun markPromptedToUseFingerprint(ttDataSaverUtil: TTDataSaverUtil, di: DialogInterface, i: Int) {
        ttDataSaverUtil.putBoolean("prompted_to_use_fingerprint", true)
    }

    /**
     * Returns an unshown builder, so the caller must call show() or the dialog never appears.
     */
    @CheckResult
    fun getSetUpFingerprintAlert(context: Context, ttDataSaverUtil: TTDataSaverUtil): AlertDialog.Builder {
        return TTAlertsUtil.getBlankAlertDialogBuilder(context)
            .setTitle(R.string.want_to_use_fingerprint)
            .setMessage(R.string.set_up_fingerprint)
            .setPositiveButton(R.string.ok, { di, i -> markPromptedToUseFingerprint(ttDataSaverUtil, di, i) })
    }

    fun showEnableFingerprintDialog(activity: AppCompatActivity, view: View, ttDataSaverUtil: TTDataSaverUtil, state: FingerprintLogic.FingerprintState) {
        val context = view.context
        if (state
            == FingerprintLogic.FingerprintState.NOT_ENROLLED
        ) {
            // Show dialog informing user they need to set up their fingerprint.
            getSetUpFingerprintAlert(context, ttDataSaverUtil).show()
        } else {
            // BiometricPrompt reports the "later" negative button and cancellation through
            // onAuthenticationError. Storing the prompted flag there keeps the offer from
            // repeating.
            val biometricPrompt = BiometricPrompt(activity, Task.UI_THREAD_EXECUTOR, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    Timber.e("onAuthenticationError, code: %d, error: %s", errorCode, errString)
                    ttDataSaverUtil.putBoolean("prompted_to_use_fingerprint", true)
                }

                // A non-matching finger does not close the prompt, so nothing is stored and the
                // user can retry.
                override fun onAuthenticationFailed() {
                    Timber.e("onAuthenticationFailed")
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    Timber.d("onAuthenticationSucceeded")
                    ttDataSaverUtil.putBoolean("prompted_to_use_fingerprint", true)
                    ttDataSaverUtil.putBoolean("using_fingerprint", true)
                    TTSnackbarUtil.makeSnackbar(context.getString(R.string.using_fingerprint), view).show()
                }
            })
            // A negative button text is required here, since device-credential fallback is not
            // allowed.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.set_up_fingerprint))
                .setNegativeButtonText(context.getString(R.string.later))
                .setConfirmationRequired(true)
                .build()
            biometricPrompt.authenticate(promptInfo)
        }
    }
}
