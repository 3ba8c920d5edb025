/*
 * Runs the onboarding profile form: it syncs the account, fills in the name fields, lets the user
 * pick an avatar, and sends user and organization settings before opening the inbox. When the view
 * is created fresh, syncAccount disables the form until the sync ends, then fills the names from
 * the device account or from the synced settings. Pressing next calls saveProfile, which starts
 * two independent update requests. Each result goes through recordAttempt, and
 * handleUpdateFinished runs once the shared attempt count reaches two. Navigation always follows:
 * right away if both updates succeeded, or after an error snackbar and a one-second delay if
 * either failed.
 */
package com.solmero.onboarding.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.onboarding.logic.OnboardingData;
import com.solmero.onboarding.logic.OnboardingDeviceAccountCollector;
import com.solmero.onboarding.logic.OnboardingFlowManager;
import com.solmero.onboarding.logic.OnboardingLoginCheckHelper;
import com.solmero.onboarding.logic.OnboardingNavigation;
import com.solmero.profile.AvatarUpdateReceiver;
import com.solmero.profile.activities.AvatarSelectorActivity;
import com.solmero.ttandroid.account.LoginCheckUser;
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.org.Organization;
import com.solmero.ttandroid.org.OrganizationManager;
import com.solmero.ttandroid.settings.OrgSetting;
import com.solmero.ttandroid.settings.SettingsManager;
import com.solmero.ttandroid.settings.UserSetting;
import com.solmero.utils.TTAlertsUtil;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.TTSnackbarUtil;
import com.solmero.utils.TTUtils;
import com.solmero.utils.TTUtilsForIntents;
import com.solmero.views.AvatarView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class ProfileSetupFragment extends Fragment implements View.OnClickListener, TextWatcher, AvatarUpdateReceiver {

    private View rootView;
    private AvatarView avatarView;
    private Button nextButton;
    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private EditText titleEdit;
    private EditText departmentEdit;
    private ProgressBar loadingSpinner;

    private OnboardingNavigation navigation;
    private OnboardingData onboardingData;
    private OnboardingFlowManager flowManager;
    private SettingsManager settingsManager;
    private OrganizationManager organizationManager;
    private Uri avatarUri;

    /**
     * Counts shared by the two update paths; they are only written through recordAttempt and are
     * never reset in this class.
     */
    private int failureCount;
    private int attemptCount;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle state) {
        // Keeps the root view so the init helpers can look up child views from it.
        return (rootView = inflater.inflate(R.layout.fragment_profile_setup, parent, false));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);
        
        // The hosting activity must implement OnboardingNavigation, or this cast throws.
        navigation = (OnboardingNavigation) getActivity();
        flowManager = navigation.getOnboardingFlowManager();
        onboardingData = flowManager.getOnboardingData();
        settingsManager = TT.getInstance().getSettingsManager();
        organizationManager = TT.getInstance().getOrganizationManager();

        initSpinner(rootView);
        initTextFields(rootView);
        initNextButton(rootView);
        initAvatar(rootView, state);

        // On re-creation the sync and prefill are skipped, so the fields keep their restored view
        // state instead of being overwritten.
        if (state != null) return;
        syncAccount();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle out) {
        super.onSaveInstanceState(out);
        if (null != avatarUri) {
            // The same "image.uri" key is read back in initAvatar, so a chosen avatar survives
            // re-creation.
            out.putParcelable("image.uri", avatarUri);
        }
    }

    private void initNextButton(View view) {
        nextButton = view.findViewById(R.id.s9_regflow_btn_next);
        nextButton.setOnClickListener(this);
    }

    private void updateNextButtonState() {
        // Only first and last name are required, and text that is only whitespace counts as empty;
        // title and department are optional.
        boolean enableNextButton = firstNameEdit.getText().toString().trim().length() > 0 &&
                lastNameEdit.getText().toString().trim().length() > 0;

        nextButton.setEnabled(enableNextButton);
    }

    private void initTextFields(View view) {
        firstNameEdit = view.findViewById(R.id.s9_regflow_edit_txt_first_name_edit);
        firstNameEdit.addTextChangedListener(this);
        lastNameEdit = view.findViewById(R.id.s9_regflow_edit_txt_last_name_edit);
        lastNameEdit.addTextChangedListener(this);
        titleEdit = view.findViewById(R.id.s9_regflow_edit_txt_title_edit);
        departmentEdit = view.findViewById(R.id.s9_regflow_edit_txt_department_edit);
    }

    private void initAvatar(View view, Bundle state) {
        avatarView = view.findViewById(R.id.s9_regflow_avatar_holder);
        avatarView.setOnClickListener(this);
        // The upload placeholder is set first, and a saved custom image then replaces it if one
        // exists.
        avatarView.setUploadAvatar();
        if (state != null && state.containsKey("image.uri")) {
            avatarUri = state.getParcelable("image.uri");
            avatarView.setCustomImage(avatarUri);
        }
    }

    private void initSpinner(View view) {
        loadingSpinner = view.findViewById(R.id.s9_regflow_loading_spinner);
        loadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == avatarView) {
            // The selector is started from the activity, so its result reaches the activity rather
            // than this fragment's onActivityResult.
            Intent intent = new Intent(navigation.getApplicationContext(), AvatarSelectorActivity.class);
            intent.putExtra("ignore_pin_lock", true);
            navigation.startActivityForResult(intent, AvatarSelectorActivity.SELECT_AVATAR_RESULT);
        } else if (v == nextButton) {
            // saveProfile returns false only when offline, so in that case the form stays editable
            // for another try.
            if (saveProfile()) {
                setFormEnabled(false);
            }
        }
    }

    private boolean saveProfile() {
        String firstName = firstNameEdit.getText().toString().trim();
        String lastName = lastNameEdit.getText().toString().trim();
        if (!TTUtils.isNetworkAvailable(getActivity())) {
            TTSnackbarUtil.makeErrorSnackbar(getString(R.string.no_internet_cannot_update_settings), nextButton).show();
            return false;
        }

        // Modify user settings
        try {
            Map<UserSetting, Object> userSettings = new HashMap<>(7);
            userSettings.put(UserSetting.FIRST_NAME, firstName);
            userSettings.put(UserSetting.LAST_NAME, lastName);
            // The display name is the trimmed first and last names joined by one space; "Jo" and
            // "Ray" give "Jo Ray".
            userSettings.put(UserSetting.DISPLAY_NAME, String.format("%s %s", firstName, lastName));
            userSettings.put(UserSetting.STATUS, getString(R.string.settings_default_status_message));
            userSettings.put(UserSetting.NOTIF_FLAG, Boolean.TRUE);
            userSettings.put(UserSetting.VIBRATE_FLAG, Boolean.TRUE);
            userSettings.put(UserSetting.RINGTONE, Settings.System.DEFAULT_NOTIFICATION_URI.toString());
            TT.getInstance().getAccountManager().modifyUserSettings(userSettings, new StatusListener(this));
        } catch (Exception ex) {
            Timber.e("Failed to update profile: %s", ex.getMessage());
            // A thrown exception counts as the failed result of the user-settings request, so the
            // two-attempt total can still be reached.
            if (recordAttempt(true) >= 2) handleUpdateFinished();
        }

        // Send organization settings
        String orgId = TTDataSaverUtil.getInstance().getLastOrganizationSelected();
        Organization org = organizationManager.getOrganization(orgId);
        if (null != org) {
            Map<OrgSetting, Object> orgSettings = new ArrayMap<>(2);
            orgSettings.put(OrgSetting.TITLE, titleEdit.getText().toString().trim());
            orgSettings.put(OrgSetting.DEPARTMENT, departmentEdit.getText().toString().trim());
            organizationManager.modifyOrganizationSettings(org.getToken(), orgSettings, new StatusListener(this));
        } else {
            // With no organization found for the saved id, no request is sent, so this call is
            // counted as a failure in its place. If the user update also failed, that makes two
            // attempts and finishes at once.
            if (recordAttempt(true) >= 2) handleUpdateFinished();
        }

        return true;
    }

    /**
     * Holds the fragment only weakly, so a pending API call does not keep it alive. Results that
     * arrive after the fragment is gone are dropped and are not counted.
     */
    private static class StatusListener implements GenericAPICallStatusListener {
        WeakReference<ProfileSetupFragment> fragmentRef;

        StatusListener(ProfileSetupFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onSuccess() {
            ProfileSetupFragment fragment = fragmentRef.get();
            if (TTUtils.isFragmentAlive(fragment)) {
                // The second result to arrive triggers completion. For example, user settings
                // succeed (1 attempt, 0 failures) and the org update fails (2 attempts, 1
                // failure), so the error path runs.
                int attempts = fragment.recordAttempt(false);
                if (attempts >= 2) {
                    fragment.handleUpdateFinished();
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            ProfileSetupFragment fragment = fragmentRef.get();
            if (TTUtils.isFragmentAlive(fragment)) {
                int attempts = fragment.recordAttempt(true);
                if (attempts >= 2) {
                    fragment.handleUpdateFinished();
                }
            }
        }
    }

    private void handleUpdateFinished() {
        // Any failure still leads to the inbox, but only after the error snackbar has been shown
        // for 1000 ms.
        if (failureCount > 0) {
            TTSnackbarUtil.makeErrorSnackbar(getString(R.string.s9_regflow_could_not_sync_user_info), nextButton).show();
            new Handler().postDelayed(() -> {
                finishAfterDelay();
            }, 1000);
        } else {
            completeSetup();
        }
    }

    /**
     * Synchronized so that the two request paths update the counters under one lock and each gets
     * a distinct attempt number.
     */
    private synchronized int recordAttempt(boolean failure) {
        if (failure) failureCount++;
        return ++attemptCount;
    }

    private void finishAfterDelay() {
        completeSetup();
    }

    private void completeSetup() {
        // navigation is only set in onViewCreated; while it is null, nothing is tracked and no
        // navigation happens.
        if (null != navigation) {
            AnalyticsWrapper.trackRegistered();
            flowManager.goToInboxActivity(navigation);
        }
    }

    private void setFormEnabled(boolean enabled) {
        firstNameEdit.setEnabled(enabled);
        lastNameEdit.setEnabled(enabled);
        titleEdit.setEnabled(enabled);
        departmentEdit.setEnabled(enabled);
        avatarView.setEnabled(enabled);
        if (enabled) {
            // Enabling re-checks the name fields instead of enabling next unconditionally, so
            // empty names still block it.
            updateNextButtonState();
        } else {
            nextButton.setEnabled(false);
        }
        // The spinner is shown exactly while the form is disabled.
        loadingSpinner.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    private void restoreFromSettings() {
        String firstName = null;
        // Each setting is read on its own, so one failure leaves only that value null.
        // setText(null) then shows an empty field.
        try { firstName = (String) settingsManager.get(UserSetting.FIRST_NAME); }
        catch (Exception ex) { Timber.e(ex, "Couldn't get first name from settings manager"); }
        firstNameEdit.setText(firstName);

        String lastName = null;
        try { lastName = (String) settingsManager.get(UserSetting.LAST_NAME); }
        catch (Exception ex) { Timber.e(ex, "Couldn't get last name from settings manager"); }
        lastNameEdit.setText(lastName);

        String avatarUrl = null;
        try { avatarUrl = (String) settingsManager.get(UserSetting.AVATAR_URL); }
        catch (Exception ex) { Timber.e(ex, "Couldn't get avatar url from settings manager"); }
        if (!TextUtils.isEmpty(avatarUrl)) {
            avatarView.setUrlAvatar(avatarUrl, true);
        } else {
            avatarView.setUploadAvatar();
        }
    }

    private void prefillFromAccount(LoginCheckUser user) {
        // A user without a name gets names from the device account; otherwise the values come from
        // the settings that were just synced.
        if (OnboardingLoginCheckHelper.isUserWithoutName(user)) {
            firstNameEdit.setText(
                    OnboardingDeviceAccountCollector.getFirstName(navigation.getApplicationContext()));
            lastNameEdit.setText(
                    OnboardingDeviceAccountCollector.getLastName(navigation.getApplicationContext()));
        } else {
            restoreFromSettings();
        }
    }

    private void syncAccount() {
        LoginCheckUser user = onboardingData.getSelectedUser();
        TTDataSaverUtil saverUtil = TTDataSaverUtil.getInstance();
        // The form stays disabled until the sync succeeds. On failure it is not re-enabled here,
        // and only the dialog offers a way forward.
        setFormEnabled(false);

        TT.getInstance().sync(new TT.SyncListener() {
            @Override
            public void onSyncComplete() {
                setFormEnabled(true);
                Timber.d("TT sync complete");

                // The init flag and the selected organization are saved before prefill, and
                // saveProfile later reads that organization id.
                saverUtil.putBoolean("init_sdk_once_key", true);
                saverUtil.setLastOrganizationSelected(
                        OnboardingLoginCheckHelper.getFirstOrganizationId(
                                organizationManager.getOrganizationsValues()));
                prefillFromAccount(user);
            }

            @Override
            public void onSyncFailed(Throwable ex) {
                Timber.e(ex, "TT sync failed");
                Activity activity = getActivity();
                // If the fragment is already detached, no dialog is shown and the failure is only
                // logged.
                if (activity == null) return;

                TTAlertsUtil.getDialogWithCancelAndTwoActions(activity,
                        getString(R.string.sdk_sync_failed),
                        getString(R.string.try_again),
                        (dialog, which) -> onRetry(dialog, which),
                        getString(R.string.support),
                        (dialog, which) -> onContactSupport(activity, dialog, which))
                        .show();
            }

            private void onRetry(DialogInterface dialog, int which) {
                // Retry runs the whole sync again, which disables the form again.
                syncAccount();
            }

            private void onContactSupport(Activity activity, DialogInterface dialog, int which) {
                startActivity(TTUtilsForIntents.getContactSupportIntent(activity,
                        "Via Init Failed"));
                // After the support intent is started, the onboarding activity is closed.
                activity.finish();
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Re-evaluates next after every edit of either name field, since this fragment is the
        // watcher for both.
        updateNextButtonState();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { /* nop */ }

    @Override
    public void afterTextChanged(Editable editable) { /* nop */ }

    @Override
    public void notifyAvatarUpdate(Uri uri) {
        TTSnackbarUtil.makeSnackbar(getString(R.string.s9_regflow_avatar_updated_successfully), nextButton).show();
        avatarView.setCustomImage(uri);
        // The URI is stored so onSaveInstanceState can keep the chosen avatar.
        avatarUri = uri;
    }
}
