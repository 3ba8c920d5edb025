/*
 * Factory for KeyModule's key-set entry: get() boxes the constant returned by KeyModule.provide().
 * It holds no state, so create() always returns one shared instance.
 */
package com.solmero.voiceassist.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VoiceAssistSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoiceAssistSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoiceAssistSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: JVM class initialization delays building INSTANCE until create() first touches
   * it, and makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final VoiceAssistSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceAssistSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
