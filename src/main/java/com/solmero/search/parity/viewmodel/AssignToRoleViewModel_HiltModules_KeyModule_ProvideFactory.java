/*
 * Factory for KeyModule's key-set entry. Every path returns the constant true from
 * AssignToRoleViewModel_HiltModules.KeyModule.provide.
 */
package com.solmero.search.parity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AssignToRoleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the one shared instance, since the factory holds no state.
   */
  public static AssignToRoleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssignToRoleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A holder class, so INSTANCE is built only when create first touches it, under Java's
   * class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final AssignToRoleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssignToRoleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
