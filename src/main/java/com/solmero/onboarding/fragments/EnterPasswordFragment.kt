/*
 * Runs the password step of onboarding. The username comes from the shared OnboardingData, and the
 * typed password is sent with it to EnterPasswordViewModel. LiveData results from the view model
 * become calls on the hosting activity's OnboardingNavigation. onViewCreated must fetch the
 * navigation, the flow manager and the data before calling setupViews and observeViewModel,
 * because both use them. The view model's isLoading value controls the login and forgot-password
 * buttons. A successful login stores the user and validation response in OnboardingData and then
 * passes control to the flow manager.
 */
package com.solmero.onboarding.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.databinding.FragmentEnterPasswordBinding
import com.solmero.onboarding.logic.OnboardingData
import com.solmero.onboarding.logic.OnboardingFlowManager
import com.solmero.onboarding.logic.OnboardingLoginCheckHelper
import com.solmero.onboarding.logic.OnboardingNavigation
import com.solmero.onboarding.viewmodel.EnterPasswordViewModel
import com.solmero.utils.TTUtils
import com.solmero.utils.ui.views.TTViewUtils

/**
 * Enter password step of the onboarding flow.
 * User enters password and tap "Login" button.
 */
class EnterPasswordFragment : Fragment() {

    private lateinit var binding: FragmentEnterPasswordBinding
    private lateinit var onboardingNavigation: OnboardingNavigation
    private lateinit var onboardingFlowManager: OnboardingFlowManager
    private lateinit var onboardingData: OnboardingData
    private val viewModel: EnterPasswordViewModel by viewModels()
    /**
     * Belongs to the fragment instance rather than its view, so it survives view recreation. A new
     * observer then gets the last login result again, and the identity check against this field
     * stops it from navigating a second time.
     */
    private var handledLoginResult: Any? = null

    private fun observeResetPasswordEvents() {
        // resetPasswordSuccess and resetPasswordError wrap their bundles in events. Reading
        // unhandledContent means a redelivered event, for example after view recreation, does not
        // navigate again.
        viewModel.resetPasswordSuccess.observe(viewLifecycleOwner) { event ->
            event?.unhandledContent?.let { bundle ->
                onboardingNavigation.onResetPasswordEmailSentSuccess(bundle)
            }
        }

        viewModel.resetPasswordError.observe(viewLifecycleOwner) { event ->
            event?.unhandledContent?.let { bundle ->
                onboardingNavigation.onResetPasswordEmailSentFailed(bundle)
            }
        }
    }

    private fun bindUsername() {
        val context: Context = requireContext()
        binding.usernameTextView.apply {
            setText(
                OnboardingLoginCheckHelper.forUsernameTextSpannable(
                    context,
                    onboardingData.accountId,
                ),
                TextView.BufferType.SPANNABLE,
            )
        }
    }

    private fun setupViews() {
        setupPasswordField()
        setupClickListeners()
        bindUsername()
        setupTermsText(binding.agreeToTermsText)
        requestPasswordFocus()
    }

    private fun navigateToNextStep() {
        onboardingFlowManager.fromLoginFragment(onboardingNavigation, false)
    }

    private fun updateForgotPasswordButton() {
        // A null isLoading, before the view model has posted any value, counts as not loading, so
        // the button starts enabled.
        binding.forgotPasswordButton.isEnabled = viewModel.isLoading.value != true
    }

    private fun setLoadingState(loading: Boolean) {
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        updateLoginButton()
        updateForgotPasswordButton()
    }

    private fun updateLoginButton() {
        val isLoading = viewModel.isLoading.value == true
        // Login is enabled only when both checks pass. For example, isLoading null with password
        // "abc" gives enabled, while isLoading true or an empty field gives disabled.
        val isPasswordEmpty = binding.passwordEditText.text.isNullOrEmpty()
        binding.loginButton.isEnabled = !isLoading && !isPasswordEmpty
    }

