/*
 * Serves the KeyModule marker value through a single stateless Factory. create returns the
 * instance held in InstanceHolder, and both get and provide delegate to KeyModule.provide, which
 * always returns true.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingsContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingsContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingsContactViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder defers construction until create first touches it, and class
     * initialization guarantees a single instance.
     */
    private static final SettingsContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
