/*
 * Decides whether the account-created screen is shown, using the logged-in user from the shared
 * onboarding data. It returns null when there is no user or no account extras, when the user has a
 * last login, or when the did-admin-create flag is set. Otherwise it picks S9a or S9.
 */
package com.solmero.onboarding.logic.stages;

import android.text.TextUtils;

import com.solmero.onboarding.logic.OnboardingFlowManager;
import com.solmero.onboarding.logic.OnboardingNavigation;
import com.solmero.ttandroid.User;

public class StageAccountCreated implements Stage {

	private OnboardingFlowManager flowManager;

	public StageAccountCreated(OnboardingFlowManager flowManager) {
		this.flowManager = flowManager;
	}

	@Override
	public OnboardingNavigation.OBD_FRAGMENT_ID getStageFragment() {
		User user = flowManager.getOnboardingData().getLoggedInUser();
		if (user == null || user.getAccountExtras() == null) {
			return null;
		}
		if (!TextUtils.isEmpty(user.getAccountExtras().getLastLogin())) {
			// If user has ever logged in - this stage should be skipped
			return null;
		}
		if (flowManager.getOnboardingData().getDidAdminCreate()) {
			return null;
		}
		// The external-auth flag selects the S9a variant, and every other user gets S9.
		return user.getAccountExtras().isExternalAuth() ? OnboardingNavigation.OBD_FRAGMENT_ID.OBD_FRAG_S9a : OnboardingNavigation.OBD_FRAGMENT_ID.OBD_FRAG_S9;
	}
}
