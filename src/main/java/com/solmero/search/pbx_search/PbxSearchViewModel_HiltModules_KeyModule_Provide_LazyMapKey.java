/*
 * Holds the class name string that the KeyModule map key refers to.
 */
package com.solmero.search.pbx_search;

public final class PbxSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.search.pbx_search.PbxSearchViewModel";
}
