/*
 * Stateless Dagger factory for the QRLoginViewModel key-set marker. get and provide both forward
 * to KeyModule.provide, so one shared instance is enough.
 */
package com.solmero.onboarding.viewmodel;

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
public final class QRLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QRLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the shared holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QRLoginViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built once, when this holder first loads.
  private abstract static class InstanceHolder {
    static final QRLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QRLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
