/*
 * Lets the user enter a username and password to provision a PBX account, and moves on once a
 * profile is stored. onCreate sets up the edge-to-edge layout and insets, then wires the input
 * fields and starts observing the view model. The login button is enabled only while both fields
 * are non-empty and the username matches the email pattern. A click passes both values to the view
 * model's provision call. Success is not read from the click: the profile flow starts the line
 * status screen and finishes this one, while errors arrive as single events shown in a snackbar.
 */
package com.solmero.counterpath

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solmero.counterpath.viewmodel.PbxLoginViewModel
import com.solmero.databinding.ActivityCounterpathLoginBinding
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.ui.TTPatterns
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PbxLoginActivity : Hilt_PbxLoginActivity() {

    private lateinit var binding: ActivityCounterpathLoginBinding

    private val viewModel by viewModels<PbxLoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EdgeToEdgeUtils.applyEdgeToEdge(this)

        binding = ActivityCounterpathLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewGroupCompat.installCompatInsetsDispatch(binding.root)
        // Padding combines the system bars and the IME, so the form stays above the keyboard;
        // returning CONSUMED keeps these insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->

            val systemBarInsets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.ime()
            )

            v.updatePadding(
                left = systemBarInsets.left,
                top = systemBarInsets.top,
                right = systemBarInsets.right,
                bottom = systemBarInsets.bottom
            )

            return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
        }

        setupViews()
        observeState()
    }

    private fun setupViews() {

        binding.toolbar.setNavigationOnClickListener(::onNavigateBack)

        // Both watchers call updateLoginState after every edit, so the button state follows
        // changes in either field.
        binding.username.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateLoginState()
            }
        })

        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginState()
            }
        })

        binding.login.setOnClickListener(::onLoginClicked)
    }

    private fun onLoginClicked(view: View) {
        // Text is read at click time and passed as plain strings; the result comes back through
        // profileFlow or errorSnackBar, not from this call.
        viewModel.provision(binding.username.text.toString(), binding.password.text.toString())
    }

    private fun onNavigateBack(view: View) {
        finish()
    }

    /**
     * This runs only from the text watchers, so before the first edit the button keeps whatever
     * state the layout gives it.
     */
    private fun updateLoginState() {
        val username = binding.username.text
        val password = binding.password.text

        // A username that fails the email pattern keeps the button disabled even when both fields
        // are filled.
        binding.login.isEnabled = !username.isNullOrEmpty() &&
                !password.isNullOrEmpty() &&
                TTPatterns.AUTOLINK_EMAIL_ADDRESS.matcher(binding.username.text.toString())
                    .matches()
    }

    private fun observeState() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and begins again each time it
            // returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A stored profile means provisioning is done; move on to the line status screen.
                viewModel.pbxSharedPreferences.profileFlow.collectLatest { profile ->
                    if (!profile.isNullOrEmpty()) {
                        startActivity(Intent(this@PbxLoginActivity, PbxLineStatusActivity::class.java))
                        finish()
                    }
                }
            }
        }

        viewModel.errorSnackBar.observe(this, ::showErrorSnackbar)
    }

    private fun showErrorSnackbar(event: SingleEvent<String>) {
        // When getUnhandledContent gives null, the method returns without showing a snackbar.
        val message = event.getUnhandledContent() ?: return
        TTSnackbarUtil.makeErrorSnackbar(message, binding.root).show()
    }
}
