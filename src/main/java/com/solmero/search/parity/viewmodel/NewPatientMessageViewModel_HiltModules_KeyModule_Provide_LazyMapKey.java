/*
 * Holds the view model's fully qualified class name, which is the string key for the KeyModule set
 * entry.
 */
package com.solmero.search.parity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class NewPatientMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.search.parity.viewmodel.NewPatientMessageViewModel";
}
