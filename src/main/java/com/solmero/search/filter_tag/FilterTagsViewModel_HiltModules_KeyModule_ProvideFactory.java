/*
 * Supplies the KeyModule flag as a Boolean factory. Both get and provide delegate to
 * KeyModule.provide, so they always yield true.
 */
package com.solmero.search.filter_tag;

import dagger.internal.Factory;

public final class FilterTagsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FilterTagsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilterTagsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FilterTagsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterTagsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
