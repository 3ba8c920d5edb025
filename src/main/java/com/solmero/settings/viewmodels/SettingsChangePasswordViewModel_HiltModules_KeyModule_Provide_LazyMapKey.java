/*
 * Class name string that keys the KeyModule entry. It must equal the view model's fully qualified
 * name.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SettingsChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.SettingsChangePasswordViewModel";
}
