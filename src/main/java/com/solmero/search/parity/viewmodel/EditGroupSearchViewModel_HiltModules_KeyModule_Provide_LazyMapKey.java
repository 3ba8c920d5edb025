/*
 * Holds EditGroupSearchViewModel's fully qualified class name as a string map key; it must match
 * the class's real name exactly.
 */
package com.solmero.search.parity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EditGroupSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.search.parity.viewmodel.EditGroupSearchViewModel";
}
