/*
 * Exposes KeyModule.provide as a Factory that returns the boxed true marker. The factory holds no
 * state, so create always hands back one shared instance.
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
public final class AlertsAndDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlertsAndDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AlertsAndDataViewModel_HiltModules.KeyModule.provide();
  }

  // Uses the holder idiom. INSTANCE is built the first time create touches this class, and JVM
  // class initialization makes that happen once and thread-safely.
  private abstract static class InstanceHolder {
    static final AlertsAndDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlertsAndDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
