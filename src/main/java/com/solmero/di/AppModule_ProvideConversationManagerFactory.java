/*
 * Supplies ConversationManager to Dagger: get() forwards to the static
 * provideConversationManager(), which calls AppModule.INSTANCE and rejects a null result.
 */
package com.solmero.di;

import com.solmero.ttandroid.conversation.ConversationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideConversationManagerFactory implements Factory<ConversationManager> {
  @Override
  public ConversationManager get() {
    return provideConversationManager();
  }

  public static AppModule_ProvideConversationManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationManager provideConversationManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConversationManager());
  }

  // The holder class defers creating the single stateless factory until create() first touches it,
  // and JVM class initialization makes that creation thread-safe.
  private static final class InstanceHolder {
    private static final AppModule_ProvideConversationManagerFactory INSTANCE = new AppModule_ProvideConversationManagerFactory();
  }
}
