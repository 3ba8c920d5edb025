/*
 * Keeps the FilterTagsViewModel class name as a string key for the Provide map entry.
 */
package com.solmero.roles.tag;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FilterTagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.roles.tag.FilterTagsViewModel";
}
