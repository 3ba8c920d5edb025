/*
 * Welcome screen for users who are not signed in: a signed-in user is forwarded to the inbox,
 * while anyone else sees intro slides and the app tries to find stored credentials before handing
 * off to OnboardingFlowsActivity. onCreate sets the order: drop a duplicate launcher start, pass
 * the intent to deep linking, inflate and wire the pager, then either show a logout-reason dialog
 * or run checkLoginState. Credentials come from two sources: the bound Zenvovo service, which goes
 * through redirectLoginMethod, and Smart Lock through GoogleApiClient, which goes through
 * onCredentialReceived and startFlowWithCredential. Every hand-off builds an OnboardingFlowManager
 * carrying lastSeenSlide, copies share data from the launch intent, starts the flow and finishes
 * this activity.
 */
package com.solmero.onboarding.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.application.SolmeRoApplication
import com.solmero.connectivity.ConnectionSnackbarLifecycleObserver
import com.solmero.databinding.ActivityOnboardingWelcomeBinding
import com.solmero.deeplinking.DeepLinkingManager.INSTANCE as DeepLinkingManager
import com.solmero.deeplinking.PendingActions.UnauthorizedSafe
import com.solmero.zenvovo.ZenvovoManager
import com.solmero.zenvovo.ZenvovoUtil
import com.solmero.inbox.activities.InboxActivity
import com.solmero.onboarding.IntroAdapter
import com.solmero.onboarding.fragments.SelectEnvBottomSheetFragment
import com.solmero.onboarding.logic.OnboardingFlowManager
import com.solmero.settings.TTLogoutUtil
import com.solmero.settings.activities.DebugSettingsActivity
import com.solmero.settings.activities.logic.PinSecurity
import com.solmero.share.ShareManager.INSTANCE as ShareManager
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.ttandroid.api.TT
import com.solmero.utils.DeviceDataSaverUtil
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.TTUtilsForIntents
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class OnboardingWelcomeActivity : AppCompatActivity(), PinSecurity.PinIgnorable {

    companion object {
        /**
         * Int extra read once in onCreate: values 1, 2 and 3 each pick a dialog, and absence or
         * any other value runs checkLoginState.
         */
        const val EXTRA_LOGOUT_REASON = "logout_reason"
    }

    private lateinit var binding: ActivityOnboardingWelcomeBinding

    /**
     * Stays null unless setupGoogleApiClient found the latest Play services, and
     * requestSmartLockCredentials returns early while it is null, so the debug server switch can
     * call it at any time.
     */
    private var apiClient: GoogleApiClient? = null

    // Backing field for keeping track of what the furthest slide was viewed
    private var lastSeenSlide = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before anything else, so a finished duplicate also skips deep-link handling, layout
        // inflation and launch tracking.
        if (finishIfLauncherRelaunch()) {
            return
        }

        // Intents that TTUtilsForIntents.isLaunchedFromHistory reports from their flags are not
        // passed on; handleDeepLinking later asks DeepLinkingManager for a pending action.
        if (intent != null && !TTUtilsForIntents.isLaunchedFromHistory(intent.flags)) {
            DeepLinkingManager.onIntentReceived(intent)
        }

        binding = ActivityOnboardingWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // In debug builds this may restore a stored base URL, and it runs before checkLoginState
        // starts the Zenvovo and Smart Lock lookups.
        setupDebugControls()
        setupViewPager()

        lifecycle.addObserver(ConnectionSnackbarLifecycleObserver(binding.regflowLoadingGetStartedButton, true))

        // A missing extra reads as 0 and goes to checkLoginState. Reasons 1 to 3 only show their
        // dialog and skip the inbox redirect, Zenvovo and Smart Lock entirely.
        when (intent.getIntExtra(EXTRA_LOGOUT_REASON, 0)) {
            1 -> {
                TTAlertsUtil.getBlankAlertDialogBuilder(this)
                    .setTitle(R.string.remote_wipe_title)
                    .setMessage(R.string.remote_wipe_message)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
            2 -> {
                TTAlertsUtil.getBlankAlertDialogBuilder(this)
                    .setTitle(R.string.forced_logout_network_time_title)
                    .setMessage(R.string.forced_logout_network_time_message)
                    .setPositiveButton(
                        R.string.forced_logout_network_time_button
                    ) { _, _ ->
                        try {
                            // Any exception here, such as no activity handling the date settings
                            // action, is logged and turned into a toast instead of escaping the
                            // click handler.
                            startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                        } catch (ex: Exception) {
                            Timber.e(ex, "Date activity not found")
                            SolmeRoApplication.logException(ex)
                            Toast.makeText(
                                this@OnboardingWelcomeActivity,
                                R.string.date_activity_not_found, Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    .setNegativeButton(
                        R.string.cancel, null
                    )
                    .show()
            }
            3 -> {
                TTAlertsUtil.getBlankAlertDialogBuilder(this)
                    .setTitle(R.string.you_have_been_logged_out)
                    .setMessage(R.string.due_to_inactivity)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
            else -> checkLoginState()
        }

        // Runs on every path, including the logout-reason dialogs, and trackAppLaunch applies its
        // own filter.
        trackAppLaunch()
    }

    /**
     * Views pager
     */

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Do nothing
        }

        // Position is 0-based from the pager. For example, position 2 is reported as slide 3.
        override fun onPageSelected(position: Int) {
            // Slide numbers are 1-based
            AnalyticsWrapper.trackViewSlide(position + 1)

            // Adjust the 'last seen slide' value if the new high was reached
            if (position + 1 >= lastSeenSlide) {
                // Only moves forward: after reaching position 2 (slide 3), going back to position
                // 0 reports slide 1 but lastSeenSlide stays 3.
                lastSeenSlide = position + 1
            }

            // Reaching the slide at position 5 continues into the onboarding flow
            if (position == 5) {
                // Swiping to index 5 behaves like tapping Get started and finishes this activity.
                startOnboardingFlowActivity()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Do nothing
        }
    }

    private fun setupViewPager() {
        binding.introViewPager.adapter = IntroAdapter(supportFragmentManager)
        binding.introViewPager.addOnPageChangeListener(pageChangeListener)

        // Send the pager into the indicator
        binding.indicators.setViewPager(binding.introViewPager)

        // 'Get started' for not-logged in users
        binding.regflowLoadingGetStartedButton.setOnClickListener {
            startOnboardingFlowActivity()
        }
    }

    override fun onBackPressed() {
        // Back steps the pager one page left, and only on the first page does the default back
        // handling run.
        if (binding.introViewPager.currentItem > 0) {
            binding.introViewPager.currentItem = binding.introViewPager.currentItem - 1
        } else {
            super.onBackPressed()
        }
    }

    private fun handleShareIntent(intent: Intent?) {
        // A null intent shows no toast.
        intent ?: return

        if (ShareManager.shouldShowLoginToast(intent)) {
            Toast.makeText(this, R.string.login_to_share, Toast.LENGTH_LONG).show()
        }
    }

    private fun trackAppLaunch() {
        val logOutIntent = intent

        // Track the app launch, unless this screen was opened by a logout
        if ((AnalyticsWrapper.isFirstLaunch(this, false) || !AnalyticsWrapper.hasPassedLogIn(this)) &&
            logOutIntent != null && !logOutIntent.getBooleanExtra("user.logged.out.extra.key", false)) {
            // Fires only when it is the first launch or login was never passed, and the intent
            // lacks the "user.logged.out.extra.key" flag. A returning user who passed login before
            // is not tracked.
            AnalyticsWrapper.trackAppLaunchedEvent(null)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateEnvLabel() {
        // The label comes from the current base URL through getShortName. A null short name shows
        // as "Env: null" because of how Kotlin string templates render null.
        val uri = Uri.parse(TTEnvironmentPointer.getBaseUrl())
        val shortenedName: String? = SelectEnvBottomSheetFragment.getShortName(uri)
        binding.switchEnv.text = "Env: $shortenedName"
    }

    private fun requestZenvovoCredentials() {
        // Try to request and use Zenvovo credentials
        val binder = ZenvovoManager.boundService
        // Does nothing unless the service is both bound and connected.
        if (binder != null && ZenvovoManager.isConnected) {
            val reqParam = ZenvovoUtil.getRequestParamWithCredentialFields(
                arrayOf(
                "USR", "PWD"))
            try {
                // The reply is a JSON string. Remote failures and parse failures are only logged,
                // which leaves the user on this screen.
                val zenvovoResponse: String = binder.request(packageName,
                    2332L, 1, reqParam)

                Timber.d("Credential response received")
                val result = JSONObject(zenvovoResponse)

                // Only a result of 1 counts, and a missing key reads as -1. A missing
                // "credential_values" object, "USR" key or "PWD" key throws JSONException, which
                // is caught below.
                if (result.optInt("result", -1) == 1) {
                    val credentials = result.getJSONObject("credential_values")

                    // Passes 2 as the login method, while the Smart Lock path passes 3 through
                    // startFlowWithCredential.
                    redirectLoginMethod(
                        credentials.getString("USR"),
                        credentials.getString("PWD"), 2)

                }
            } catch (e: RemoteException) {
                Timber.e(e, "Error requesting credentials")
            } catch (e: JSONException) {
                Timber.e(e, "Error requesting credentials")
            }
        }
    }


    /**
     * isTaskRoot is false when this activity is not the first in its task, so a MAIN or LAUNCHER
     * start in that case closes only this new copy.
     */
    private fun finishIfLauncherRelaunch(): Boolean {
        // A launcher start on top of an existing task just closes this duplicate
        if (!isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action == Intent.ACTION_MAIN) {
            finish()
            return true
        }
        return false
    }

    private fun onCredentialReceived(credential: Credential) {
        // Only credentials without an account type start the flow; any other is logged and
        // ignored, which leaves the welcome screen showing.
        if (credential.accountType == null) {
            startFlowWithCredential(credential)
        } else {
            Timber.e("Unexpected account type: %s", credential.accountType)
        }
    }

    /**
     * If user was logged in, redirect to Inbox, otherwise prompt for auto login using SmartLock
     */
    private fun checkLoginState() {
        val accountManager = TT.getInstance().accountManager
        // A logged-in user gets share data copied onto the inbox intent, and this activity
        // finishes; the return skips all of the credential lookups below.
        if (accountManager.isLoggedIn) {
            val intent = Intent(this, InboxActivity::class.java)
            ShareManager.setupShareInformation(getIntent(), intent)
            startActivity(intent)
            finish()
            return
        } else {
            // TTLogoutUtil.clearData runs before deep linking, share handling and both credential
            // lookups.
            TTLogoutUtil.clearData(this)
        }

        // User is not logged in, try to log in with SmartLocks and deeplinking
        handleDeepLinking()

        handleShareIntent(intent)

        // Reached with the extra present only when its value is outside 1..3 (for example 0 sent
        // explicitly), and Zenvovo is still skipped then.
        if (!intent.hasExtra(EXTRA_LOGOUT_REASON))
            requestZenvovoCredentials()

        // Only builds the client; the Smart Lock request starts later and asynchronously from
        // onConnected.
        setupGoogleApiClient()

        // Slide 1 is tracked here, and onPageSelected reports the later page changes.
        AnalyticsWrapper.trackViewSlide(1)
    }

    private fun handleDeepLinking() {
        // Only UnauthorizedSafe actions run on this screen; any other pending action is left
        // untouched.
        DeepLinkingManager.getPendingAction().let { action ->
            if (action is UnauthorizedSafe) {
                action.performAction(this@OnboardingWelcomeActivity)
            }
        }
    }

    private fun startFlowWithCredential(credential: Credential) {
        val intent = Intent(this, OnboardingFlowsActivity::class.java)
        // Uses the same flags as redirectLoginMethod, while startOnboardingFlowActivity sets only
        // FLAG_ACTIVITY_CLEAR_TOP.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        // Like redirectLoginMethod, but this also stores the Credential object itself and passes 3
        // as the login method.
        val onboardingFlowManager = OnboardingFlowManager().apply {
            initLoginCheck(null)
            setAutoLoginMethod(credential.id, credential.password, 3)
            setCredential(credential)
            setLastSeenWelcomeSlideNumber(lastSeenSlide)
        }

        // The same "onboarding_flow_manager" extra key is used in all three hand-offs.
        intent.putExtra("onboarding_flow_manager", onboardingFlowManager)
        ShareManager.setupShareInformation(getIntent(), intent)
        startActivity(intent)
        // Finishing removes the welcome screen from the back stack, so back from the flow does not
        // return here.
        finish()
    }

    /**
     * Public, and called by requestZenvovoCredentials. The nullable email and password are passed
     * unchanged to setAutoLoginMethod.
     */
    fun redirectLoginMethod(email: String?, password: String?, loginMethod: Int) {
        val intent = Intent(this, OnboardingFlowsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        val onboardingFlowManager = OnboardingFlowManager()
        onboardingFlowManager.initLoginCheck(null)
        onboardingFlowManager.setAutoLoginMethod(email, password, loginMethod)
        onboardingFlowManager.setLastSeenWelcomeSlideNumber(lastSeenSlide)
        intent.putExtra("onboarding_flow_manager", onboardingFlowManager)
        ShareManager.setupShareInformation(getIntent(), intent)
        startActivity(intent)
        finish()
    }

    /**
     * Shared by the Get started button and the swipe to index 5. No auto-login method is set, so
     * the flow starts without credentials.
     */
    fun startOnboardingFlowActivity() {
        // Open the onboarding flow
        val startIntent = Intent(this, OnboardingFlowsActivity::class.java)
        startIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val onboardingFlowManager = OnboardingFlowManager()
        onboardingFlowManager.initLoginCheck(null)
        onboardingFlowManager.setLastSeenWelcomeSlideNumber(lastSeenSlide)
        startIntent.putExtra("onboarding_flow_manager", onboardingFlowManager)
        ShareManager.setupShareInformation(getIntent(), startIntent)
        startActivity(startIntent)
        finish()
    }

    private fun requestSmartLockCredentials() {
        if (apiClient == null) return
        try {
            //Set up the Credential Request object
            val credentialRequest = CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build()
            //Request the credentials for auto complete
            Auth.CredentialsApi.request(
                apiClient!!, credentialRequest
            ).setResultCallback { credentialRequestResult ->
                if (credentialRequestResult.status.isSuccess) {
                    // A successful status goes straight to onCredentialReceived. Any other status
                    // goes to resolveCredentialStatus, which may show a picker.
                    onCredentialReceived(credentialRequestResult.credential!!)
                } else {
                    resolveCredentialStatus(credentialRequestResult.status)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Smart lock password request failed")
        }
    }

    private fun resolveCredentialStatus(status: Status) {
        // RESOLUTION_REQUIRED shows the system picker, and its answer comes back through
        // onActivityResult. Every other status is only logged.
        if (status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // 2343 is the Smart Lock request code handled in onActivityResult
                status.startResolutionForResult(this@OnboardingWelcomeActivity, 2343)
            } catch (e: IntentSender.SendIntentException) {
                Timber.e(e, "STATUS: Failed to send resolution.")
            }
        } else {
            Timber.e("resolveResult: Unknown status: %s", status)
        }
    }

    private fun setupGoogleApiClient() {
        // Without the latest Play services apiClient stays null, so Smart Lock is skipped
        // entirely.
        if (TTUtils.hasLatestPlayServices()) {
            apiClient = GoogleApiClient.Builder(this)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnectionSuspended(i: Int) {
                        Timber.v("GoogleApiClient onConnectionSuspended: %d", i)
                    }

                    override fun onConnected(bundle: Bundle?) {
                        Timber.v("GoogleApiClient onConnected")
                        // Runs once enableAutoManage has connected the client, which it ties to
                        // this activity's lifecycle. Auto sign-in is disabled before each
                        // credential request made from here.
                        Auth.CredentialsApi.disableAutoSignIn(apiClient!!)
                        requestSmartLockCredentials()
                    }
                })!!
                .enableAutoManage(this, GoogleApiClient.OnConnectionFailedListener {
                    // A failed connection is only logged, so onConnected never fires and no Smart
                    // Lock request is made.
                    Timber.e("GoogleApiClient onConnectionFailed")
                })
                .addApi(Auth.CREDENTIALS_API)
                .build()
        }
    }

    private fun setupDebugControls() {
        // Only debug builds with no logged-in user get the server switch and the debug settings
        // entry.
        if (!SolmeRoApplication.IS_DEBUG || TT.getInstance().accountManager.isLoggedIn) {
            return
        }

        // Receives the "get_url" result posted with a "url" entry. A missing or empty URL is
        // ignored. A non-empty one is applied, saved under "selectedServer", shown in the label
        // and used for a new Smart Lock request, which does nothing while apiClient is null.
        supportFragmentManager.setFragmentResultListener("get_url", this@OnboardingWelcomeActivity) { _, bundle ->
            val url = bundle.getString("url") ?: ""

            if (url.isNotEmpty()) {
                TTEnvironmentPointer.setBaseUrl(url)
                DeviceDataSaverUtil.getInstance().putString("selectedServer", url)
                updateEnvLabel()
                requestSmartLockCredentials()
            }
        }

        // The saved selection is applied at startup, so a server picked earlier stays in use
        // across restarts.
        var baseUrl = DeviceDataSaverUtil.getInstance().getString("selectedServer")
        if (!baseUrl.isNullOrEmpty()) {
            TTEnvironmentPointer.setBaseUrl(baseUrl)
        }

        updateEnvLabel()
        binding.switchEnv.visibility = View.VISIBLE
        binding.switchEnv.setOnClickListener {
            SelectEnvBottomSheetFragment().show(supportFragmentManager, "tag_select_env")
        }
        binding.goToDebugSettings.visibility = View.VISIBLE
        binding.goToDebugSettings.setOnClickListener {
            val intent = Intent(this, DebugSettingsActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * LISTEN TO ActivityResult BACK from SMART LOCK REQUEST
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 2343 is handled here. A cancelled or failed result is ignored, which
        // leaves the user on the welcome screen, and all other codes go to super.
        if (requestCode == 2343) {
            if (resultCode == Activity.RESULT_OK) {
                // Result OK - obtain the credential from the data
                val credential = data!!.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                onCredentialReceived(credential!!)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun isPinIgnored(): Boolean {
        return true
    }
}
