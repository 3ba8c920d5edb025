/*
 * Returns the key-set flag for OrgPickerViewModel by forwarding to KeyModule.provide, which yields
 * true. The factory keeps no state, so create always hands back one shared instance. That instance
 * is built on first access to the holder class.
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
public final class OrgPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true returned by provide is boxed to Boolean to satisfy Factory.
    return provide();
  }

  public static OrgPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrgPickerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OrgPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrgPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
