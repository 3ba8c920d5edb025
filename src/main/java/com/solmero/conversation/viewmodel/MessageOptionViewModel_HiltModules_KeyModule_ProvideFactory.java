/*
 * Hands KeyModule's true marker to Dagger as a Factory of Boolean, through one shared instance
 * kept in a holder class.
 */
package com.solmero.conversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MessageOptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result, which is always true.
    return provide();
  }

  public static MessageOptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is built when InstanceHolder is first loaded, so the JVM's class initialization
    // creates it once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageOptionViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class InstanceHolder {
    static final MessageOptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageOptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
