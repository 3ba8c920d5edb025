/*
 * Holds CallingStateViewModel's fully qualified class name as the lazy string key for the
 * BindsModule map entry. It must match the real class name.
 */
package com.solmero.clicktocall.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CallingStateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name used as the lazy map key of the view model binding.
   */
  public static String lazyClassKeyName = "com.solmero.clicktocall.viewmodel.CallingStateViewModel";
}
