/*
 * Wraps KeyModule.provide() as a Factory<Boolean> carrying the KeySet qualifier, so the
 * activity-retained component can add DisableScrollViewModel's key-set entry. create() returns one
 * shared, stateless instance that is built on first use.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DisableScrollViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide() into the Boolean type that Factory requires.
    return provide();
  }

  public static DisableScrollViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DisableScrollViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DisableScrollViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisableScrollViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
