/*
 * Must match the binds-side key string, so the key set and the view model map refer to the same
 * RefreshDataViewModel.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name used as the lazy class key of RefreshDataViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class RefreshDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.RefreshDataViewModel";
}
