/*
 * Exposes KeyModule.provide as a stateless Factory of Boolean returning true. create always hands
 * out the same lazily initialized instance.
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
public final class RefreshDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RefreshDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RefreshDataViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays building INSTANCE until create first accesses it. Class initialization
  // makes this a one-time, thread-safe step.
  private abstract static class InstanceHolder {
    static final RefreshDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RefreshDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
