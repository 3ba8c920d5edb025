/*
 * Keeps the map key as a string instead of a Class object. @IdentifierNameString lets a shrinker
 * rewrite the literal if the view model class is renamed.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name used as the lazy class key of AlertsAndDataViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class AlertsAndDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.AlertsAndDataViewModel";
}
