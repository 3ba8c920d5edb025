/*
 * Adapts KeyModule.provide() to Dagger's Factory<Boolean> under the HiltViewModelMap.KeySet
 * qualifier, so InboxGroupsViewModel's key-set entry can be requested like any other binding. The
 * single instance holds no state, and get() simply boxes the constant.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InboxGroupsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InboxGroupsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Kept as a static pass-through so the constant has a single source in the module.
   */
  public static boolean provide() {
    return InboxGroupsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final InboxGroupsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InboxGroupsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
