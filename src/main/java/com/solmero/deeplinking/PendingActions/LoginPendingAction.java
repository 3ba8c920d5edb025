/*
 * Handles login links that carry user, pass and env query values; it acts only on the onboarding
 * welcome screen and implements the UnauthorizedSafe marker. A non-empty env is stored as the
 * selected server first. If user or password is empty, regular onboarding starts; otherwise both
 * are passed to redirectLoginMethod with mode 2. The action completes in either case.
 */
package com.solmero.deeplinking.PendingActions;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.solmero.deeplinking.PendingAction;
import com.solmero.onboarding.activities.OnboardingWelcomeActivity;
import com.solmero.utils.DeviceDataSaverUtil;

class LoginPendingAction extends PendingAction implements UnauthorizedSafe {
    @Nullable
    private String user;

    @Nullable
    private String password;

    @Nullable
    private String environment;

    LoginPendingAction(Uri uri) {
        // Any missing parameter stays null, which TextUtils.isEmpty treats the same as an empty
        // string.
        user = uri.getQueryParameter("user");
        password = uri.getQueryParameter("pass");
        environment = uri.getQueryParameter("env");
    }

    @Override
    public void performAction(@Nullable FragmentActivity activity) {
        if (!(activity instanceof OnboardingWelcomeActivity)) {
            return;
        }

        if (!TextUtils.isEmpty(environment)) {
            // Set the backend environment before doing anything else
            DeviceDataSaverUtil.getInstance().putString("selectedServer", environment);
        }

        OnboardingWelcomeActivity onboarding = (OnboardingWelcomeActivity) activity;
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
            onboarding.startOnboardingFlowActivity();
        } else {
            // Use the username and password to log in
            onboarding.redirectLoginMethod(user, password, 2);
        }
        setComplete();
    }

}
