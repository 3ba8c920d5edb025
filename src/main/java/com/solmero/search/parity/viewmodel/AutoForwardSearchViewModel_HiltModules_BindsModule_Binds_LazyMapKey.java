/*
 * Fully qualified class name that backs the lazy class key of the BindsModule map entry for
 * AutoForwardSearchViewModel.
 */
package com.solmero.search.parity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AutoForwardSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel";
}
