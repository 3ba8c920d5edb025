/*
 * The class name of PinEntryViewModel as a string key. @IdentifierNameString lets a shrinker keep
 * it in step with renaming.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name used as the lazy class key of PinEntryViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class PinEntryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.PinEntryViewModel";
}