    private fun requestPasswordFocus() {
        // Posting to the main looper delays the focus request until the current layout pass
        // finishes. The check skips the request if the fragment is no longer alive when the
        // message runs.
        Handler(Looper.getMainLooper()).post {
            if (TTUtils.isFragmentAlive(this)) {
                binding.passwordEditText.requestFocus()
            }
        }
    }

    private fun resetPassword() {
        AnalyticsWrapper.trackPassword(2, true)

        val accountId = onboardingData.accountId
        viewModel.resetPassword(accountId)
    }

    private fun login() {
        val password = binding.passwordEditText.text.toString()
        // The password is written into the shared OnboardingData before the request starts, so
        // later steps can read it whatever the result turns out to be.
        onboardingData.accountPassword = password

        val username = onboardingData.accountId
        viewModel.login(username, password)
    }

    // region setup UI content helpers
    private fun setupClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            onboardingNavigation.onBackPressed()
        }
        binding.loginButton.setOnClickListener { login() }
        binding.forgotPasswordButton.setOnClickListener { resetPassword() }
    }

    // endregion

    // region setup password field listeners
    private fun setupPasswordField() {
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
            }
        })

        binding.passwordEditText.setOnEditorActionListener { _, _, _ ->
            if (binding.loginButton.isEnabled) {
                // The IME action only reaches the login path when the button is enabled.
                // performClick returns true because a click listener is attached, which tells the
                // editor that the action was consumed. When the button is disabled, returning
                // false leaves the action to the editor's default handling.
                return@setOnEditorActionListener binding.loginButton.performClick()
            }

            return@setOnEditorActionListener false
        }
    }

    // endregion

    // region observe view model
    private fun observeViewModel() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            setLoadingState(isLoading)
        }

        // Unlike the error and reset-password observers, this value is not unwrapped from an
        // event, so the last handled result is remembered and skipped when delivered again.
        viewModel.loginSuccess.observe(viewLifecycleOwner) { result ->
            result?.takeIf { it !== handledLoginResult }?.let {
                // The result is recorded before its data is stored and navigation runs, so a
                // redelivery during navigation is skipped.
                handledLoginResult = it
                onboardingData.loggedInUser = it.first
                onboardingData.validationResponse = it.second
                navigateToNextStep()
            }
        }

        viewModel.loginError.observe(viewLifecycleOwner) { event ->
            event?.unhandledContent?.let { throwable ->
                onboardingNavigation.onLoginFailed(throwable)
            }
        }

        observeResetPasswordEvents()
    }

    // endregion

    // region text helpers
    private fun setupTermsText(view: TextView) {
        val termsStr = getString(R.string.regflow_privacy_policy_terms_text)
        val span = SpannableString(termsStr)
        // The two clickable spans use fixed character offsets into the string resource. The
        // resource text must therefore be at least 53 characters long, or setSpan throws, and its
        // wording has to line up with these ranges in every locale.
        span.setSpan(
            object : ClickableSpan() {
                override fun onClick(textView: View) {
                    onboardingNavigation.openPrivacyPolicy()
                }
            },
            31,
            45,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        span.setSpan(
            object : ClickableSpan() {
                override fun onClick(textView: View) {
                    onboardingNavigation.openTerms()
                }
            },
            48,
            53,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        view.text = span
        // LinkMovementMethod is what makes the ClickableSpans respond to taps. Without it the text
        // would render but do nothing when tapped.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setLinkTextColor(ContextCompat.getColor(requireContext(), com.solmero.utils.ui.R.color.links_color))
    }

    // endregion

    // region overrides
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEnterPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hosting activity must implement OnboardingNavigation, or this cast throws. The flow
        // manager and the data are both reached through it.
        onboardingNavigation = (activity as OnboardingNavigation)
        onboardingFlowManager = onboardingNavigation.onboardingFlowManager
        onboardingData = onboardingFlowManager.onboardingData

        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from another screen, not only on
        // first display.
        TTViewUtils.showKeyboard(binding.usernameTextView)
    }

    // endregion

    companion object
}
