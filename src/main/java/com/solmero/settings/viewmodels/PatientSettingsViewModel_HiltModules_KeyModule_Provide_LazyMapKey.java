/*
 * Must match the binds-side key string so the key-set entry and the map entry name one class.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name used as the lazy class key of PatientSettingsViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class PatientSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.PatientSettingsViewModel";
}
