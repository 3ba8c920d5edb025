/*
 * Dagger factory that builds ClinicalAlertHistoryViewModel from five providers. The constructor or
 * create stores the providers; each get call asks every provider for a fresh value in constructor
 * order and passes the values to newInstance, which calls the view model constructor. newInstance
 * can also be called directly by code that already holds the dependencies.
 */
package com.solmero.clinicalalert.viewmodel;

import com.solmero.ttandroid.conversation.ConversationManager;
import com.solmero.ttandroid.pubsub.EventsManager;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClinicalAlertHistoryViewModel_Factory implements Factory<ClinicalAlertHistoryViewModel> {
  // One provider per constructor argument, kept in the order newInstance expects.
  private final Provider<TTDataSaverUtil> ttDataSaverUtilProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TTPubSub> ttPubSubProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  private final Provider<ConversationManager> conversationManagerProvider;

  public ClinicalAlertHistoryViewModel_Factory(Provider<TTDataSaverUtil> ttDataSaverUtilProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TTPubSub> ttPubSubProvider,
      Provider<EventsManager> eventsManagerProvider,
      Provider<ConversationManager> conversationManagerProvider) {
    this.ttDataSaverUtilProvider = ttDataSaverUtilProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ttPubSubProvider = ttPubSubProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.conversationManagerProvider = conversationManagerProvider;
  }

  // Calls each provider anew on every invocation, so whether the view model shares instances with
  // others depends on how those providers are bound; a provider that throws stops construction.
  @Override
  public ClinicalAlertHistoryViewModel get() {
    return newInstance(ttDataSaverUtilProvider.get(), dispatcherProvider.get(), ttPubSubProvider.get(), eventsManagerProvider.get(), conversationManagerProvider.get());
  }

  // Static equivalent of the constructor, taking the providers in the same order.
  public static ClinicalAlertHistoryViewModel_Factory create(
      Provider<TTDataSaverUtil> ttDataSaverUtilProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TTPubSub> ttPubSubProvider,
      Provider<EventsManager> eventsManagerProvider,
      Provider<ConversationManager> conversationManagerProvider) {
    return new ClinicalAlertHistoryViewModel_Factory(ttDataSaverUtilProvider, dispatcherProvider, ttPubSubProvider, eventsManagerProvider, conversationManagerProvider);
  }

  // Builds the view model without providers, for callers that already hold the five dependencies.
  public static ClinicalAlertHistoryViewModel newInstance(TTDataSaverUtil ttDataSaverUtil,
      DispatcherProvider dispatcherProvider, TTPubSub ttPubSub, EventsManager eventsManager,
      ConversationManager conversationManager) {
    return new ClinicalAlertHistoryViewModel(ttDataSaverUtil, dispatcherProvider, ttPubSub, eventsManager, conversationManager);
  }
}
