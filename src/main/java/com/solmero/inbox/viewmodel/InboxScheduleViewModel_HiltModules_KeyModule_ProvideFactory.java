/*
 * Turns KeyModule.provide() into a Factory<Boolean> with the KeySet qualifier for
 * InboxScheduleViewModel's key-set entry. Because it keeps no state, create() always hands back
 * the same instance.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InboxScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InboxScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static pass-through used by get(), keeping the constant in the module alone.
   */
  public static boolean provide() {
    return InboxScheduleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final InboxScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InboxScheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
