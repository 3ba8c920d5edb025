/*
 * Supplies the Boolean for KeyModule's key-set entry by delegating to KeyModule.provide, which
 * returns true. With no dependencies to hold, create always returns a single shared instance from
 * a nested holder class, initialized on first access.
 */
package com.solmero.profile.fragments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GroupsProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupsProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupsProfileViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class InstanceHolder {
    static final GroupsProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupsProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
