package com.solmero.search.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so one lazily loaded shared instance from InstanceHolder answers every create call.
 */
@DaggerGenerated
public final class SingleSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SingleSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws rather than handing a null String onward if the module's provide returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SingleSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SingleSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SingleSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
