/*
 * The fully qualified class name of PatientSettingsViewModel, used as a string map key.
 * @IdentifierNameString lets a shrinker rewrite it on renaming.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name used as the lazy class key of PatientSettingsViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class PatientSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.PatientSettingsViewModel";
}
