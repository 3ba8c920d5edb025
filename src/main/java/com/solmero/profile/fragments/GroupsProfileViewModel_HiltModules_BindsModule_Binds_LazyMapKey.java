/*
 * Holds the fully qualified name of GroupsProfileViewModel as a string, standing for the class key
 * of the BindsModule map entry.
 */
package com.solmero.profile.fragments;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class GroupsProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.profile.fragments.GroupsProfileViewModel";
}
