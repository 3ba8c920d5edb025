/*
 * Dagger factory for the key-set marker of OnboardingAutoLoginViewModel. get and provide both lead
 * to KeyModule.provide. The factory holds no fields, so one shared instance serves every caller.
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
public final class OnboardingAutoLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardingAutoLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance rather than building a new one.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnboardingAutoLoginViewModel_HiltModules.KeyModule.provide();
  }

  // The holder defers building INSTANCE until create first reads it, and class initialization
  // makes sure that happens only once.
  private abstract static class InstanceHolder {
    static final OnboardingAutoLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingAutoLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
