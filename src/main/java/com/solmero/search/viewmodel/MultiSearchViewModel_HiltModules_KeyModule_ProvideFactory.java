package com.solmero.search.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so one lazily loaded shared instance from InstanceHolder answers every create call.
 */
@DaggerGenerated
public final class MultiSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MultiSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws rather than handing a null String onward if the module's provide returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MultiSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MultiSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
