/*
 * Produces the key-set flag for PatientQuickAddViewModel by calling KeyModule.provide, which
 * returns true. Because the factory holds no fields, every create call returns one shared
 * instance. That instance is created lazily when the nested holder class is first initialised.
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
public final class PatientQuickAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PatientQuickAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PatientQuickAddViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Class initialisation runs once per class loader, so exactly one instance exists without
     * explicit locking.
     */
    private static final PatientQuickAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PatientQuickAddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
