/*
 * Must stay identical to the binds-side string so the key-set entry and the map entry refer to
 * QuickStatusMessageViewModel.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name used as the lazy class key of QuickStatusMessageViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class QuickStatusMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.QuickStatusMessageViewModel";
}
