/*
 * Supplies the Boolean key-set entry for SelectDeliveryViewModel. get and the static provide both
 * forward to KeyModule.provide, so every call returns true.
 */
package com.solmero.schedule.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SelectDeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectDeliveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so every caller receives the same shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectDeliveryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is set on first access, so the instance is created lazily and
   * exactly once.
   */
  private abstract static class InstanceHolder {
    static final SelectDeliveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectDeliveryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
