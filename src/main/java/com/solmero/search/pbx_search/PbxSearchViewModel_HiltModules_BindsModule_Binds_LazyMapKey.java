/*
 * Holds the class name string that the BindsModule map key refers to.
 */
package com.solmero.search.pbx_search;

public final class PbxSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.search.pbx_search.PbxSearchViewModel";
}
