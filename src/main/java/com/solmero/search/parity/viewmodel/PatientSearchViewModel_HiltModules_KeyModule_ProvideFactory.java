/*
 * Exposes KeyModule's constant true as a Dagger Factory for Hilt's view-model key set. create()
 * always returns the same stateless instance, and get() boxes the value from the static provide(),
 * which delegates to KeyModule.
 */
package com.solmero.search.parity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PatientSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PatientSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PatientSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on first use, which creates the single instance lazily and
   * thread-safely.
   */
  private abstract static class InstanceHolder {
    static final PatientSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PatientSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
