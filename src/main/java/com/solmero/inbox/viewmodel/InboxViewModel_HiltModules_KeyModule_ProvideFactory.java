/*
 * Exposes the String returned by InboxViewModel_HiltModules.KeyModule.provide as a Dagger Factory
 * whose create returns one shared instance.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class InboxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InboxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws on a null result, so callers of get never see null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InboxViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created only when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final InboxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InboxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
