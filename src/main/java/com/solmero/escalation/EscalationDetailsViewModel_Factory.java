/*
 * Builds EscalationDetailsViewModel from four providers: saved state, dispatchers, the
 * conversation manager and pub/sub. get() asks each provider for a value at call time and passes
 * the values to newInstance in constructor order. create is the static way to build the factory.
 * newInstance can be called directly when the four dependencies are already at hand.
 */
package com.solmero.escalation;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.conversation.ConversationManager;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EscalationDetailsViewModel_Factory implements Factory<EscalationDetailsViewModel> {
  // Providers are kept instead of resolved values, so nothing is fetched until get() runs, and
  // each get() resolves all four again.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ConversationManager> conversationManagerProvider;

  private final Provider<TTPubSub> pubSubProvider;

  public EscalationDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConversationManager> conversationManagerProvider,
      Provider<TTPubSub> pubSubProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.conversationManagerProvider = conversationManagerProvider;
    this.pubSubProvider = pubSubProvider;
  }

  @Override
  public EscalationDetailsViewModel get() {
    // Each call builds a new view model and caches nothing here, so callers that want one shared
    // instance must keep it themselves.
    return newInstance(savedStateHandleProvider.get(), dispatcherProvider.get(), conversationManagerProvider.get(), pubSubProvider.get());
  }

  public static EscalationDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConversationManager> conversationManagerProvider, Provider<TTPubSub> pubSubProvider) {
    // The factory only holds the providers, so building it does not touch any dependency.
    return new EscalationDetailsViewModel_Factory(savedStateHandleProvider, dispatcherProvider, conversationManagerProvider, pubSubProvider);
  }

  // Skips the providers entirely; the arguments must be in the same order the
  // EscalationDetailsViewModel constructor takes them.
  public static EscalationDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      DispatcherProvider dispatcherProvider, ConversationManager conversationManager,
      TTPubSub pubSub) {
    return new EscalationDetailsViewModel(savedStateHandle, dispatcherProvider, conversationManager, pubSub);
  }
}
