/*
 * Supplies the Boolean for KeyModule's key-set entry by delegating to KeyModule.provide, which
 * returns true. It has no dependencies, so create always returns one shared instance. That
 * instance is kept in a nested holder class that the JVM initializes on first access.
 */
package com.solmero.profile.fragments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AttachmentsProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AttachmentsProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AttachmentsProfileViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class InstanceHolder {
    static final AttachmentsProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttachmentsProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
