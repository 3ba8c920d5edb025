/*
 * Factory for the string key of ClinicalAlertHistoryViewModel; create returns one shared instance,
 * and get and provide both return KeyModule.provide's value.
 */
package com.solmero.clinicalalert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClinicalAlertHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClinicalAlertHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ClinicalAlertHistoryViewModel_HiltModules.KeyModule.provide());
  }

  // Holder class defers creating the shared instance until create is first called.
  private static final class InstanceHolder {
    private static final ClinicalAlertHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClinicalAlertHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
