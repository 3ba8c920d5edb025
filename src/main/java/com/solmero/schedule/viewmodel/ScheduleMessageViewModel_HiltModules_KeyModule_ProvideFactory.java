/*
 * Supplies the Boolean key-set entry for ScheduleMessageViewModel. get and the static provide both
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
public final class ScheduleMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScheduleMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every call returns the same shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScheduleMessageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access, which builds the single instance lazily and
   * only once.
   */
  private abstract static class InstanceHolder {
    static final ScheduleMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
