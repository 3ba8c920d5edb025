/*
 * Dagger factory for the key-set marker of OnboardingIncomingSMSViewModel. get forwards to
 * provide, and provide forwards to KeyModule.provide. The factory has no state, so all callers
 * share one instance.
 */
package com.solmero.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingIncomingSMSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardingIncomingSMSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single holder instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnboardingIncomingSMSViewModel_HiltModules.KeyModule.provide();
  }

  // Loading this nested class lazily builds INSTANCE exactly once, on the first call to create.
  private abstract static class InstanceHolder {
    static final OnboardingIncomingSMSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingIncomingSMSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
