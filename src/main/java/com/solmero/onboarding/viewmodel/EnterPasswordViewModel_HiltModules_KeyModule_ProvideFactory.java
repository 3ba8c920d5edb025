/*
 * Wraps the key-set provision of KeyModule in a factory. create returns the one shared instance
 * from the lazily initialized holder. get and provide both call through to KeyModule.provide, so
 * the result is always true.
 */
package com.solmero.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EnterPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnterPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EnterPasswordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first loaded, which happens only on the first call to
     * create.
     */
    static final EnterPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnterPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
