/*
 * Stateless Dagger factory that returns the key-set marker for OnboardingViewModel. Both get and
 * provide lead to KeyModule.provide, so one shared instance is enough.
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
public final class OnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnboardingViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built once, when this holder class first loads.
  private abstract static class InstanceHolder {
    static final OnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
