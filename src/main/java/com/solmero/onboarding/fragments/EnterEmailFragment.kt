/*
 * Collects a username, email address or phone number, runs a login check against the account
 * service and routes the user by the result: OpenID sign-in in a Custom Tab, a magic-login bottom
 * sheet, a reset-password request, or the next onboarding step. Input goes from the Next button or
 * keyboard action through submitAccountInput to performLoginCheck, and LoginCheckCallback picks
 * one server response for handleLoginCheckResponse and routeAfterLoginCheck. The loading property
 * is shared state: its setter drives the progress bar and the Next button, so each asynchronous
 * step sets it true and its callback sets it false. The OpenID path runs through the view model's
 * configuration live data, startAuthorizationFlow, authLauncher and exchangeAuthorizationCode, and
 * ends in launchOnboardingFlow, which restarts onboarding with a new flow manager. A QR entry
 * point is offered on devices with a camera, gated by runtime permissions.
 */
package com.solmero.onboarding.fragments

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.application.SolmeRoApplication
import com.solmero.databinding.FragmentEnterEmailBinding
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions
import com.solmero.onboarding.activities.OnboardingFlowsActivity
import com.solmero.onboarding.logic.AuthStateManager
import com.solmero.onboarding.logic.OnboardingData
import com.solmero.onboarding.logic.OnboardingFlowManager
import com.solmero.onboarding.logic.OnboardingNavigation
import com.solmero.onboarding.viewmodels.EnterEmailViewModel
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.ttandroid.account.LoginCheckResponse
import com.solmero.ttandroid.account.LoginCheckUser
import com.solmero.ttandroid.account.listener.ResetPasswordListener
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.utils.AppAuthUtils
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.TTUtilsForStrings
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.utils.ui.views.TTViewUtils
import com.solmero.views.BottomAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientSecretBasic
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Calendar

