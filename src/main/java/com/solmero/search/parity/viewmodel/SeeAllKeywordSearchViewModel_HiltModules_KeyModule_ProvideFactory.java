/*
 * Wraps KeyModule's constant true in a Dagger Factory, which feeds Hilt's view-model key set.
 * create() always returns the same stateless instance, and get() boxes the value of the static
 * provide(), which simply delegates to KeyModule.
 */
package com.solmero.search.parity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SeeAllKeywordSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SeeAllKeywordSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SeeAllKeywordSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised only on first access, so the single instance is created lazily, and
   * the JVM's class-initialisation rules make this thread-safe.
   */
  private abstract static class InstanceHolder {
    static final SeeAllKeywordSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeeAllKeywordSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
