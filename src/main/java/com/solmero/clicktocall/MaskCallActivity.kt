/*
 * Takes a phone number from the launching intent, asks the view model for a number to dial in its
 * place, and dials that number through the system telecom package. The flow runs from onCreate to
 * viewModel.maskCall, then back through the maskCellularCall observer, which stores the number in
 * phoneNumberToCall and requests CALL_PHONE. The permission result either places the call or opens
 * a dialog that can request the permission again or close the screen. Errors from the view model
 * are shown as a toast and end the activity.
 */
package com.solmero.clicktocall

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.solmero.R
import com.solmero.databinding.MaskCallActivityBinding
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.ui.livedata.SingleEvent

class MaskCallActivity : AppCompatActivity() {
    private val viewModel: MaskCallViewModel by viewModels()
    /**
     * Must be set before placeCall reads it, which handleMaskCellularCall does just before it
     * requests the permission. onCreate restores it after recreation.
     */
    private lateinit var phoneNumberToCall: String
    private lateinit var binding: MaskCallActivityBinding

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the result API requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), {
        onPermissionResult(it)
    })

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // User allowed it
            placeCall()
        } else {
            // User denied it
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On denial, this dialog lets the user request the permission again or close the
                // screen.
                showPermissionRationale()
            }
        }
    }

    private fun onErrorText(error: SingleEvent<String>?) {
        error?.unhandledContent?.let {
            showMessageAndFinish(it)
        }
    }

    private fun placeCall() {
        // For example, "5551234" becomes "tel:5551234", while "tel:5551234" is used unchanged and
        // never becomes "tel:tel:5551234".
        val callUri = if (phoneNumberToCall.startsWith("tel:")) {
            phoneNumberToCall
        } else {
            "tel:$phoneNumberToCall"
        }

        val intent = Intent(Intent.ACTION_CALL, Uri.parse(callUri))
        // Restricts the intent to that package, so no other app that handles ACTION_CALL can
        // receive it.
        intent.setPackage(SOLMERO_TELECOM_PACKAGE_NAME)
        startActivity(intent)
        finish()
    }

    private fun handleMaskCellularCall(phoneToCall: SingleEvent<String>?) {
        phoneToCall?.unhandledContent?.let { number ->
            phoneNumberToCall = number
            permissionLauncher.launch(android.Manifest.permission.CALL_PHONE)
        }
    }

    private fun updateProgress(inProgress: Boolean) {
        binding.progressBar.visibility = if (inProgress) View.VISIBLE else View.GONE
    }

    private fun showMessageAndFinish(error: String?) {
        // A null or empty message skips the toast, but the activity still finishes.
        if (error?.isNotEmpty() == true) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    private fun setupViewModel() {
        viewModel.errorText.observe(this, { error ->
            onErrorText(error)
        })
        viewModel.maskCellularCall.observe(this, { phoneToCall ->
            handleMaskCellularCall(phoneToCall)
        })
        viewModel.progress.observe(this, { inProgress ->
            updateProgress(inProgress)
        })
    }

    private fun onRationaleAllowed(dialogInterface: DialogInterface, i: Int) {
        permissionLauncher.launch(android.Manifest.permission.CALL_PHONE)
    }

    private fun onRationaleDenied(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        finish()
    }

    private fun showPermissionRationale() {
        TTAlertsUtil.getBlankAlertDialogBuilder(this)
            .setMessage(R.string.head_up_permissions_message)
            .setPositiveButton(R.string.allow) { dialogInterface, i -> onRationaleAllowed(dialogInterface, i) }
            .setNegativeButton(R.string.deny) { dialogInterface, i -> onRationaleDenied(dialogInterface, i) }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MaskCallActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restored before the observers are attached, so a permission result that arrives after
        // recreation still has a number to dial.
        savedInstanceState?.getString(KEY_PHONE_NUMBER_TO_CALL)?.let { phoneNumberToCall = it }
        setupViewModel()
        // Finishes when there are no extras, and also when the extras lack "phone_number", because
        // the inner let then yields null and reaches the elvis branch.
        intent.extras?.let{
            it.getString("phone_number")?.let { number -> viewModel.maskCall(number) }
        } ?: finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading an unset lateinit throws, so the number is saved only after a proxy number has
        // arrived.
        if (::phoneNumberToCall.isInitialized) {
            outState.putString(KEY_PHONE_NUMBER_TO_CALL, phoneNumberToCall)
        }
    }

    companion object {
        private const val SOLMERO_TELECOM_PACKAGE_NAME = "com.android.server.telecom"
        private const val KEY_PHONE_NUMBER_TO_CALL = "phone_number_to_call"
    }
}
