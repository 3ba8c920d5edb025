/*
 * Wraps InboxSearchViewModel_HiltModules.KeyModule.provide(), which always returns true, in a
 * stateless Factory<Boolean>. Since it holds no state, create() always returns one shared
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
public final class InboxSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the constant true into a Boolean for Factory.
    return provide();
  }

  public static InboxSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InboxSearchViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM creates INSTANCE once, on the first access from create().
  private abstract static class InstanceHolder {
    static final InboxSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InboxSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
