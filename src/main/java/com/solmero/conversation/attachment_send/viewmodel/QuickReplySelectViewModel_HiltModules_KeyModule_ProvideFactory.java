/*
 * Stateless factory that returns KeyModule's marker value. A single shared instance serves every
 * caller through create.
 */
package com.solmero.conversation.attachment_send.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class QuickReplySelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result, since Factory<Boolean> returns an object.
    return provide();
  }

  public static QuickReplySelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on the first create call, so the one instance is built
    // lazily and without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuickReplySelectViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class InstanceHolder {
    static final QuickReplySelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickReplySelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
