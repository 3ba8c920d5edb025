/*
 * Supplies the KeyModule marker value as a Dagger Factory. get() calls provide(), which forwards
 * to KeyModule.provide(), so it always yields true.
 */
package com.solmero.clicktocall.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CallingStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CallingStateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the single stateless instance the first time create() runs, and
    // class initialization makes that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CallingStateViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class InstanceHolder {
    static final CallingStateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallingStateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
