/*
 * Holds the view model's fully qualified class name, which is the string key for the BindsModule
 * map entry.
 */
package com.solmero.search.parity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class NewMessageSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.search.parity.viewmodel.NewMessageSearchViewModel";
}
