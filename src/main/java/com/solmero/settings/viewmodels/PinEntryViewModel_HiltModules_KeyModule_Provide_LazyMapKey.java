/*
 * Must stay equal to the binds-side key string, so both map entries point to PinEntryViewModel.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name used as the lazy class key of PinEntryViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class PinEntryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.PinEntryViewModel";
}
