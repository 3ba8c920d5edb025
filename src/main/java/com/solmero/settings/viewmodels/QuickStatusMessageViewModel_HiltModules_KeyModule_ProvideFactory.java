/*
 * Presents KeyModule.provide as a Factory of Boolean. Because it keeps no state, create always
 * returns one shared instance and get() always returns a boxed true.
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
public final class QuickStatusMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuickStatusMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuickStatusMessageViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: JVM class initialization creates INSTANCE once, on the first create call, with
  // no explicit locking.
  private abstract static class InstanceHolder {
    static final QuickStatusMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickStatusMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
