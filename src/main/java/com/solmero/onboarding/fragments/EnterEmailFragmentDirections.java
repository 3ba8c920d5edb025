/*
 * Supplies the navigation actions that lead out of the email-entry screen, each as a NavDirections
 * that carries only an action id from the onboarding R class and no arguments. Callers pass the
 * result to a NavController. @CheckResult flags a call whose result is dropped, since building the
 * object alone navigates nowhere.
 */
package com.solmero.onboarding.fragments;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.solmero.onboarding.R;

public class EnterEmailFragmentDirections {
  @NonNull
  @CheckResult
  public static NavDirections actionEnterEmailFragmentToEnterPasswordFragment() {
    // Each call returns a new object; the five factories differ only in the action id they wrap.
    return new ActionOnlyNavDirections(R.id.action_enterEmailFragment_to_enterPasswordFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionEnterEmailFragmentToCreatePasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterEmailFragment_to_createPasswordFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionEnterEmailFragmentToSetPasswordEmailSentFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterEmailFragment_to_setPasswordEmailSentFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionEnterEmailFragmentToQRLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterEmailFragment_to_QRLoginFragment);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionEnterEmailFragmentToOnboardingHelpFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterEmailFragment_to_onboardingHelpFragment);
  }
}
