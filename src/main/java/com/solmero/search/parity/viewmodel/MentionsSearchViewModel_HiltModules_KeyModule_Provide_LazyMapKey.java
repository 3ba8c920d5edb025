/*
 * String form of MentionsSearchViewModel's fully qualified name, standing for the KeyModule map
 * key; it must match the class name exactly.
 */
package com.solmero.search.parity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MentionsSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.search.parity.viewmodel.MentionsSearchViewModel";
}
