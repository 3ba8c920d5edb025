/*
 * Hosts the onboarding screens as fragments in one container and serves as their
 * OnboardingNavigation callback. An OnboardingFlowManager is taken from saved state or the
 * launching intent and written back in onSaveInstanceState; it records the current fragment id.
 * replaceFragment() swaps fragments and updates that id, and onBackPressed() reads it to choose
 * between a quit dialog, popping the back stack or returning to the welcome screen. Login, sign-up
 * and reset-password outcomes become dialogs, and avatar picks are uploaded in the background. A
 * deep link returned from the web viewer queues a magic-login fragment that onResume() shows. With
 * current Play services, a GoogleApiClient with the credentials API lets savePasswordToSmartLock()
 * offer to store the login.
 */
package com.solmero.onboarding.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bolts.Task;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.application.SolmeRoApplication;
import com.solmero.connectivity.ConnectionSnackbarLifecycleObserver;
import com.solmero.databinding.ActivityOnboardingFlowsBinding;
import com.solmero.deeplinking.PendingAction;
import com.solmero.deeplinking.PendingActions.MagicLoginPendingAction;
import com.solmero.deeplinking.PendingActions.PendingActionCreatorFactory;
import com.solmero.inbox.activities.InboxActivity;
import com.solmero.onboarding.fragments.CreatePasswordFragment;
import com.solmero.onboarding.fragments.EnterEmailFragment;
import com.solmero.onboarding.fragments.EnterPasswordFragment;
import com.solmero.onboarding.fragments.OnboardingAutoLoginFragment;
import com.solmero.onboarding.fragments.OnboardingHelpFragment;
import com.solmero.onboarding.fragments.OnboardingIncomingSMSFragment;
import com.solmero.onboarding.fragments.OnboardingSMSVerificationCodeFragment;
import com.solmero.onboarding.fragments.ProfileSetupFragment;
import com.solmero.onboarding.fragments.ProfileSetupSyncFragment;
import com.solmero.onboarding.fragments.QRLoginFragment;
import com.solmero.onboarding.fragments.SMSVerifyFragment;
import com.solmero.onboarding.fragments.SetPasswordEmailSentFragment;
import com.solmero.onboarding.logic.OnboardingData;
import com.solmero.onboarding.logic.OnboardingFlowManager;
import com.solmero.onboarding.logic.OnboardingNavigation;
import com.solmero.profile.AvatarUpdateReceiver;
import com.solmero.profile.activities.AvatarSelectorActivity;
import com.solmero.settings.activities.logic.PinSecurity;
import com.solmero.share.ShareManager;
import com.solmero.ttandroid.account.SolmeRoAccountManager;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.exceptions.TTNetworkException;
import com.solmero.utils.TTAlertsUtil;
import com.solmero.utils.TTUtils;
import com.solmero.utils.TTUtilsForIntents;
import com.solmero.webviewer.WebViewerActivity;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.List;

import timber.log.Timber;

@AndroidEntryPoint
public class OnboardingFlowsActivity extends GeneratedComponentActivity implements OnboardingNavigation, PinSecurity.PinIgnorable {

    /**
     * One key serves both the intent extra and the saved-state entry that hold the parcelable flow
     * manager.
     */
    public static final String EXTRA_ONBOARDING_FLOW_MANAGER = "onboarding_flow_manager";

    /**
     * Holds the current fragment id and onboarding data; it is null when neither saved state nor
     * the intent carried it, and then onCreate shows no first fragment.
     */
    private OnboardingFlowManager flowManager;
    /**
     * Set by onActivityResult and consumed in onResume, so the fragment change happens outside the
     * result callback.
     */
    @Nullable private OBD_FRAGMENT_ID pendingFragment;
    /**
     * Stays null unless Play services are current; savePasswordToSmartLock() checks for that.
     */
    GoogleApiClient googleApiClient;
    private ActivityOnboardingFlowsBinding binding;

    private void openUrl(String url) {
        Intent webExtra = new Intent(this, WebViewerActivity.class);
        webExtra.putExtra("url", url);
        startActivity(webExtra);
    }

