/*
 * Supplies the key-set marker for SMSVerifyViewModel. Both get and the static provide delegate to
 * KeyModule.provide, so every call yields true.
 */
package com.solmero.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SMSVerifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, which the holder class's static initializer creates on first use;
   * the factory has no fields, so sharing it changes nothing.
   */
  public static SMSVerifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SMSVerifyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SMSVerifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SMSVerifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
