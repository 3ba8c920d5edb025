/*
 * Exposes the String returned by InboxTeamsViewModel_HiltModules.KeyModule.provide as a Dagger
 * Factory whose create returns one shared instance.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class InboxTeamsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InboxTeamsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws through checkNotNullFromProvides if the module returns null, so get never yields null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InboxTeamsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first access, which builds INSTANCE lazily and only once.
   */
  private static final class InstanceHolder {
    private static final InboxTeamsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InboxTeamsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
