/*
 * Exposes the String returned by ConversationViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory. It reuses a single factory instance held in a holder class.
 */
package com.solmero.conversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(ConversationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on the first create(). JVM class initialisation then publishes
   * the single instance to every thread without locking.
   */
  private static final class InstanceHolder {
    private static final ConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
