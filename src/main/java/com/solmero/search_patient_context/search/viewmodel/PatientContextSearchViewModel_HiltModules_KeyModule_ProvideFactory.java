/*
 * Dagger factory for the Boolean in KeyModule's key-set entry. get and provide both delegate to
 * KeyModule.provide, which always returns true.
 */
package com.solmero.search_patient_context.search.viewmodel;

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
public final class PatientContextSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Always returns the same instance, which works because the factory keeps no state.
  public static PatientContextSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PatientContextSearchViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers building the instance until create first touches it. Class
  // initialization makes that one-time build thread-safe.
  private static final class InstanceHolder {
    private static final PatientContextSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PatientContextSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
