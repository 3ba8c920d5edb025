/*
 * Supplies the key-set flag for OrgPickerActionViewModel by delegating to KeyModule.provide, which
 * returns true. The factory has no state, so every create call returns one shared instance. That
 * instance is built the first time the holder class is loaded.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrgPickerActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrgPickerActionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrgPickerActionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder-class initialisation defers construction until create is first called, and class
     * loading makes that single creation thread-safe.
     */
    private static final OrgPickerActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrgPickerActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
