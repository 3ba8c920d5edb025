/*
 * Builds InboxContactsViewModel objects for the Dagger graph from seven injected Provider handles,
 * one per constructor argument. The graph calls create once with the providers, then calls get
 * whenever a view model is needed. get pulls a value from every provider and passes them to
 * newInstance, which calls the constructor directly. newInstance can also be called on its own
 * with ready-made dependencies, which skips the providers entirely.
 */
package com.solmero.inbox.viewmodel;

import android.app.Application;

import com.solmero.ttandroid.conversation.ConversationManager;
import com.solmero.ttandroid.pubsub.EventsManager;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.ttandroid.roster.RosterManager;
import com.solmero.utils.ui.DispatcherProvider;
import com.solmero.utils.ui.exceptions.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InboxContactsViewModel_Factory implements Factory<InboxContactsViewModel> {
  /**
   * Each provider field is set once in the constructor and only read in get, so the factory holds
   * no other state and every get call asks the providers again.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ConversationManager> conversationManagerProvider;

  private final Provider<RosterManager> rosterManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<TTPubSub> pubSubProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  public InboxContactsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ConversationManager> conversationManagerProvider,
      Provider<RosterManager> rosterManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<TTPubSub> pubSubProvider,
      Provider<EventsManager> eventsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.conversationManagerProvider = conversationManagerProvider;
    this.rosterManagerProvider = rosterManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.pubSubProvider = pubSubProvider;
    this.eventsManagerProvider = eventsManagerProvider;
  }

  /**
   * Arguments are fetched in the constructor's parameter order. Whether two calls receive the same
   * dependency objects is up to each provider, not this method; the view model itself is new on
   * every call.
   */
  @Override
  public InboxContactsViewModel get() {
    return newInstance(applicationProvider.get(), conversationManagerProvider.get(), rosterManagerProvider.get(), dispatcherProvider.get(), errorReporterProvider.get(), pubSubProvider.get(), eventsManagerProvider.get());
  }

  public static InboxContactsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ConversationManager> conversationManagerProvider,
      Provider<RosterManager> rosterManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<TTPubSub> pubSubProvider,
      Provider<EventsManager> eventsManagerProvider) {
    return new InboxContactsViewModel_Factory(applicationProvider, conversationManagerProvider, rosterManagerProvider, dispatcherProvider, errorReporterProvider, pubSubProvider, eventsManagerProvider);
  }

  /**
   * No checks happen here, so a null argument reaches the constructor unchanged; keep this
   * parameter order matching the constructor, because get and outside callers rely on it.
   */
  public static InboxContactsViewModel newInstance(Application application,
      ConversationManager conversationManager, RosterManager rosterManager,
      DispatcherProvider dispatcherProvider, ErrorReporter errorReporter, TTPubSub pubSub,
      EventsManager eventsManager) {
    return new InboxContactsViewModel(application, conversationManager, rosterManager, dispatcherProvider, errorReporter, pubSub, eventsManager);
  }
}
