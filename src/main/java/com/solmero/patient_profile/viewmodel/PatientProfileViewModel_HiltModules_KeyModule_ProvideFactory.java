/*
 * Supplies the Boolean for KeyModule's key-set entry by delegating to KeyModule.provide, which
 * returns true. It has no dependencies, so create always hands out one shared instance. That
 * instance lives in a nested holder class, which the JVM initializes on its first access.
 */
package com.solmero.patient_profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PatientProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PatientProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PatientProfileViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class InstanceHolder {
    static final PatientProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PatientProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
