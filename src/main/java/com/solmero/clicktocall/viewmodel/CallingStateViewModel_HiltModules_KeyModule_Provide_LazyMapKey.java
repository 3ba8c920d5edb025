/*
 * Holds CallingStateViewModel's fully qualified class name as the lazy string key for the
 * KeyModule map entry. It must match the real class name.
 */
package com.solmero.clicktocall.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CallingStateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Class name used as the lazy map key of the view model key set entry.
   */
  public static String lazyClassKeyName = "com.solmero.clicktocall.viewmodel.CallingStateViewModel";
}
