/*
 * Carries the same ProfileViewModel class-name string key for the key module's provide method,
 * rewritten by a shrinker on rename.
 */
package com.solmero.profile.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.profile.viewmodels.ProfileViewModel";
}
