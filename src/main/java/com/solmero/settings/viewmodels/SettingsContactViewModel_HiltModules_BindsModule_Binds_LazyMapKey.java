/*
 * Fully qualified class name used as the lazy key for the BindsModule entry. It must match the
 * class exactly.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SettingsContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.SettingsContactViewModel";
}
