/*
 * Holds FilterTagsViewModel's fully qualified name for the lazy class key of KeyModule's provide
 * entry.
 */
package com.solmero.search.filter_tag;

public final class FilterTagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =  "com.solmero.search.filter_tag.FilterTagsViewModel";
}
