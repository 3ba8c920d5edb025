/*
 * Supplies the Boolean for VoipDetailsViewModel's key-set entry by delegating to
 * KeyModule.provide(), so it always yields true. The factory keeps no state, so create() hands
 * back one shared instance.
 */
package com.solmero.voip.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VoipDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoipDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoipDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates INSTANCE only when create() first touches it, and JVM class
   * initialization makes that creation thread-safe without locks.
   */
  private abstract static class InstanceHolder {
    static final VoipDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoipDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
