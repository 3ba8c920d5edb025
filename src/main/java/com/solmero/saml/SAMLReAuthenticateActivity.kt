/*
 * Shows a screen asking the signed-in user to sign in again, and drives all of its visible state
 * from LiveData on SAMLReAuthenticateViewModel. Sign-in runs in WebViewerActivity, and its result
 * returns through webViewerLauncher to handleSignInResult. That result is turned into a pending
 * action, and only a MagicLoginPendingAction is performed; other outcomes reset the sign-in state
 * to 0. onCreate must inflate the binding before the observers are registered, because every
 * observer writes to binding.
 */
package com.solmero.saml

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.solmero.R
import com.solmero.databinding.ActivitySamlReauthenticateBinding
import com.solmero.deeplinking.DeepLinkingManager.INSTANCE as DeepLinkingManager
import com.solmero.deeplinking.PendingActions.MagicLoginPendingAction
import com.solmero.deeplinking.PendingActions.PendingActionCreatorFactory
import com.solmero.settings.activities.logic.PinSecurity
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.webviewer.WebViewerActivity
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class SAMLReAuthenticateActivity : Hilt_SAMLReAuthenticateActivity(), PinSecurity.PinIgnorable {
    private val viewModel: SAMLReAuthenticateViewModel by viewModels()
    private lateinit var binding: ActivitySamlReauthenticateBinding

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val webViewerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleSignInResult(it)
    }

    /**
     * Runs the event's ContextRunnable with this activity as its context; a null event or null
     * unhandled content runs nothing.
     */
    private fun runContextEvent(event: SingleEvent<*>?) {
        (event?.unhandledContent as ContextRunnable?)?.run(this)
    }

    private fun openWebViewer(event: SingleEvent<*>) {
        // Returns without launching when the event carries no unhandled URL.
        val url = event.unhandledContent as String? ?: return
        val intent = Intent(this, WebViewerActivity::class.java).apply { putExtra("url", url) }
        webViewerLauncher.launch(intent)
    }

    private fun setContentVisible(visible: Boolean) {
        binding.avatar.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.message.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.signIn.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.logoutArea.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        // The icon is the inverse of the other content: it is shown exactly when the prompt is
        // hidden.
        binding.shelfReAuthTtIcon.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Only a pending MagicLoginPendingAction is performed here; any other pending action type is
     * left untouched.
     */
    private fun performPendingDeepLinkAction() {
        (DeepLinkingManager.getPendingAction() as? MagicLoginPendingAction)?.performAction(this)
    }

    /**
     * A non-OK result, such as the web viewer closing without a result, resets the state to 0 so
     * the prompt shows again. An OK result with a missing or empty "deeplink" extra leaves the
     * state unchanged.
     */
    private fun handleSignInResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data!!.getStringExtra("deeplink")?.also {
                if (it.isNotEmpty()) {
                    val action = PendingActionCreatorFactory().createPendingActionCreator(Uri.parse(it))
                    if (action is MagicLoginPendingAction) action.performAction(this) else {
                        Timber.e("Unexpected pending action received from web: %s", action)
                        viewModel.signInState.value = 0
                    }
                }
            }
        } else viewModel.signInState.value = 0
    }

    /**
     * Delegates the magic token to the view model.
     */
    fun loginRefresh(magicToken: String) {
        viewModel.loginRefreshWithMagicToken(magicToken)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySamlReauthenticateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        setupClickListeners()
        setupViewModel()

        // Runs last, so the views and observers are ready for any state the action triggers.
        performPendingDeepLinkAction()
    }

    /**
     * If reading the avatar URL throws, both values keep their defaults. If only the display name
     * read throws, the avatar URL keeps the value already read.
     */
    fun setupViews() {
        val settingsManager = TT.getInstance().settingsManager
        var displayName = ""
        var avatarUrl: String? = null
        try {
            avatarUrl = settingsManager[UserSetting.AVATAR_URL] as String
            displayName = settingsManager[UserSetting.DISPLAY_NAME] as String
        } catch (ex: Exception) {
            Timber.e(ex, "Settings Error")
        }

        binding.avatar.setAvatar("solmero:entity:account", avatarUrl, displayName, false)
        binding.notUser.text = getString(R.string.not_user_question, displayName)
    }

    private fun setupClickListeners() = binding.run {
        logout.setOnClickListener(::onLogoutClicked)
        signIn.setOnClickListener(::onSignInClicked)
        tryAgain.setOnClickListener(::onTryAgainClicked)
    }

    /**
     * The activity is the lifecycle owner, so updates stop while it is not active.
     */
    private fun setupViewModel() = with(viewModel) {
        signInState.observe(this@SAMLReAuthenticateActivity, ::updateSignInState)
        progress.observe(this@SAMLReAuthenticateActivity, ::updateProgress)
        finishActivity.observe(this@SAMLReAuthenticateActivity, ::handleFinishActivity)
        contextRunnable.observe(this@SAMLReAuthenticateActivity, ::runContextEvent)
        openWebViewForMagicLogin.observe(this@SAMLReAuthenticateActivity, ::openWebViewer)
    }

    private fun onLogoutClicked(view: View) {
        viewModel.logout()
    }

    private fun onSignInClicked(view: View) {
        viewModel.getAuthenticationType()
    }

    /**
     * Same call as sign-in, so a retry restarts the whole authentication-type lookup.
     */
    private fun onTryAgainClicked(view: View) {
        viewModel.getAuthenticationType()
    }

    // Sign-in states: 0 = asking to sign in again, 1 = connecting, 2 = login failed
    private fun updateSignInState(signInState: Int?) = with(binding) {
        // Example for state 2: setContentVisible(false) hides logoutArea, and the branch below
        // then makes it visible again. The result is the header, the logout area and Try Again.
        setContentVisible(signInState == 0)

        when (signInState) {
            0 -> header.setText(R.string.please_sign_in_again)
            1 -> header.setText(R.string.connecting_with_your_company)
            2 -> {
                header.setText(R.string.login_failed)
                logoutArea.visibility = View.VISIBLE
            }
        }

        // The header is 25sp only while asking to sign in; states 1, 2 and null use 20sp.
        val scale = if (signInState == 0) 25 else 20
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale.toFloat())

        tryAgain.visibility = if (signInState == 2) View.VISIBLE else View.GONE
    }

    private fun updateProgress(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun handleFinishActivity(finish: Boolean) {
        if (finish) finish()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Returning true marks this screen as one that PinSecurity ignores.
     */
    override fun isPinIgnored(): Boolean = true

    companion object
}
