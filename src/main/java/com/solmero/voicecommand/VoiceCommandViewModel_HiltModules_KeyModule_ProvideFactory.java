/*
 * Exposes the key-set marker as a Dagger factory. get() and provide() both delegate to
 * KeyModule.provide(), and create() always returns one shared instance.
 */
package com.solmero.voicecommand;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VoiceCommandViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoiceCommandViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoiceCommandViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on the first call to create(), and class initialization makes
   * that creation thread-safe without a lock.
   */
  private abstract static class InstanceHolder {
    static final VoiceCommandViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceCommandViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
