/*
 * Exposes the String returned by InboxRolesViewModel_HiltModules.KeyModule.provide as a Dagger
 * Factory whose create returns one shared instance.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class InboxRolesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InboxRolesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws through checkNotNullFromProvides if the module returns null, so get never yields null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InboxRolesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building INSTANCE until create or get first touches it.
   */
  private static final class InstanceHolder {
    private static final InboxRolesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InboxRolesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
