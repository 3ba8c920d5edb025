/*
 * Navigation directions from the debug settings screen. Each static factory returns an
 * argument-free NavDirections that carries one navigation action id.
 */
package com.solmero.settings.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.solmero.R;

public class SettingsDebugFragmentDirections {
  /**
   * Only the static factories are used; the class has no instances.
   */
  private SettingsDebugFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingsDebugFragmentToOrgSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsDebugFragment_to_orgSettingsFragment);
  }

  @NonNull
  public static NavDirections actionSettingsDebugFragmentToFeatureFlagsFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsDebugFragment_to_featureFlagsFragment);
  }
}
