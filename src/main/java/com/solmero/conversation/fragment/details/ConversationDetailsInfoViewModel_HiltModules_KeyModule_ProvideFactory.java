/*
 * Supplies the string key of ConversationDetailsInfoViewModel from its KeyModule and throws if
 * that provider returns null. One shared instance of the factory serves all callers.
 */
package com.solmero.conversation.fragment.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ConversationDetailsInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationDetailsInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initialises InstanceHolder once, on first use, so the instance is created lazily
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConversationDetailsInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConversationDetailsInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationDetailsInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
