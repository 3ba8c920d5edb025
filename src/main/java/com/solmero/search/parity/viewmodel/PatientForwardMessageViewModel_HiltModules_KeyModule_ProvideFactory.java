/*
 * Wraps KeyModule's constant true as a Dagger Factory so it can be put into Hilt's view-model key
 * set. create() hands out one shared, stateless instance, and get() boxes the result of the static
 * provide(), which just delegates to KeyModule.
 */
package com.solmero.search.parity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PatientForwardMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PatientForwardMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PatientForwardMessageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised only on first access, so the single instance is built lazily, and
   * the JVM's class-initialisation rules make this thread-safe.
   */
  private abstract static class InstanceHolder {
    static final PatientForwardMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PatientForwardMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
