/*
 * Exposes the KeyModule key-set entry as a Factory backed by one shared instance. create returns a
 * singleton held in InstanceHolder, and get boxes the true value from KeyModule.provide.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingsChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingsChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingsChangePasswordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on the first create call, so class loading builds the shared
     * instance exactly once.
     */
    private static final SettingsChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
