/*
 * Dagger-generated factory for the String key from EnterEmailViewModel_HiltModules.KeyModule.
 * create returns one shared instance kept in a lazily initialised holder class. provide fails if
 * the module method returns null.
 */
package com.solmero.onboarding.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class EnterEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnterEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EnterEmailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EnterEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnterEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
