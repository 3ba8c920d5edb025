/*
 * Settings screen with two switches. Contact matching is stored under "contacts_match_enabled" and
 * needs READ_CONTACTS; caller ID is stored under "local_c2c_contact_id_enabled" and needs read and
 * write contacts. The fragment listens to both switches and tells them apart by view id in
 * onCheckedChanged. Turning matching on asks for permission first (request code 2) and saves true
 * only once it is granted, while caller ID saves the switch value at once and requests permission
 * alongside (code 3). Denials in onRequestPermissionsResult offer a retry dialog, and onResume
 * shows a warning when caller ID is on without permission.
 */
package com.solmero.settings.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.application.SolmeRoApplication;
import com.solmero.databinding.FragmentSettingsContactsBinding;
import com.solmero.invite.logic.InviteLogic;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.DeviceDataSaverUtil;
import com.solmero.utils.TTAlertsUtil;
import com.solmero.utils.TTCallUtils;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.TTSnackbarUtil;
import com.solmero.utils.TTUtilsForPermissions;

import org.jetbrains.annotations.NotNull;

public class SettingsContactsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    private FragmentSettingsContactsBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsContactsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        // The checked state is restored before the listener is attached, so this setChecked does
        // not fire onCheckedChanged.
        binding.contactMatchingSwitch
                .setChecked(InviteLogic.INSTANCE.isContactsMatchEnabled(DeviceDataSaverUtil.getInstance(), requireContext()));
        binding.contactMatchingSwitch.setOnCheckedChangeListener(this);
        // With no saved value, the default is whether the app holds read and write contacts
        // permission right now.
        binding.enableCallerIdSwitch
                .setChecked(TTDataSaverUtil.getInstance().getBoolean("local_c2c_contact_id_enabled",
                        TTUtilsForPermissions.hasPermissionToReadAndWriteContacts()));
        binding.enableCallerIdSwitch.setOnCheckedChangeListener(this);
        // This only hides; when some organization supports click-to-call, the switch and divider
        // keep their layout visibility.
        updateCallerIdVisibility();
    }

    private void updateCallerIdVisibility() {
        boolean shouldAppear =
                TTCallUtils.hasAtLeastOneOrgCapableOfClickToCall(
                        TT.getInstance().getOrganizationManager().getOrganizationsValues(),
                        SolmeRoApplication.getApp());
        if (!shouldAppear) {
            binding.enableCallerIdSwitch.setVisibility(View.GONE);
            binding.contactMatchingDivider.setVisibility(View.GONE);
        }
    }

    private void retryContactsPermission(DialogInterface dialogInterface, int which) {
        requestContactsPermission();
    }

    /**
     * Sends the same request as onCheckedChanged, so a grant or denial comes back through the code
     * 3 branch.
     */
    private void retryCallerIdPermission(DialogInterface dialogInterface, int which) {
        // request code 3: read and write contacts for caller id
        TTUtilsForPermissions.checkAndRequestPermissionsIfNecessary(this,
                new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                3);
    }

    private void onNavigationClicked(View v) {
        requireActivity().onBackPressed();
    }

    private void requestContactsPermission() {
        // request code 2: read contacts for contact matching
        final boolean needToRequestPermission = TTUtilsForPermissions
                .checkAndRequestPermissionsIfNecessary(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        2);

        // When the helper reports no request is needed, matching is saved at once; otherwise the
        // answer comes back as code 2 in onRequestPermissionsResult.
        if (!needToRequestPermission) {
            applyContactMatch(true);
        }
    }

    private void applyContactMatch(boolean matchingEnabled) {
        DeviceDataSaverUtil.getInstance().putBoolean("contacts_match_enabled", matchingEnabled);
        // The listener is removed around setChecked so this change in code does not re-enter
        // onCheckedChanged and request permission again.
        binding.contactMatchingSwitch.setOnCheckedChangeListener(null);
        binding.contactMatchingSwitch.setChecked(matchingEnabled);
        binding.contactMatchingSwitch.setOnCheckedChangeListener(this);
        TTSnackbarUtil.makeSnackbar(getString(R.string.settings_contact_matching_updated), binding.getRoot()).show();

        // Only enabling is tracked here; onCheckedChanged tracks disabling itself.
        if (matchingEnabled) {
            AnalyticsWrapper.trackAddressBook(true, "Settings Menu - Android");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id = compoundButton.getId();

        if (id == R.id.contact_matching_switch) {
            if (isChecked) {
                requestContactsPermission();
            } else {
                applyContactMatch(false);
                AnalyticsWrapper.trackAddressBook(false, "Settings Menu - Android");
            }
        } else if (id == R.id.enable_caller_id_switch) {
            // Caller ID saves isChecked even while permission is still pending; the warning view
            // is hidden only when the switch is turned off.
            if (isChecked && !TTUtilsForPermissions.hasPermissionToReadAndWriteContacts()) {
                // request code 3: read and write contacts for caller id
                TTUtilsForPermissions.checkAndRequestPermissionsIfNecessary(this,
                        new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                        3);
            } else if (!isChecked) {
                binding.osPermissionMissing.setVisibility(View.GONE);
            }
            AnalyticsWrapper.trackOptInSettings(isChecked);
            TTDataSaverUtil.getInstance().putBoolean("local_c2c_contact_id_enabled", isChecked);

            TTSnackbarUtil.makeSnackbar(getString(R.string.caller_id_setting_updated), binding.getRoot())
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Empty arrays, as from a cancelled request, are ignored entirely, including the super
        // call.
        if (permissions.length > 0 && grantResults.length > 0) {
            TTUtilsForPermissions.trackPermissions(permissions, grantResults);

            if (requestCode == 2) {
                if (TTUtilsForPermissions.allPermissionsGranted(grantResults)) {
                    binding.osPermissionMissing.setVisibility(View.GONE);
                    applyContactMatch(true);
                } else {
                    applyContactMatch(false);
                    // Below API 23 (M) there are no runtime permission prompts, so no retry dialog
                    // is shown.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                        return;
                    }
                    // getActivity is null when the fragment is detached, and then the dialog is
                    // skipped.
                    FragmentActivity lifecycleActivity = getActivity();
                    if (lifecycleActivity == null) {
                        return;
                    }
                    TTAlertsUtil.getPermissionDeniedDialog(lifecycleActivity, null,
                            (dialog, which) -> retryContactsPermission(dialog, which)).show();
                }
            } else if (requestCode == 3) {
                // A denial leaves the caller ID switch and its saved value on; onResume then shows
                // the missing-permission warning.
                if (TTUtilsForPermissions.allPermissionsGranted(grantResults)) {
                    binding.osPermissionMissing.setVisibility(View.GONE);
                } else {
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                        return;
                    }
                    FragmentActivity lifecycleActivity = getActivity();
                    if (lifecycleActivity == null) {
                        return;
                    }

                    TTAlertsUtil.getPermissionDeniedDialog(lifecycleActivity, null,
                            (dialog, which) -> retryCallerIdPermission(dialog, which)).show();
                }
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Also runs after a system permission prompt closes, so the warning matches the permission as
     * it stands now.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (binding.enableCallerIdSwitch.isChecked()) {
            if (!TTUtilsForPermissions.hasPermissionToReadAndWriteContacts()) {
                binding.osPermissionMissing.setVisibility(View.VISIBLE);
            } else {
                binding.osPermissionMissing.setVisibility(View.GONE);
            }
        } else {
            binding.osPermissionMissing.setVisibility(View.GONE);
        }
    }
}
