/*
 * Factory for KeyModule.provide(). get() boxes its result, which is always true, and create()
 * returns the shared FactoryHolder.INSTANCE instead of a new object.
 */
package com.solmero.voip.deeplink;

import dagger.internal.Factory;

public final class CallDeeplinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CallDeeplinkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return FactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return CallDeeplinkViewModel_HiltModules.KeyModule.provide();
  }

  private static final class FactoryHolder {
    private static final CallDeeplinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallDeeplinkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
