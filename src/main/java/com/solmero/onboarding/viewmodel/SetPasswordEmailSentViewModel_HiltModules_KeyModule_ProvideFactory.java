/*
 * Supplies the key-set marker for SetPasswordEmailSentViewModel. get and the static provide both
 * forward to KeyModule.provide, so the result is always true.
 */
package com.solmero.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SetPasswordEmailSentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Hands out one shared instance, built lazily by the holder class's static initializer on first
   * access; the factory keeps no state.
   */
  public static SetPasswordEmailSentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SetPasswordEmailSentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SetPasswordEmailSentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetPasswordEmailSentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
