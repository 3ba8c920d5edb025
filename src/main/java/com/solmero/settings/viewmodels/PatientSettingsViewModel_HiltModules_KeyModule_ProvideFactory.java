/*
 * Supplies the String from PatientSettingsViewModel_HiltModules.KeyModule.provide as a Factory.
 * The factory has no state, so create hands back one shared instance, and get just delegates to
 * provide.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PatientSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PatientSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the key module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(PatientSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building the instance until create is first called.
   */
  private static final class InstanceHolder {
    private static final PatientSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PatientSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
