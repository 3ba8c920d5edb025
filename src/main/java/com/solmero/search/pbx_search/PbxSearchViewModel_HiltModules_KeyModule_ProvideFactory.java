/*
 * Dagger factory for KeyModule's map entry. get() and provide() return KeyModule.provide(), which
 * is always true, and create() returns ProvideHolder.INSTANCE rather than a new factory.
 */
package com.solmero.search.pbx_search;

import dagger.internal.Factory;

public final class PbxSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PbxSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ProvideHolder.INSTANCE;
  }

  public static boolean provide() {
    return PbxSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class ProvideHolder {
    private static final PbxSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PbxSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
