/*
 * Provides the KeyModule marker as a Factory through one reused instance. create hands back the
 * InstanceHolder singleton, and get boxes the true returned by KeyModule.provide. Because the
 * factory has no fields, sharing it across the graph is harmless.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingsQuickReplyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingsQuickReplyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingsQuickReplyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built on the first call to create, when the holder class initializes, and reused by every
     * call after that.
     */
    private static final SettingsQuickReplyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsQuickReplyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
