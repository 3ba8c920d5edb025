/*
 * Shows the account's synced display name and avatar, lets the user replace the avatar, and on
 * next saves default notification settings and opens the inbox. A sync runs each time the view is
 * created; the next button and a spinner reflect its progress. Once the sync completes, the
 * organization selection is stored and the name and avatar are read from the settings manager. The
 * settings request is fire-and-forget, so navigation does not wait for it.
 */
package com.solmero.onboarding.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.databinding.FragmentProfileSetupSyncBinding;
import com.solmero.onboarding.logic.OnboardingFlowManager;
import com.solmero.onboarding.logic.OnboardingLoginCheckHelper;
import com.solmero.onboarding.logic.OnboardingNavigation;
import com.solmero.profile.AvatarUpdateReceiver;
import com.solmero.profile.activities.AvatarSelectorActivity;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.org.OrganizationManager;
import com.solmero.ttandroid.settings.SettingsManager;
import com.solmero.ttandroid.settings.UserSetting;
import com.solmero.utils.TTAlertsUtil;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.TTSnackbarUtil;
import com.solmero.utils.TTUtilsForIntents;
import com.solmero.utils.ui.views.TTViewUtils;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class ProfileSetupSyncFragment extends Fragment implements View.OnClickListener, AvatarUpdateReceiver {
    /**
     * View binding from onCreateView, used for every view access in this class.
     */
    private FragmentProfileSetupSyncBinding binding;
    private OnboardingNavigation navigation;
    private OnboardingFlowManager flowManager;
    private SettingsManager settingsManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle state) {
        binding = FragmentProfileSetupSyncBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);

        navigation = (OnboardingNavigation) getActivity();
        flowManager = navigation.getOnboardingFlowManager();
        settingsManager = TT.getInstance().getSettingsManager();

        initNextButton();
        initAvatarHolder();

        // There is no saved-state check here, so the sync also runs again after re-creation.
        syncAccount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any keyboard left open by an earlier step each time the fragment resumes.
        TTViewUtils.INSTANCE.hideKeyboard(binding.getRoot());
    }

    private void initAvatarHolder() {
        binding.s9aRegflowAvatarHolder.setOnClickListener(this);
        binding.s9aRegflowAvatarHolder.setUploadAvatar();
    }

    private void initNextButton() {
        binding.s9aRegflowBtnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        FragmentProfileSetupSyncBinding b = binding;
        if (v == b.s9aRegflowAvatarHolder) {
            if (null != navigation) {
                Intent intent = new Intent(navigation.getApplicationContext(), AvatarSelectorActivity.class);
                intent.putExtra("ignore_pin_lock", true);
                navigation.startActivityForResult(intent, AvatarSelectorActivity.SELECT_AVATAR_RESULT);
            }
        } else if (v == b.s9aRegflowBtnNext) {
            // There is no input to validate here, so next goes straight to completion.
            completeSetup();
        }
    }

    @Override
    public void notifyAvatarUpdate(Uri uri) {
        if (null != navigation) {
            TTSnackbarUtil.makeSnackbar(getString(R.string.s9_regflow_avatar_updated_successfully),
                    binding.s9aRegflowBtnNext).show();
            binding.s9aRegflowAvatarHolder.setCustomImage(uri);
        }
    }

    private void completeSetup() {
        if (null != navigation) {
            // The defaults are requested before navigation, but the result is not awaited.
            saveDefaultSettings();
            AnalyticsWrapper.trackRegistered();
            flowManager.goToInboxActivity(navigation);
        }
    }

    private void loadAvatar() {
        // Skipped when onViewCreated has not set navigation yet.
        if (navigation == null) return;
        FragmentProfileSetupSyncBinding b = binding;

        try {
            String avatarUrl = (String) settingsManager.get(UserSetting.AVATAR_URL);
            if (!TextUtils.isEmpty(avatarUrl)) {
                b.s9aRegflowAvatarHolder.setUrlAvatar(avatarUrl, true);
            } else {
                b.s9aRegflowAvatarHolder.setUploadAvatar();
            }
        } catch (Exception ex) {
            Timber.e(ex, "Couldn't get avatar url from settings manager");
            b.s9aRegflowAvatarHolder.setUploadAvatar();
        }
    }

    private void loadDisplayName() {
        String displayName = null;
        try { displayName = (String) settingsManager.get(UserSetting.DISPLAY_NAME); }
        catch (Exception ex) { Timber.e(ex, "Couldn't get display name from settings manager"); }

        // If the read failed, the display name text is set to null, which clears it.
        binding.s9aRegflowTextViewDisplayName.setText(displayName);
    }

    private void syncAccount() {
        // getActivity() must be non-null here. This runs from onViewCreated and from the
        // retry button.
        TTDataSaverUtil saverUtil = TTDataSaverUtil.getInstance(getActivity().getApplicationContext());
        // Next stays disabled while a sync is in flight.
        binding.s9aRegflowBtnNext.setEnabled(false);
        binding.s9aRegflowLoadingSpinner.setVisibility(View.VISIBLE);

        TT.getInstance().sync(new TT.SyncListener() {
            @Override
            public void onSyncComplete() {
                binding.s9aRegflowBtnNext.setEnabled(true);
                binding.s9aRegflowLoadingSpinner.setVisibility(View.GONE);

                saverUtil.putBoolean("init_sdk_once_key", true);
                OrganizationManager orgMgr = TT.getInstance().getOrganizationManager();
                // The first organization from the synced list becomes the last selected one.
                saverUtil.setLastOrganizationSelected(
                        OnboardingLoginCheckHelper.getFirstOrganizationId(
                                orgMgr.getOrganizationsValues()));

                loadDisplayName();
                loadAvatar();
            }

            @Override
            public void onSyncFailed(Throwable ex) {
                // Unlike the editable profile form, a failed sync re-enables next here, so the
                // user can still finish without synced data.
                binding.s9aRegflowBtnNext.setEnabled(true);
                binding.s9aRegflowLoadingSpinner.setVisibility(View.GONE);

                Timber.e(ex, "Couldn't sync account info");
                Activity activity = getActivity();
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
                syncAccount();
            }

            private void onContactSupport(Activity activity, DialogInterface dialog, int which) {
                startActivity(TTUtilsForIntents.getContactSupportIntent(activity,
                        "Via Init Failed"));
                activity.finish();
            }
        });
    }

    private void saveDefaultSettings() {
        // Modify user settings
        try {
            // Writes only the four default preferences and leaves names untouched. With a null
            // listener the outcome is not observed.
            Map<UserSetting, Object> userSettings = new HashMap<>(4);
            userSettings.put(UserSetting.STATUS, getString(R.string.settings_default_status_message));
            userSettings.put(UserSetting.NOTIF_FLAG, Boolean.TRUE);
            userSettings.put(UserSetting.VIBRATE_FLAG, Boolean.TRUE);
            userSettings.put(UserSetting.RINGTONE, Settings.System.DEFAULT_NOTIFICATION_URI.toString());
            TT.getInstance().getAccountManager().modifyUserSettings(userSettings, null);
        } catch (Exception ex) {
            // A failure here is only logged, and completeSetup still navigates to the inbox.
            Timber.e("Failed to update profile: %s", ex.getMessage());
        }
    }
}
