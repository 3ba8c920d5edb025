/*
 * Supplies the String key returned by FilterTagsViewModel_HiltModules.KeyModule.provide, failing
 * if that method returns null. The factory holds no state, so one shared instance serves every
 * create() call.
 */
package com.solmero.roles.tag;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class FilterTagsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilterTagsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FilterTagsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the instance until create() first reads it, and class
   * initialization builds it only once.
   */
  private static final class InstanceHolder {
    private static final FilterTagsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterTagsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
