/*
 * Exposes KeyModule's constant true to Dagger as a Factory of Boolean through a single shared
 * instance.
 */
package com.solmero.conversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReadStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive; the result is always true.
    return provide();
  }

  public static ReadStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class delays building INSTANCE until first use, and the JVM's class
    // initialization ensures it is built once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReadStatusViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class InstanceHolder {
    static final ReadStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
