/*
 * Login screen that takes a username and password and enables login only for a non-empty,
 * email-shaped username and a non-empty password. On click it passes both to the provision view
 * model. It moves to the status screen once the manager's voice profile turns non-null, and it
 * shows view-model errors as snackbars. onCreate must inflate the binding before setupViews and
 * observeViewModels run, since both use it.
 */
package com.solmero.counterpath

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.solmero.application.SolmeRoApplication
import com.solmero.counterpath.viewmodel.CounterPathProvisionViewModel
import com.solmero.databinding.ActivityCounterpathLoginBinding
import com.solmero.ttandroid.counterpath.VoiceProfile
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.ui.TTPatterns
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CounterPathLoginActivity : Hilt_CounterPathLoginActivity() {

    private lateinit var binding: ActivityCounterpathLoginBinding
    /**
     * Resolved on first access, so the application's manager must be non-null by then or the !!
     * throws.
     */
    private val counterPathManager by lazy { (application as SolmeRoApplication).counterPathManager!! }

    private val provisionViewModel: CounterPathProvisionViewModel by viewModels()

    private fun updateLoginButton() {
        // Re-evaluated after every edit to either field; matches() requires the whole username to
        // fit the email pattern, not just part of it.
        binding.login.isEnabled =
            !binding.username.text.isNullOrEmpty() &&
                    !binding.password.text.isNullOrEmpty() &&
                    TTPatterns.AUTOLINK_EMAIL_ADDRESS.matcher(binding.username.text.toString())
                        .matches()
    }

    private fun observeViewModels() {
        counterPathManager.voiceProfile.observe(this) { onVoiceProfileChanged(it) }
        provisionViewModel.errorSnackBar.observe(this) { showErrorSnackbar(it) }
    }

    private fun onVoiceProfileChanged(voiceProfile: VoiceProfile?) {
        // A null profile is ignored; a non-null one opens the status screen, and finish() removes
        // this screen so back does not return to it.
        if (voiceProfile != null) {
            startActivity(Intent(this, CounterPathStatusActivity::class.java))
            finish()
        }
    }

    private fun showErrorSnackbar(event: SingleEvent<*>) {
        // The content is cast to a nullable String, and nothing is shown when it comes back null.
        val message = event.unhandledContent as String? ?: return
        TTSnackbarUtil.makeErrorSnackbar(message, binding.root).show()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onLoginClicked(view: View) {
        provisionViewModel.provision(binding.username.text.toString(), binding.password.text.toString())
    }

    private fun setupViews() {
        binding.closeButton.setOnClickListener { onCloseClicked(it) }

        binding.username.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = updateLoginButton()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {} // noop
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {} // noop
        })

        binding.password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = updateLoginButton()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {} // noop
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {} // noop
        })

        binding.login.setOnClickListener { onLoginClicked(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCounterpathLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        observeViewModels()
    }
}