@AndroidEntryPoint
class EnterEmailFragment : Hilt_EnterEmailFragment(), View.OnClickListener, TextView.OnEditorActionListener,
    TextWatcher {

    /**
     * Scoped to the host activity, so its live data and deviceDataSaverUtil outlive this
     * fragment's view; the observers in setupViewModel are bound to viewLifecycleOwner.
     */
    private val viewModel: EnterEmailViewModel by activityViewModels()
    /**
     * Set in onViewCreated by casting the host activity, so it stays null until then.
     */
    private var navigation: OnboardingNavigation? = null
    private lateinit var binding: FragmentEnterEmailBinding
    /**
     * Copied from navigation in onViewCreated. Most calls use ?. and do nothing while it is null,
     * but handleLoginCheckResponse uses !! when users are returned, so it must be set by then.
     */
    private var flowManager: OnboardingFlowManager? = null
    /**
     * Created in onCreate with the activity, and disposed in onDestroy and again in
     * launchOnboardingFlow.
     */
    lateinit var authorizationService: AuthorizationService
    /**
     * Filled by handleAuthenticationType from the selected user's first authentication type. While
     * it is non-empty, onTextChanged stops updating the Next button, and the bottom sheet's log-in
     * button reads it at click time.
     */
    private var magicLoginUrl: String? = null
    /**
     * The setter touches binding, so it may only be assigned after onCreateView has inflated the
     * layout. For example, setting true shows the progress bar and disables Next whatever the text
     * is.
     */
    private var loading = false
        private set(loading) {
            field = loading
            if (loading) {
                binding.progress.visibility = View.VISIBLE
            } else {
                binding.progress.visibility = View.GONE
            }
            updateNextButtonState()
        }
    /**
     * Registered when the fragment is constructed. On return it clears loading, parses both a
     * response and an exception from the returned intent (either may be null) and merges them into
     * the stored auth state before branching.
     */
    private val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        loading = false
        val response = result.data?.let {
            AuthorizationResponse.fromIntent(it)
        }

        val ex = AuthorizationException.fromIntent(result.data)
        val authState = AuthStateManager.readAuthState()
        // readAuthState may return null, in which case the update is skipped and that same null is
        // written back.
        authState?.update(response, ex)
        AuthStateManager.writeAuthState(authState)

        // A response carries the authorization code, so the token exchange follows. On failure the
        // snackbar appears only when AppAuthUtils.showErrorSnackBar accepts the error description,
        // while the error is logged in every case.
        if (response != null) {
            exchangeAuthorizationCode(response)
        } else {
            if (AppAuthUtils.showErrorSnackBar(ex?.errorDescription)) {
                TTSnackbarUtil.makeErrorSnackbar(getString(R.string.whoops_something_went_wrong), binding.root).show()
            }
            Timber.e(ex, "Authentication callback error")
        }
    }

    /**
     * The QR screen opens only when every requested permission is granted. Any denial shows a
     * non-cancelable dialog whose allow button launches the request again and whose deny button
     * closes it.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (!permissions.containsValue(false)) {
            // Every requested permission was granted, so the QR screen opens.
            flowManager?.goToQRFragment(navigation)
        } else {
            // Checks the rationale for the first key only. When no rationale is due, a flag is
            // stored that onQrCodeClicked later reads to choose its message.
            if (!shouldShowRequestPermissionRationale(permissions.keys.first())) {
                viewModel.deviceDataSaverUtil.putBoolean("QR_permission_rejected", true)
            }

            // The dialog is built only on API 23 and above; on older versions a denial shows
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TTAlertsUtil.getBlankAlertDialogBuilder(requireContext())
                    .setMessage(getString(R.string.head_up_permissions_message))
                    .setNegativeButton(getString(R.string.allow)) { _, _ ->
                        requestQrPermissions()
                    }.setPositiveButton(getString(R.string.deny), null)
                    .setTitle(null)
                    .setCancelable(false)
                    .create().show()
            }
        }
    }

    /**
     * Pre-fills the field and ticks remember-me when a username was stored. It runs from
     * setupViews after setupUsernameField has attached the text watcher, so the setText reaches
     * onTextChanged and can enable Next.
     */
    private fun restoreSavedUsername() {
        val savedUsername = viewModel.deviceDataSaverUtil.getString("saved.username")
        if (savedUsername != null) {
            binding.usernameEditText.setText(savedUsername)
            binding.rememberMe.isChecked = true
        }
    }

    /**
     * Stores the trimmed username when remember-me is ticked, and otherwise writes null over any
     * stored value. It runs both on Next and in onStop.
     */
    private fun saveRememberedUsername() {
        viewModel.deviceDataSaverUtil.putString(
            "saved.username",
            if (binding.rememberMe.isChecked)
                trimmedUsername
            else
                null
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.qr_area -> onQrCodeClicked()
            // Submits before saving; both read trimmedUsername at click time.
            R.id.next_button -> {
                submitAccountInput(trimmedUsername)
                saveRememberedUsername()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authorizationService = AuthorizationService(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnterEmailBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Any keyboard action clicks Next only while it is enabled. performClick returns true when a
     * click listener is attached, and false is returned otherwise so the system handles the
     * action.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (binding.nextButton.isEnabled && binding.nextButton.performClick()) {
            return true
        }

        return false
    }

    /**
     * Loading or the text may have changed while the fragment was away, so the button state is
     * recomputed on return.
     */
    override fun onResume() {
        super.onResume()
        TTViewUtils.showKeyboard(binding.usernameEditText)
        updateNextButtonState()
    }

    override fun onStop() {
        super.onStop()
        saveRememberedUsername()
    }

    /**
     * Disposed before super. launchOnboardingFlow also disposes this same service.
     */
    override fun onDestroy() {
        authorizationService.dispose()
        super.onDestroy()
    }

    override fun beforeTextChanged(
        s: CharSequence, start: Int, count: Int,
        after: Int
    ) {
    }

    /**
     * The whole text must be exactly one space for it to be cleared. The setText("") call enters
     * this method again with empty text, which then disables Next.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (magicLoginUrl.isNullOrEmpty()) {
            // a lone space clears the username field
            if (" ".contentEquals(s)) {
                binding.usernameEditText.setText("")
                return
            }
            // Runs on each edit so that Next follows the trimmed text.
            updateNextButtonState()
        }
        //if magiclinkurl is not blank, dont update next button state
    }

    override fun afterTextChanged(s: Editable) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navigation and flowManager must be set before setGreeting and setupUsernameField read
        // onboardingData. setupUsernameField also has to attach the watcher before setupViews
        // restores the saved username.
        navigation = activity as OnboardingNavigation?
        navigation?.let {
            flowManager = it.onboardingFlowManager
        }
        setGreeting()
        setupUsernameField()
        setupViews()
        setupViewModel()
        binding.usernameEditText.requestFocus()
    }


    /**
     * The QR area is shown and clickable only when the device reports a camera. The dialog in
     * onQrCodeClicked runs this method again, which re-applies these listeners and restores the
     * saved username into the field.
     */
    private fun setupViews() {
        if (requireContext().packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA)
        ) {
            //use qr code
            binding.qrArea.visibility = View.VISIBLE
            binding.qrArea.setOnClickListener(this)
        } else {
            binding.qrArea.visibility = View.GONE
        }

        // Every toolbar menu item opens the help screen, and the click is reported as handled.
        binding.toolbar.setOnMenuItemClickListener {
            flowManager?.goToHelpFragment(navigation)
            true
        }

        binding.toolbar.setNavigationOnClickListener { navigation?.onBackPressed() }
        binding.nextButton.setOnClickListener(this)
        restoreSavedUsername()
    }

    /**
     * In username-only mode the field hint changes; input handling is the same in both modes.
     */
    private fun setupUsernameField() {
        binding.usernameEditText.addTextChangedListener(this)
        binding.usernameEditText.setOnEditorActionListener(this)

        if (flowManager?.onboardingData?.shouldShowUsernameOnly == true) {
            binding.usernameEditText.hint =
                getString(R.string.s4_regflow_login_username_edittext_hint_username_only)
        }
    }

    private fun setGreeting() {
        // HOUR_OF_DAY is 0 to 23 on the device clock. At 09:30, for example, hour 9 is passed to
        // getGreetingsByCurrentTime.
        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        binding.title.text = TTUtilsForTimes.getGreetingsByCurrentTime(requireContext(), hour)
        if (flowManager?.onboardingData?.shouldShowUsernameOnly == true) {
            binding.subtitle.text = getString(R.string.s4_regflow_enter_email_subtext_username_only)
        }
    }

    /**
     * Each event observer returns early when unhandledContent yields null. The configuration event
     * starts the authorization flow with the raw, untrimmed field text.
     */
    fun setupViewModel() {
        viewModel.serviceConfigurationLiveData.observe(viewLifecycleOwner) {
            val config = it.unhandledContent ?: return@observe
            startAuthorizationFlow(config, binding.usernameEditText.text.toString())
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) { loading: Boolean ->
            this.loading = loading
        }
        viewModel.errorSnackBarLiveData.observe(viewLifecycleOwner) { e ->
            val contentError = e.unhandledContent ?: return@observe
            TTSnackbarUtil.makeErrorSnackbar(contentError, binding.root).show()
        }
    }

    /**
     * Builds an AppAuth authorization request from the configuration, the username and the client
     * id for viewModel.env. It then wraps that request in a Custom Tabs intent for the
     * authorization endpoint, and sets loading before launching. authLauncher clears loading when
     * the result arrives.
     */
    private fun startAuthorizationFlow(
        config: AuthorizationServiceConfiguration,
        username: String
    ) {
        val request = AppAuthUtils.getAuthorizationRequest(
            config,
            username,
            AppAuthUtils.getClientId(viewModel.env)
        )

        val builder: CustomTabsIntent.Builder =
            authorizationService.createCustomTabsIntentBuilder(config.authorizationEndpoint)
        val intent = authorizationService.getAuthorizationRequestIntent(request, builder.build())
        loading = true
        authLauncher.launch(intent)
    }

    /**
     * Three outcomes. When users are returned, the first is selected and routed. When there are
     * none and the first email-check entry is not blacklisted, a blocked domain shows a dialog and
     * any other domain continues onboarding. Otherwise the address is rejected.
     */
    private fun handleLoginCheckResponse(loginCheckResponse: LoginCheckResponse) {
        val loginCheckUsers = loginCheckResponse.loginCheckUserList
        val emailCheckList = loginCheckResponse.loginCheckEmailCheckList
        if (loginCheckUsers.isNotEmpty()) {
            flowManager?.initLoginCheck(loginCheckResponse)
            // Only the first user is used, however many the response lists.
            val selectedAccount = loginCheckUsers[0]
            flowManager?.onboardingData?.selectedUser = selectedAccount
            val isIdpEnabled = loginCheckResponse.isIdpEnabled
            routeAfterLoginCheck(
                isIdpEnabled,
                selectedAccount,
                flowManager!!,
                flowManager!!.onboardingData
            )
        } else {
            if(emailCheckList?.isNotEmpty() == true && !emailCheckList[0].isBlacklisted){
                if (emailCheckList[0].isDomainBlocked) {
                    showDomainBlockedDialog()
                }else{
                    flowManager?.initLoginCheck(loginCheckResponse)
                    // Stores the trimmed field text, which for a phone number can differ from the
                    // normalized id that performLoginCheck stored.
                    flowManager?.onboardingData?.accountId = trimmedUsername
                    navigateFromUsername()
                }
            }else {
                // no matching email, or the address is blacklisted
                TTAlertsUtil.getBlankAlertDialogBuilder(requireContext())
                    .setTitle(R.string.oops)
                    .setMessage(R.string.not_recognized_username_or_company_email)
                    .setPositiveButton(R.string.ok, null).show()
                // The domain comes from the raw field text, not the trimmed value.
                AnalyticsWrapper.trackRejectedDomain(TTUtilsForStrings.getDomainFromEmail(binding.usernameEditText.text.toString()))

            }
        }
    }

    /**
     * The branches are checked in order of precedence: OpenID when the MFA flag and IdP are both
     * on, then a magic link, then a reset-password request, and finally plain navigation. A user
     * with both a magic link and a required reset therefore sees only the magic-login sheet.
     */
    private fun routeAfterLoginCheck(
        idpEnabled: Boolean,
        user: LoginCheckUser,
        manager: OnboardingFlowManager,
        data: OnboardingData
    ) {
        // The configuration fetched here returns through serviceConfigurationLiveData to
        // startAuthorizationFlow. The environment comes from the debug flag and the current
        // authority.
        if (with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }.get(BooleanFeature.MFA) && idpEnabled) {
            viewModel.retrieveConfigurationFromUrl(
                AppAuthUtils.getOpenIdConfigurationUrl(
                    AppAuthUtils.getEnv(
                        SolmeRoApplication.IS_DEBUG,
                        TTEnvironmentPointer.getAuthority()
                    )
                )
            )
        } else if (handleAuthenticationType(user)) {
            //do nothing. The magic login dialog is already shown.
        } else if (manager.isSendResetPasswordRequired(user)) {
            // Stays true until ResetPasswordCallback clears it. The request uses the accountId
            // that performLoginCheck stored.
            loading = true
            TT.getInstance().accountManager.resetPassword(
                data.accountId,
                ResetPasswordCallback(this)
            )
        } else {
            navigateFromUsername()
        }
    }

    private fun navigateFromUsername() {
        navigation?.let { flowManager?.fromUsernameFragment(it) }
    }

    private fun submitAccountInput(username: String) {
        // Patterns.PHONE accepts loose phone-like strings such as "+44 20 7946"; anything else,
        // including emails and usernames, goes straight to the login check.
        if (Patterns.PHONE.matcher(username).matches()) {
            handlePhoneInput(username)
        } else {
            performLoginCheck(username)
        }
    }

    /**
     * A number starting with "+" is checked at once using the derived lookupId. Otherwise a
     * country from the SIM is needed: without one only an alert appears and no check runs. With
     * one, a confirmation shows lookupId, and accepting it writes that id into the field before
     * the check.
     */
    private fun handlePhoneInput(username: String) {
        val lookupId: String =
            TTUtilsForStrings.getUsableLookupId(activity, username)
        //for international phone no.
        if (username.startsWith("+")) {
            performLoginCheck(lookupId)
        } else {
            //for non-international phone no.
            val countryId = TTUtils.getCountryIdFromSim(requireContext())
            if (countryId.isNullOrEmpty()) {
                TTAlertsUtil.getBlankAlertDialogBuilder(requireContext())
                    .setMessage(R.string.s4_regflow_login_alert_invalid_phone_number_no_sim)
                    .setPositiveButton(R.string.ok, null).show()
            } else {
                TTAlertsUtil.getBlankAlertDialogBuilder(requireContext())
                    .setTitle(R.string.s4_regflow_login_alert_invalid_confirm_country_code_title)
                    .setMessage(
                        getString(
                            R.string.s4_regflow_login_alert_invalid_confirm_country_code_message,
                            lookupId
                        )
                    )
                    .setPositiveButton(
                        R.string.s4_regflow_login_alert_invalid_confirm_country_code_button
                    ) { _, _ ->
                        binding.usernameEditText.setText(lookupId)
                        performLoginCheck(lookupId)
                    }
                    .setNegativeButton(R.string.cancel, null).show()
            }
        }
    }

    /**
     * Reads the stored auth state afresh, builds the token request from the authorization response
     * and authenticates with the environment's client secret using HTTP Basic. On success it
     * starts onboarding with the field text, the access token and login method 4.
     */
    private fun exchangeAuthorizationCode(authorizationResponse: AuthorizationResponse) {
        val authState = AuthStateManager.readAuthState()
        val tokenExchangeRequest = authorizationResponse.createTokenExchangeRequest()
        val clientSecretPost =
            ClientSecretBasic(AppAuthUtils.getClientSecret(viewModel.env))
        authorizationService.performTokenRequest(
            tokenExchangeRequest,
            clientSecretPost
        ) { response, ex ->
            authState?.update(response, ex)
            // Persisted before branching, so a failed exchange is stored as well.
            AuthStateManager.writeAuthState(authState)

            if (response != null) {
                launchOnboardingFlow(
                    binding.usernameEditText.text.toString(),
                    response.accessToken,
                    4
                )
            } else {
                //showError
                TTSnackbarUtil.makeErrorSnackbar(getString(R.string.whoops_something_went_wrong), binding.root).show()
                Timber.e(ex, "Error retrieving access token")
            }
        }
    }

    /**
     * Copies the current login-check response and selected user into a new OnboardingFlowManager,
     * sets the auto-login values and passes it as an intent extra. It then starts the onboarding
     * activity with CLEAR_TOP and NO_ANIMATION and finishes the current activity.
     */
    private fun launchOnboardingFlow(accountId: String, token: String?, loginMethod: Int) {
        authorizationService.dispose()
        val intent = Intent(requireActivity(), OnboardingFlowsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        val manager = OnboardingFlowManager()
        manager.initLoginCheck(flowManager?.loginCheckResponse)
        manager.onboardingData.selectedUser = flowManager?.onboardingData?.selectedUser
        manager.setAutoLoginMethod(accountId, token, loginMethod)
        intent.putExtra("onboarding_flow_manager", manager)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * All three permissions are requested together, and permissionLauncher opens the QR screen
     * only when all of them are granted.
     */
    private fun requestQrPermissions() {
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    private fun showConfirmDialog(
        message: String,
        onClickListener: DialogInterface.OnClickListener
    ) {
        // A single OK button on a dialog that cannot be cancelled, so the user can only close it
        // through the listener.
        TTAlertsUtil.getBlankAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok), onClickListener)
            .setTitle(null)
            .setCancelable(false)
            .create().show()
    }

    /**
     * Only CAMERA is checked here, so once it is granted the QR screen opens without the other two
     * permissions. Otherwise, once the rejection flag is stored, OK reruns setupViews instead of
     * requesting; without the flag, OK requests the permissions.
     */
    private fun onQrCodeClicked() {
        //check if permissions are granted.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            flowManager?.goToQRFragment(navigation)
        } else {
            //another check to see if the user has denied permission before.
            if (viewModel.deviceDataSaverUtil.getBoolean("QR_permission_rejected", false)) {
                showConfirmDialog(
                    getString(R.string.qr_accept_permissions)
                ) { dialog, which -> setupViews() }
            } else {
                showConfirmDialog(
                    getString(R.string.qr_code_message)
                ) { dialog, which -> requestQrPermissions() }
            }
        }
    }

    /**
     * An empty id throws into the catch, which logs, reports and shows a snackbar; any exception
     * thrown synchronously by loginCheck is handled the same way. The email and SMS lists are
     * filled only when the id validates, so both can stay null. A saved server address is applied
     * first, and the stored auth state is cleared before the request is sent.
     */
    private fun performLoginCheck(accountId: String) {
        try {
            if (accountId.isEmpty()) {
                throw IllegalArgumentException("accountId not valid: $accountId")
            }
            Timber.d("Login check request account id: %s", accountId)
            var emailList: List<String>? = null
            var smsList: List<String>? = null
            if (TTUtilsForStrings.isValidEmailAddress(accountId)) {
                emailList = listOf(accountId)
            }
            if (TTUtilsForStrings.isValidPhoneNumber(accountId)) {
                smsList = listOf(accountId)
            }

            val savedBaseUrl = viewModel.deviceDataSaverUtil.getString("selectedServer")
            if (!savedBaseUrl.isNullOrEmpty()) {
                TTEnvironmentPointer.setBaseUrl(savedBaseUrl)
            }
            loading = true
            flowManager?.onboardingData?.accountId = accountId
            AuthStateManager.writeAuthState(null)
            TT.getInstance().accountManager.loginCheck(accountId, smsList, emailList, LoginCheckCallback(this))
        } catch (ex: Exception) {
            Timber.e(ex, "Login check failed")
            viewModel.errorReporter.report(ex)
            TTSnackbarUtil.makeErrorSnackbar(getString(R.string.whoops_something_went_wrong), binding.root).show()
        }
    }

    /**
     * Takes the URL of the first authentication type, or null for an empty list, and always
     * overwrites magicLoginUrl. An empty or null URL returns false; otherwise the sheet is shown
     * and true is returned.
     */
    private fun handleAuthenticationType(selectedAccount: LoginCheckUser): Boolean {
        val url: String? =
            if (selectedAccount.authenticationTypeList.isEmpty()) null else selectedAccount.authenticationTypeList[0].url
        magicLoginUrl = url
        if (url.isNullOrEmpty()) {
            return false
        } else {
            showBottomMagicLoginDialog()
            return true
        }
    }

    /**
     * For example, with loading false, the text "  bob " trims to "bob" and enables Next, while "
     * " disables it.
     */
    private fun updateNextButtonState() {
        binding.nextButton.isEnabled = !this.loading && trimmedUsername.isNotEmpty()
    }

    private val trimmedUsername: String
        get() = binding.usernameEditText.text.toString().trim()

    private fun buildBottomDialogArguments(): Bundle {
        return BottomAlertDialog.getArguments(
            R.drawable.tt_mark,
            R.string.welcome_to_solmero,
            R.string.saml_shelf_message,
            R.string.inbox_row_shelf_cancel_label,
            R.string.log_in,
            true
        )
    }

    /**
     * The sheet is shown only while the child fragment manager's state is not saved, which avoids
     * committing after onSaveInstanceState. The listener is attached after show, and also when the
     * sheet was never shown.
     */
    private fun showBottomMagicLoginDialog() {
        val dialog = BottomAlertDialog()
        dialog.arguments = buildBottomDialogArguments()
        if (!childFragmentManager.isStateSaved) {
            dialog.show(childFragmentManager, BottomAlertDialog::class.java.simpleName)
        }
        dialog.setOnItemClicked(object : BottomAlertDialog.BottomSheetListener {
            override fun onCloseClicked() {}
            override fun onPositiveClicked() {
                // magicLoginUrl is read at click time, not when the sheet was built.
                navigation?.openWebViewForMagicLogin(magicLoginUrl)
            }

            override fun onNegativeClicked() {
                dialog.dismiss()
            }
        })
    }

    private fun showDomainBlockedDialog() {
        // Uses the accountId that performLoginCheck stored, both for the dialog and for the
        // analytics event.
        val dialog = TTAlertsUtil.getDomainBlockedDialog(context, flowManager?.onboardingData?.accountId)
        dialog.show()
        AnalyticsWrapper.trackPreventPendingUserPromptEvent(flowManager?.onboardingData?.accountId)
    }

    /**
     * Holds the fragment weakly so a pending request does not keep it alive. Each result is
     * applied only when the fragment still exists and TTUtils reports it alive, because clearing
     * loading touches binding.
     */
    private class ResetPasswordCallback(fragment: EnterEmailFragment) :
        ResetPasswordListener {
        private val fragmentRef = WeakReference(fragment)

        override fun onSuccess(bundle: Bundle) {
            fragmentRef.get()?.let { fragment ->
                if (TTUtils.isFragmentAlive(fragment)) {
                    fragment.loading = false
                    fragment.navigation?.onResetPasswordEmailSentSuccess(bundle)
                }
            }
        }

        override fun onError(bundle: Bundle) {
            fragmentRef.get()?.let { fragment ->
                if (TTUtils.isFragmentAlive(fragment)) {
                    fragment.loading = false
                    fragment.navigation?.onResetPasswordEmailSentFailed(bundle)
                }
            }
        }
    }

    /**
     * Holds the fragment weakly, like ResetPasswordCallback, and does nothing once the fragment is
     * gone or not alive.
     */
    private class LoginCheckCallback(mainFragment: EnterEmailFragment) :
        GenericActionListener<List<LoginCheckResponse>, Throwable> {
        private val fragmentRef = WeakReference(mainFragment)

        override fun onResult(loginCheckResponses: List<LoginCheckResponse>) {
            val fragment = fragmentRef.get()
            if (!TTUtils.isFragmentAlive(fragment)) {
                return
            }
            Timber.d("Login check success")
            fragment?.loading = false
            // An empty list is treated as a failure. A single response switches the base URL and
            // is handled at once. Several responses show a server chooser; for example, with three
            // responses, tapping the third row uses loginCheckResponses[2]. Cancelling the chooser
            // leaves loading false and does nothing more.
            when (loginCheckResponses.size) {
                0 -> {
                    onFail(TTException("login check responses was empty"))
                    return
                }
                1 -> {
                    val selectedResponse = loginCheckResponses[0]
                    // The base URL is switched before handling, so later requests go to the chosen
                    // server.
                    TTEnvironmentPointer.setBaseUrl(selectedResponse.baseUrl)
                    fragment?.handleLoginCheckResponse(selectedResponse)
                    return
                }
                else -> {
                    val names = ArrayList<String?>(loginCheckResponses.size)
                    for (loginCheckResponse in loginCheckResponses) {
                        names.add(loginCheckResponse.baseUrlName)
                    }
                    fragment?.context?.let {
                        TTAlertsUtil.getBlankAlertDialogBuilder(it)
                            .setTitle(R.string.regflow_choose_server)
                            .setAdapter(
                                ArrayAdapter(
                                    it,
                                    R.layout.view_choose_server,
                                    names
                                )
                            ) { dialog, which ->
                                val selectedResponse = loginCheckResponses[which]
                                TTEnvironmentPointer.setBaseUrl(selectedResponse.baseUrl)
                                fragment?.handleLoginCheckResponse(selectedResponse)
                            }
                            .setNegativeButton(R.string.cancel, null)
                            .show()
                    }
                }
            }
        }

        /**
         * The error is logged and reported before the liveness check, so failures are recorded
         * even after the fragment is gone. Loading is then cleared and a retry snackbar is shown.
         */
        override fun onFail(e: Throwable?) {
            Timber.e(e, "login check failed")
            SolmeRoApplication.logException(e!!)
            val fragment = fragmentRef.get()
            if (!TTUtils.isFragmentAlive(fragment)) {
                return
            }
            fragment!!.loading = false
            TTSnackbarUtil.makeErrorSnackbar(
                fragment.getString(R.string.sorry_please_try_that_again),
                fragment.binding.root
            ).show()
        }
    }
}
