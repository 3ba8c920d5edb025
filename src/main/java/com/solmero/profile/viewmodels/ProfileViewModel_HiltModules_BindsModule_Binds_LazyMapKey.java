/*
 * Holds ProfileViewModel's fully qualified name as a string map key; @IdentifierNameString lets a
 * shrinker rewrite it when the class is renamed.
 */
package com.solmero.profile.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.profile.viewmodels.ProfileViewModel";
}
