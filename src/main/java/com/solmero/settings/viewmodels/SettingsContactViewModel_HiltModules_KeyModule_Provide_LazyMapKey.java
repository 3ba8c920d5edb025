/*
 * Class name string used as the lazy key for the KeyModule entry. It must equal the view model's
 * full name.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SettingsContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.SettingsContactViewModel";
}
