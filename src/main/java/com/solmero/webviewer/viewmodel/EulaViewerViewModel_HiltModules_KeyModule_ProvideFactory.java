/*
 * Stateless factory for KeyModule's key-set entry. Every create() call returns one shared instance
 * from InstanceHolder, and get() just forwards to KeyModule.provide().
 */
package com.solmero.webviewer.viewmodel;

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
public final class EulaViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EulaViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EulaViewerViewModel_HiltModules.KeyModule.provide();
  }

  // Holder class that is initialised on the first create(), giving a lazy singleton with
  // class-loading thread safety.
  private abstract static class InstanceHolder {
    static final EulaViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EulaViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
