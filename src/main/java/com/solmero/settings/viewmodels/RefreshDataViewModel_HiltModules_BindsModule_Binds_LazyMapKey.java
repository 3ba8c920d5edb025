/*
 * RefreshDataViewModel's class name as a string key. @IdentifierNameString lets a shrinker rewrite
 * it if the class is renamed.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name used as the lazy class key of RefreshDataViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class RefreshDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.RefreshDataViewModel";
}
