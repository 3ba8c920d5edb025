/*
 * Entry point the component is cast to when injecting a PbxSearchActivity.
 */
package com.solmero.search.pbx_search;

public interface PbxSearchActivity_GeneratedInjector {
  void injectPbxSearchActivity(PbxSearchActivity pbxSearchActivity);
}
