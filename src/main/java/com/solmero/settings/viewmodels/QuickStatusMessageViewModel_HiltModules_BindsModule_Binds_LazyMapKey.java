/*
 * A string form of the QuickStatusMessageViewModel class name serves as the map key.
 * @IdentifierNameString lets a shrinker rewrite it when renaming the class.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name used as the lazy class key of QuickStatusMessageViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class QuickStatusMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.QuickStatusMessageViewModel";
}
