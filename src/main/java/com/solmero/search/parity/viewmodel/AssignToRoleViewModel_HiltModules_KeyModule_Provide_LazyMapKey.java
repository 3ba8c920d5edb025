/*
 * Fully qualified class name that backs the lazy class key of KeyModule's key-set entry for
 * AssignToRoleViewModel.
 */
package com.solmero.search.parity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AssignToRoleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.search.parity.viewmodel.AssignToRoleViewModel";
}
