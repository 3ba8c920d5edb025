/*
 * Defines one onboarding stage, which names the fragment to show or returns null to skip.
 */
package com.solmero.onboarding.logic.stages;

import androidx.annotation.Nullable;

import com.solmero.onboarding.logic.OnboardingNavigation;

public interface Stage {

	@Nullable
	public OnboardingNavigation.OBD_FRAGMENT_ID getStageFragment();
}
