/*
 * Factory for the KeyModule binding. get delegates to the static provide, which always returns
 * true. create returns one shared instance, held in a nested holder class that is initialized on
 * first access, so no factory is created per request.
 */
package com.solmero.counterpath.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class PbxDialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PbxDialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PbxDialViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class InstanceHolder {
    static final PbxDialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PbxDialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
