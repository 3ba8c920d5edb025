/*
 * Supplies ViewScheduleMessageViewModel's Boolean key-set entry. get and the static provide both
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
public final class ViewScheduleMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ViewScheduleMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory carries no state, so every call returns one shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewScheduleMessageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is initialized on first access, so the instance is created lazily
   * and exactly once.
   */
  private abstract static class InstanceHolder {
    static final ViewScheduleMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewScheduleMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
