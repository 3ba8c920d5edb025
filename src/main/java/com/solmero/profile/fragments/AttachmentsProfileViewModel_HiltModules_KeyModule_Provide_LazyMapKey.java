/*
 * Holds the fully qualified name of AttachmentsProfileViewModel as a string, which stands for the
 * class key of the KeyModule key-set entry.
 */
package com.solmero.profile.fragments;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AttachmentsProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.solmero.profile.fragments.AttachmentsProfileViewModel";
}
