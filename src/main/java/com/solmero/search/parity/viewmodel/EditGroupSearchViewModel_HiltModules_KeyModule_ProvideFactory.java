/*
 * Supplies the map entry contributed by EditGroupSearchViewModel_HiltModules.KeyModule through
 * Dagger's Factory<Boolean> interface. The factory holds no state, so create() always hands back
 * one shared instance.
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
public final class EditGroupSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive from provide() into a Boolean, as Factory<Boolean> requires.
    return provide();
  }

  public static EditGroupSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditGroupSearchViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM initializes INSTANCE once, on the first create() call, with no explicit
  // locking.
  private abstract static class InstanceHolder {
    static final EditGroupSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditGroupSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
