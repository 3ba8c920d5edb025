/*
 * Supplies the key-set Boolean for MaskCallViewModel. get and the static provide both delegate to
 * KeyModule.provide, so the result is always true.
 */
package com.solmero.clicktocall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaskCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MaskCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so every create returns one shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MaskCallViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class InstanceHolder {
    /**
     * Created on first access to InstanceHolder; class initialisation makes this lazy and
     * thread-safe.
     */
    static final MaskCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MaskCallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
