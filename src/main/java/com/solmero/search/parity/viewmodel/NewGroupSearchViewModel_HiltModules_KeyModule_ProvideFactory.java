/*
 * Exposes NewGroupSearchViewModel_HiltModules.KeyModule.provide(), which always returns true, as a
 * stateless Dagger Factory<Boolean>. Because it holds no state, create() returns one shared
 * instance.
 */
package com.solmero.search.parity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGroupSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the constant true into a Boolean for the Factory interface.
    return provide();
  }

  public static NewGroupSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewGroupSearchViewModel_HiltModules.KeyModule.provide();
  }

  // Lazy holder: INSTANCE is built once, on the first create() call, under the JVM's
  // class-initialization guarantee.
  private abstract static class InstanceHolder {
    static final NewGroupSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewGroupSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
