/*
 * String form of NewGroupSearchViewModel's fully qualified name, standing for the KeyModule map
 * key; it must match the class name exactly.
 */
package com.solmero.search.parity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NewGroupSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.search.parity.viewmodel.NewGroupSearchViewModel";
}
