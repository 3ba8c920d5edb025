/*
 * Fully qualified class name that keys the BindsModule map entry. It must match the class name
 * exactly or the lookup fails.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SettingsChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.SettingsChangePasswordViewModel";
}
