/*
 * Supplies the key-set entry from KeyModule.provide() to Dagger as a factory with no state.
 */
package com.solmero.clinicalalert.viewmodel;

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
public final class ClinicalAlertActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClinicalAlertActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A single shared instance, built lazily when InstanceHolder is first loaded; this is enough
    // because the factory holds no fields.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates so that the value is defined in one place, the module method.
    return ClinicalAlertActionsViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class InstanceHolder {
    static final ClinicalAlertActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClinicalAlertActionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
