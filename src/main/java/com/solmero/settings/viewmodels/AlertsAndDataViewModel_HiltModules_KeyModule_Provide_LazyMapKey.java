/*
 * This string must stay identical to the binds-side key, so that the key-set entry and the map
 * entry name the same view model.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name used as the lazy class key of AlertsAndDataViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class AlertsAndDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.AlertsAndDataViewModel";
}
