/*
 * String form of the RolesCalendarViewModel class name, used as the Provide map entry's key.
 */
package com.solmero.roles.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RolesCalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.roles.viewmodel.RolesCalendarViewModel";
}
