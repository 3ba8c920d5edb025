/*
 * Stateless Dagger factory for the ProfileSetupViewModel key-set marker. It forwards get and
 * provide to KeyModule.provide, so one shared instance serves all callers.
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
public final class ProfileSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the single lazily built instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileSetupViewModel_HiltModules.KeyModule.provide();
  }

  // Class loading builds INSTANCE once, on the first call to create.
  private abstract static class InstanceHolder {
    static final ProfileSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
