/*
 * Chooses the password stage from the user selected in the shared onboarding data. With no
 * selected user, it stores a new local-auth user named by the account id and routes to S7. Users
 * with external or local auth, or with a last login, go to S6. All others go to the
 * password-reset-email-sent screen.
 */
package com.solmero.onboarding.logic.stages;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.solmero.onboarding.logic.OnboardingData;
import com.solmero.onboarding.logic.OnboardingFlowManager;
import com.solmero.onboarding.logic.OnboardingNavigation;
import com.solmero.ttandroid.account.LoginCheckUser;

public class StagePassword implements Stage {

    private OnboardingFlowManager flowManager;

    public StagePassword(OnboardingFlowManager flowManager) {
        this.flowManager = flowManager;
    }

    @Override
    @Nullable
    public OnboardingNavigation.OBD_FRAGMENT_ID getStageFragment() {
        OnboardingData data = flowManager.getOnboardingData();
        LoginCheckUser selectedUser = data.getSelectedUser();
        if (selectedUser == null) {
            // No selected user - populate one with basic parameters (local auth)
            LoginCheckUser limitedUser = new LoginCheckUser();
            limitedUser.setUsername(data.getAccountId());
            limitedUser.setIsLocalAuth(true);
            // Storing the user changes the shared OnboardingData, so a later call finds a selected
            // user with the local-auth flag set and gets S6 instead of S7.
            data.setSelectedUser(limitedUser);
            return OnboardingNavigation.OBD_FRAGMENT_ID.OBD_FRAG_S7;
        } else if (selectedUser.isExtAuth() || selectedUser.isLocalAuth()) {
            return OnboardingNavigation.OBD_FRAGMENT_ID.OBD_FRAG_S6;
        }
        // Only users with neither auth flag reach this point, because those with either flag
        // already returned S6 above.
        if(!TextUtils.isEmpty(selectedUser.getLastLogin())) {
            return OnboardingNavigation.OBD_FRAGMENT_ID.OBD_FRAG_S6;
        } else {
            // User never logged in - show that a password reset email was sent.
            if (!selectedUser.isExtAuth() && !selectedUser.isLocalAuth()) {
                return OnboardingNavigation.OBD_FRAGMENT_ID.OBD_FRAG_PASSWORD_RESET_EMAIL_SENT;
            }
        }
        return null;
    }
}
