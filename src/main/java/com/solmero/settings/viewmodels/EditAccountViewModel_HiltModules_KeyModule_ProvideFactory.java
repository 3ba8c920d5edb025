/*
 * Wraps KeyModule.provide as a stateless Factory of Boolean that always yields true. create
 * returns the same lazily built singleton on every call.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditAccountViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder defers creating INSTANCE until create first runs. Class initialization
  // guarantees that happens exactly once.
  private abstract static class InstanceHolder {
    static final EditAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
