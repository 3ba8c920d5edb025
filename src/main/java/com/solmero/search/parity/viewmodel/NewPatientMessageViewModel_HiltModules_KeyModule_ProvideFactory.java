/*
 * Supplies the true key-set marker for NewPatientMessageViewModel through one shared factory with
 * no state. create returns a single instance that is built lazily. get and provide both delegate
 * to KeyModule.provide.
 */
package com.solmero.search.parity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NewPatientMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true returned by KeyModule.provide.
    return provide();
  }

  public static NewPatientMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewPatientMessageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create first touches it, and class
   * initialization runs only once.
   */
  private abstract static class InstanceHolder {
    static final NewPatientMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewPatientMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
