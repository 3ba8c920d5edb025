/*
 * Lets the map entry from BindsModule be keyed by this name, so finding DisableScrollViewModel's
 * entry need not load its class.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class DisableScrollViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the view model, used as the lazy class key.
   */
  public static String lazyClassKeyName = "com.solmero.inbox.viewmodel.DisableScrollViewModel";
}
