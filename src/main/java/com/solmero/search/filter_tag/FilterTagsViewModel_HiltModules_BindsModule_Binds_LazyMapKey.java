/*
 * Holds FilterTagsViewModel's fully qualified name for the lazy class key of BindsModule's binds
 * entry.
 */
package com.solmero.search.filter_tag;

public final class FilterTagsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =  "com.solmero.search.filter_tag.FilterTagsViewModel";
}
