/*
 * Factory for KeyModule's key-set entry: get() boxes the constant from KeyModule.provide(). With
 * no state to hold, create() always returns the same shared instance.
 */
package com.solmero.voiceassist.wakeword;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TestWakeWordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TestWakeWordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TestWakeWordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: class initialization builds INSTANCE on first access to create(), and does so
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final TestWakeWordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestWakeWordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
