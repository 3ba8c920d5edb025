/*
 * Builds InboxTeamsViewModel objects for the Dagger graph from five providers: the dispatcher,
 * HTTP access, the application, the team repository and the events manager. create wraps the
 * providers in a new factory. get resolves each provider on every call and forwards the results to
 * newInstance, which invokes the constructor. The constructor signature fixes the argument order,
 * and that same order runs through the fields, create, get and newInstance.
 */
package com.solmero.inbox.viewmodel;

import android.app.Application;

import com.solmero.ttandroid.http.retrofit.HttpManager;
import com.solmero.ttandroid.pubsub.EventsManager;
import com.solmero.ttandroid.team.TeamRepository;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InboxTeamsViewModel_Factory implements Factory<InboxTeamsViewModel> {
  /**
   * Provider fields are final and set only by the constructor, so the factory has no mutable
   * state.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<HttpManager> httpManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  public InboxTeamsViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<HttpManager> httpManagerProvider, Provider<Application> applicationProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<EventsManager> eventsManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.httpManagerProvider = httpManagerProvider;
    this.applicationProvider = applicationProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.eventsManagerProvider = eventsManagerProvider;
  }

  /**
   * A new view model is built on each call; which dependency instances it shares with earlier ones
   * depends on the providers.
   */
  @Override
  public InboxTeamsViewModel get() {
    return newInstance(dispatcherProvider.get(), httpManagerProvider.get(), applicationProvider.get(), teamRepositoryProvider.get(), eventsManagerProvider.get());
  }

  public static InboxTeamsViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<HttpManager> httpManagerProvider, Provider<Application> applicationProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<EventsManager> eventsManagerProvider) {
    return new InboxTeamsViewModel_Factory(dispatcherProvider, httpManagerProvider, applicationProvider, teamRepositoryProvider, eventsManagerProvider);
  }

  /**
   * No null checks happen here; each argument is passed unchanged to the constructor.
   */
  public static InboxTeamsViewModel newInstance(DispatcherProvider dispatcherProvider,
      HttpManager httpManager, Application application, TeamRepository teamRepository,
      EventsManager eventsManager) {
    return new InboxTeamsViewModel(dispatcherProvider, httpManager, application, teamRepository, eventsManager);
  }
}