    /**
     * The file at the URI's path is uploaded on a Bolts background thread, and the continuation
     * only logs the outcome. The method returns true without waiting, so callers treat the upload
     * as started, not finished.
     */
    private boolean uploadAvatarFromUri(Uri uri) {
        final File file = new File(uri.getPath());
        Task.callInBackground(() -> uploadAvatar(file)).continueWith(task -> onAvatarUploadComplete(task));
        return true;
    }

    /**
     * Saved state wins over the intent so a recreated activity keeps its progress instead of
     * restarting from the launch extras; returns null when neither holds the key.
     */
    private OnboardingFlowManager restoreFlowManager(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_ONBOARDING_FLOW_MANAGER)) {
            return savedInstanceState.getParcelable(EXTRA_ONBOARDING_FLOW_MANAGER);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(EXTRA_ONBOARDING_FLOW_MANAGER)) {
            return extras.getParcelable(EXTRA_ONBOARDING_FLOW_MANAGER);
        }

        Timber.e("Error, couldn't get OnboardingFlowManager from saved state or intent...");
        return null;
    }

    /**
     * Taken from the TT singleton, not from injection.
     */
    @Override public SolmeRoAccountManager getAccountManager() {
        return TT.getInstance().getAccountManager();
    }

    @Override public GoogleApiClient getGoogleApiClient() { return googleApiClient; }

    @Override public OnboardingFlowManager getOnboardingFlowManager() {
        return flowManager;
    }

    /**
     * Only INBOX is handled; any other id throws, so a new ACTIVITY_ID value needs a case here.
     */
    @Override public void navigateToActivity(ACTIVITY_ID activityId) {
        switch (activityId) {
            case INBOX:
                navigateToInbox();
                return;
            default:
                throw new RuntimeException("Onboarding Navigation ActivityID Unknown");
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Avatar picker result: the image is uploaded, and added fragments implementing
        // AvatarUpdateReceiver are told at once, before the upload has finished.
        if (resultCode == RESULT_OK && requestCode == AvatarSelectorActivity.SELECT_AVATAR_RESULT) {
            final Uri uri = data.getData();
            if (uploadAvatarFromUri(uri)){
                notifyAvatarUpdated(uri);
            }
        } else if (resultCode == RESULT_OK && requestCode == 59534) {
            String deepLinkData = data.getStringExtra("deeplink");

            if (!TextUtils.isEmpty(deepLinkData)) {
                PendingActionCreatorFactory actionCreatorFactory = new PendingActionCreatorFactory();
                PendingAction action = actionCreatorFactory.createPendingActionCreator(Uri.parse(deepLinkData));

                // Only magic-login links act here; other pending actions or empty data leave the
                // flow unchanged.
                if (action instanceof MagicLoginPendingAction) {
                    MagicLoginPendingAction magicLoginAction = (MagicLoginPendingAction) action;
                    flowManager.setAutoLoginMethod(magicLoginAction.getEmail(), magicLoginAction.getMagicToken(),
                        1);
                    // Not shown here directly; onResume picks it up after this callback returns.
                    pendingFragment = OBD_FRAGMENT_ID.OBD_FRAG_MAGIC_LOGIN;
                }

            }
        } else if (requestCode == 2342) {
            if (resultCode == RESULT_OK) {
                Timber.d("Smart Lock SAVE: OK");
            } else {
                Timber.e("Smart Lock SAVE: Canceled by user");
            }
        } else {
            // Other results go to super so fragments that started activities for a result still
            // receive theirs.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onBackPressed() {
        // With no fragment recorded yet, default back handling applies.
        if (flowManager.getCurrentFragmentId() == null) {
            super.onBackPressed();
            return;
        }

        // Screens flagged to quit on back ask first; confirming finishes the activity through
        // onBackQuitConfirmed.
        if (flowManager.shouldCurrentFragmentQuitOnBackPressed()) {
            TTAlertsUtil.getBlankAlertDialogBuilder(this)
                    .setTitle(R.string.regflow_alert_dialog_on_back_pressed_quit_title)
                    .setMessage(R.string.regflow_alert_dialog_on_back_pressed_quit_message)
                    .setPositiveButton(R.string.regflow_alert_dialog_on_back_pressed_quit_button, this::onBackQuitConfirmed)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0){
            // Pops back to the previous screen that replaceFragment() pushed.
            super.onBackPressed();
        }else {
            // The first screen with an empty back stack: leaves the flow and returns to the
            // welcome activity.
            finish();
            startActivity(new Intent(this, OnboardingWelcomeActivity.class));
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Restored before calling super.onCreate, which re-creates saved fragments, so flowManager
        // is already set by then.
        flowManager = restoreFlowManager(savedInstanceState);

        super.onCreate(savedInstanceState);

        binding = ActivityOnboardingFlowsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only a fresh flow shows the login fragment; after recreation the current id is already
        // set and the fragment manager restores the screen itself.
        if (flowManager != null && flowManager.getCurrentFragmentId() == null) {
            replaceFragment(flowManager.getLoginFragment());
        }

        getLifecycle().addObserver(new ConnectionSnackbarLifecycleObserver(binding.getRoot(), true));

        // The credentials client is built only with current Play services; otherwise
        // googleApiClient stays null.
        if (TTUtils.hasLatestPlayServices()) {
            final CredentialsOptions options = new CredentialsOptions.Builder()
                .forceEnableSaveDialog()
                .build();
            googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override public void onConnected(@Nullable Bundle bundle) {
                        Timber.v("GoogleApiClient onConnected");
                    }

                    @Override public void onConnectionSuspended(int i) {
                        Timber.v("GoogleApiClient onConnectionSuspended: %d", i);
                    }
                })
                .enableAutoManage(this, result -> onConnectionFailed(result))
                .addApi(Auth.CREDENTIALS_API, options)
                .build();
        }
    }

    private static void onConnectionFailed(ConnectionResult connectionResult) {
        Timber.e("GoogleApiClient onConnectionFailed");
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        // Saves the current fragment id and onboarding data so restoreFlowManager() can resume the
        // flow after recreation.
        outState.putParcelable(EXTRA_ONBOARDING_FLOW_MANAGER, flowManager);
        super.onSaveInstanceState(outState);
    }

    @Override public void onLoginFailed(@Nullable Throwable cause) {
        // Network errors pick a dialog by status; any other cause, null included, gets the generic
        // login-failed dialog.
        if (cause instanceof TTNetworkException) {
            switch(((TTNetworkException) cause).getStatus()){
                // -412 leads to the network-time dialog, which offers the date settings.
                case -412:
                    showNetworkTimeDialog();
                    break;
                case 401:
                    String message = cause.getMessage();
                    // The attempts count is the text after the last space: for a message ending "
                    // 3", lastIndexOf finds that space and substring returns "3"; with no space,
                    // -1 + 1 = 0 keeps the whole message.
                    String attempts = message.substring(message.lastIndexOf(" ") + 1);

                    TTAlertsUtil.getBlankAlertDialogBuilder(this)
                        .setMessage(getString(R.string.password_does_not_match, attempts))
                        .setPositiveButton(R.string.ok, null)
                        .show();
                    break;
                case 429:
                    TTAlertsUtil.getBlankAlertDialogBuilder(this)
                        .setMessage(R.string.exceed_password_attempts)
                        .setPositiveButton(R.string.ok, null)
                        .show();
                    break;
                default:
                    TTAlertsUtil.getBlankAlertDialogBuilder(this)
                        .setMessage(R.string.login_failed)
                        .setPositiveButton(R.string.ok, null)
                        .show();
                    break;
            }
        } else {
            TTAlertsUtil.getBlankAlertDialogBuilder(this)
                    .setMessage(R.string.login_failed)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }

    @Override public void onResetPasswordEmailSentFailed(Bundle args) {
        // No dialog is shown once the activity is finishing.
        if (isFinishing()){
            return;
        }

        String tmp = null;
        if(args.containsKey("user_id")){
            tmp = args.getString("user_id");
        }

        final String accountEmail = tmp;

        // An id matching the phone pattern gets the phone-number error with a contact-support
        // button; anything else, a missing user_id included, gets the generic reset error.
        if (accountEmail != null && Patterns.PHONE.matcher(accountEmail).matches()) {
            TTAlertsUtil.getBlankAlertDialogBuilder(this)
                    .setTitle(R.string.reset_password_phone_number_error_title)
                    .setMessage(R.string.reset_password_phone_number_error)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.settings_help_contact_support, this::contactSupport)
                    .show();
        } else {
            TTAlertsUtil.getBlankAlertDialogBuilder(this)
                    .setMessage(R.string.reset_password_error)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }

    @Override public void onResetPasswordEmailSentSuccess(Bundle args) {
        // Pushes the email-sent screen directly so the caller's args reach the fragment, which
        // replaceFragment() does not set; it always goes on the back stack.
        final OBD_FRAGMENT_ID fragId = OBD_FRAGMENT_ID.OBD_FRAG_PASSWORD_RESET_EMAIL_SENT;

        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction transaction = fm.beginTransaction();
        final Fragment fragment = new SetPasswordEmailSentFragment();
        fragment.setArguments(args);

        // Checked after the fragment is built but before anything is committed, so a finishing
        // activity gets no transaction.
        if (isFinishing()){
            return;
        }

        transaction.addToBackStack(null);
        transaction.setCustomAnimations(R.anim.in, R.anim.out, R.anim.pop_in, R.anim.pop_out);
        transaction.replace(R.id.container, fragment, fragId.name()).commit();
        // Recorded after the commit so onBackPressed() and later replaceFragment() calls see the
        // new screen.
        flowManager.setCurrentFragmentId(fragId);
    }

    @Override protected void onResume() {
        super.onResume();

        // Shows the fragment queued by onActivityResult, then clears it so it is shown only once.
        if (pendingFragment != null) {
            replaceFragment(pendingFragment);
            pendingFragment = null;
        }
    }

    @Override
    public boolean isPinIgnored() {
        return true;
    }

    @Override public void openWebViewForMagicLogin(String url) {
        // Cookies are cleared before the magic-login page opens; the result comes back through
        // onActivityResult with request code 59534.
        TTUtils.removeAllCookies();
        Intent intent = new Intent(this, WebViewerActivity.class);
        intent.putExtra("url", url);
        startActivityForResult(intent, 59534);
    }

    private void navigateToInbox() {
        // Onboarding finishes and the inbox starts as the root of a new, cleared task, so back
        // cannot return to onboarding.
        finish();
        final Intent intent = new Intent(this, InboxActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Hands this activity's launch intent and the inbox intent to ShareManager before the
        // inbox starts.
        ShareManager.INSTANCE.setupShareInformation(getIntent(), intent);
        startActivity(intent);
    }

    @Override public void onSignUpFailed(@Nullable Throwable cause) {
        String message = null;
        if(cause != null) {
            message = cause.getMessage();
        }
        // Exact message strings choose the dialog; a null cause leaves message null and falls
        // through to the generic sign-up error.
        if ("Device not on network time.".equals(message)) {
            showNetworkTimeDialog();
        } else if ("Prevent pending users.".equals(message)) {
            showDomainBlockedDialog();
        } else {
            TTAlertsUtil.getBlankAlertDialogBuilder(this)
                    .setMessage(R.string.s7_regflow_create_password_error)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }

    @Override public void openPrivacyPolicy() {
        openUrl("https://www.company.example/privacy-policy/");
    }

    @Override public void openTerms() {
        openUrl("https://www.company.example/terms/end-user-terms-use-license-agreement/");
    }

    @Override public void replaceFragment(OBD_FRAGMENT_ID fragId) {
        // Null ids are ignored, and nothing happens once the fragment manager has saved state,
        // because committing then throws; callers get no signal in either case.
        if (fragId == null) {
            return;
        }

        final FragmentManager fm = getSupportFragmentManager();

        if (fm.isStateSaved()) return;

        final FragmentTransaction transaction = fm.beginTransaction();
        // Reuses a fragment already registered under the id's name when its type matches,
        // otherwise creates a new one; an id with no case keeps the lookup result.
        Fragment fragment = fm.findFragmentByTag(fragId.name());
        // Only the S6 and S7 password screens set this, so every other screen turns the window's
        // screenshot blocking off again.
        boolean screenshotDisabled = false;
        switch (fragId){
            case OBD_FRAG_S4:
                fragment = fragment instanceof EnterEmailFragment ? fragment : new EnterEmailFragment();
                break;
            case OBD_FRAG_S6:
                fragment = fragment instanceof EnterPasswordFragment ? fragment : new EnterPasswordFragment();
                screenshotDisabled = true;
                break;
            case OBD_FRAG_S7:
                fragment = fragment instanceof CreatePasswordFragment ? fragment : new CreatePasswordFragment();
                screenshotDisabled = true;
                break;
            case OBD_FRAG_S8:
                fragment = fragment instanceof SMSVerifyFragment ? fragment : new SMSVerifyFragment();
                break;
            case OBD_FRAG_SMS_IN:
                fragment = fragment instanceof OnboardingIncomingSMSFragment ? fragment
                        : new OnboardingIncomingSMSFragment();
                break;
            case OBD_FRAG_SMS_IN_VALIDATE:
                fragment = fragment instanceof OnboardingSMSVerificationCodeFragment ? fragment
                        : new OnboardingSMSVerificationCodeFragment();
                break;
            case OBD_FRAG_S9:
                fragment = fragment instanceof ProfileSetupFragment ? fragment : new ProfileSetupFragment();
                break;
            case OBD_FRAG_S9a:
                fragment = fragment instanceof ProfileSetupSyncFragment ? fragment : new ProfileSetupSyncFragment();
                break;
            case OBD_FRAG_HELP:
                fragment = fragment instanceof OnboardingHelpFragment ? fragment : new OnboardingHelpFragment();
                break;
            case OBD_FRAG_PASSWORD_RESET_EMAIL_SENT:
                fragment = fragment instanceof SetPasswordEmailSentFragment ? fragment : new SetPasswordEmailSentFragment();
                break;
            case OBD_FRAG_MAGIC_LOGIN:
                fragment = fragment instanceof OnboardingAutoLoginFragment ? fragment : new OnboardingAutoLoginFragment();
                break;
            case OBD_FRAG_QR:
                fragment = fragment instanceof QRLoginFragment ? fragment : new QRLoginFragment();
                break;
        }
        // Applied before the finishing check, so the window flag changes even when no transaction
        // follows.
        TTUtils.setScreenshotsDisabledForWindow(getWindow(),screenshotDisabled);

        if (isFinishing()){
            return;
        }

        // The first screen is neither added to the back stack nor animated, so back from it
        // reaches the welcome-screen branch of onBackPressed().
        if (flowManager.getCurrentFragmentId() != null) {
            transaction.addToBackStack(null);
            transaction.setCustomAnimations(R.anim.in, R.anim.out, R.anim.pop_in, R.anim.pop_out);
        }

        // The id's name is the tag the lookup above uses to find this fragment again.
        transaction.replace(binding.container.getId(), fragment, fragId.name()).commit();
        flowManager.setCurrentFragmentId(fragId);
    }

    private void onBackQuitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    private void openDateSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
        // If no activity handles the date settings intent, the failure is logged, reported and
        // shown as a toast instead of crashing.
        try {
            startActivity(intent);
        } catch (Exception ex) {
            Timber.e(ex, "Date activity not found");
            SolmeRoApplication.logException(ex);
            Toast.makeText(this, getString(R.string.date_activity_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    private void contactSupport(DialogInterface dialog, int which) {
        // The support intent, tagged "Via Menu", is offered through a chooser.
        Intent intent = TTUtilsForIntents.getContactSupportIntent(this, "Via Menu");
        startActivity(Intent.createChooser(intent, getString(R.string.settings_help_email_prompt)));
    }

    @Override public void savePasswordToSmartLock() {
        // Returns quietly without a client, for auto-login flows, or when the id or password is
        // empty; any exception while building or saving is only logged.
        if (googleApiClient == null) {
            return;
        }
        try {
            final OnboardingData onboardingData = flowManager.getOnboardingData();
            if (onboardingData.isAutoLogin()) {
                return;
            }
            final String accountEmail = onboardingData.getAccountId();
            final String accountPassword = onboardingData.getAccountPassword();
            if (TextUtils.isEmpty(accountEmail) || TextUtils.isEmpty(accountPassword)) {
                return;
            }
            // A null avatar URL becomes an empty string, so Uri.parse always receives a non-null
            // argument.
            final String avatar = onboardingData.getLoggedInUser().getAvatarUrl() == null
                    ? "" : onboardingData.getLoggedInUser().getAvatarUrl();
            final String name = onboardingData.getLoggedInUser().getDisplayName();
            final Credential credentials = new Credential.Builder(accountEmail)
                    .setProfilePictureUri(Uri.parse(avatar))
                    .setName(name)
                    .setPassword(accountPassword)
                    .build();
            // The save result arrives asynchronously in onSmartLockSaveResult.
            Auth.CredentialsApi.save(googleApiClient, credentials)
                    .setResultCallback(result -> onSmartLockSaveResult(result));
        } catch (Exception e) {
            Timber.e(e, "Smart Lock Save failed");
        }
    }

    private void onSmartLockSaveResult(Result result) {
        final Status status = result.getStatus();
        if (status.isSuccess()) {
            Timber.v("SmartLock save successful");
            return;
        }
        // When the save needs user consent the status carries a resolution, started for result
        // with 2342 and handled in onActivityResult.
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(this, 2342);
            } catch (IntentSender.SendIntentException e) {
                Timber.e(e, "STATUS: Failed to send resolution.");
            }
        } else {
            Timber.e("STATUS: save failed and no resolution available");
        }
    }

    /**
     * Runs on a background thread and always sends the file as image/jpeg; the Void return lets it
     * serve as the Callable for Task.callInBackground.
     */
    private static Void uploadAvatar(File avatar) throws Exception {
        TT.getInstance().getUserManager().updateUserAvatar(TT.getInstance().getAccountManager().getUserId(), avatar, "image/jpeg");
        return null;
    }

    private static Void onAvatarUploadComplete(Task task) throws Exception {
        // Only logs, so a failed upload is not reported to the user.
        if (task.isFaulted()) {
            Timber.e(task.getError(), "Error updating avatar");
        } else {
            Timber.d("Update avatar success");
        }
        return null;
    }

    private void notifyAvatarUpdated(Uri imageUri) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();

        // Every fragment currently added that implements AvatarUpdateReceiver gets the new image
        // URI.
        for (Fragment fragment : fragments) {
            if (fragment instanceof AvatarUpdateReceiver) {
                ((AvatarUpdateReceiver) fragment).notifyAvatarUpdate(imageUri);
            }
        }
    }

    private void showNetworkTimeDialog() {
        TTAlertsUtil.getBlankAlertDialogBuilder(this)
                .setTitle(R.string.forced_logout_network_time_title)
                .setMessage(R.string.forced_logout_network_time_message)
                .setPositiveButton(R.string.forced_logout_network_time_button, this::openDateSettings)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Shows the dialog and tracks the analytics.
     */
    private void showDomainBlockedDialog() {
        // The account id from the onboarding data goes to both the dialog and the analytics event.
        TTAlertsUtil.getDomainBlockedDialog(this, flowManager.getOnboardingData().getAccountId()).show();
        AnalyticsWrapper.trackPreventPendingUserPromptEvent(
                flowManager.getOnboardingData().getAccountId());
    }
}
