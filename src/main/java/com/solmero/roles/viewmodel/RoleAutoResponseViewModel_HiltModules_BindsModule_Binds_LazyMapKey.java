/*
 * String form of the RoleAutoResponseViewModel class name, used as the Binds map entry's key.
 */
package com.solmero.roles.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RoleAutoResponseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.roles.viewmodel.RoleAutoResponseViewModel";
}
