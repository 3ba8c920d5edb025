/*
 * Key name for KeyModule's key-set entry. It must equal the binds-side name so that both maps
 * refer to the same view model.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class DisableScrollViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of the view model, used as the lazy class key.
   */
  public static String lazyClassKeyName = "com.solmero.inbox.viewmodel.DisableScrollViewModel";
}
