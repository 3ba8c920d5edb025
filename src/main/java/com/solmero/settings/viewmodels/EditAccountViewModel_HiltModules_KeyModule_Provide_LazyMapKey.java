/*
 * Must equal the binds-side string exactly, so the key set and the view model map agree on
 * EditAccountViewModel.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name used as the lazy class key of EditAccountViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class EditAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.EditAccountViewModel";
}
