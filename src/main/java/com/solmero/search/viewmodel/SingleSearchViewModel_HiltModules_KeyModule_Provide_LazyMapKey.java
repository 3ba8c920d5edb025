/*
 * Holds SingleSearchViewModel's full class name as the string form of the class key for
 * KeyModule's key-set map entry.
 */
package com.solmero.search.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SingleSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.search.viewmodel.SingleSearchViewModel";
}
