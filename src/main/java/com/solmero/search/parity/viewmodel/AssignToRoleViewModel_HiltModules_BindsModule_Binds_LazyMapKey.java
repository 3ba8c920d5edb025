/*
 * Fully qualified class name that backs the lazy class key of the BindsModule map entry for
 * AssignToRoleViewModel.
 */
package com.solmero.search.parity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AssignToRoleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.search.parity.viewmodel.AssignToRoleViewModel";
}
