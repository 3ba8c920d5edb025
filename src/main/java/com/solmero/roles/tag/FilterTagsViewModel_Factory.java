/*
 * Dagger factory that builds FilterTagsViewModel from eight dependencies. It keeps one Provider
 * per constructor argument, and get() asks each provider for a value and hands them to
 * newInstance, which calls the constructor directly. create is the static way to build the
 * factory, and newInstance lets callers that already hold the values skip the providers. Every
 * get() call yields a new view model; whether the dependencies inside it are fresh or shared is
 * decided by the providers passed in.
 */
package com.solmero.roles.tag;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.account.SolmeRoAccountManager;
import com.solmero.ttandroid.http.retrofit.HttpManager;
import com.solmero.ttandroid.pubsub.EventsManager;
import com.solmero.ttandroid.roles.RoleManager;
import com.solmero.ttandroid.search.SolmeRoSearchManager;
import com.solmero.utils.ui.DispatcherProvider;
import com.solmero.utils.ui.exceptions.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FilterTagsViewModel_Factory implements Factory<FilterTagsViewModel> {
  /**
   * Providers are stored rather than values, so no dependency is resolved until get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SolmeRoSearchManager> searchManagerProvider;

  private final Provider<RoleManager> roleManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SolmeRoAccountManager> accountManagerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  /**
   * The constructor only stores the providers and resolves nothing yet.
   */
  public FilterTagsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SolmeRoSearchManager> searchManagerProvider,
      Provider<RoleManager> roleManagerProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<SolmeRoAccountManager> accountManagerProvider,
      Provider<HttpManager> httpManagerProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<EventsManager> eventsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.searchManagerProvider = searchManagerProvider;
    this.roleManagerProvider = roleManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.httpManagerProvider = httpManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.eventsManagerProvider = eventsManagerProvider;
  }

  @Override
  public FilterTagsViewModel get() {
    // Each provider is queried once per call, in constructor order. All eight parameter types
    // differ, so a misordered argument fails to compile instead of wiring the wrong object.
    return newInstance(savedStateHandleProvider.get(), searchManagerProvider.get(), roleManagerProvider.get(), dispatcherProvider.get(), accountManagerProvider.get(), httpManagerProvider.get(), errorReporterProvider.get(), eventsManagerProvider.get());
  }

  /**
   * Static builder equivalent to the constructor; it caches nothing, so each call returns a
   * separate factory.
   */
  public static FilterTagsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SolmeRoSearchManager> searchManagerProvider,
      Provider<RoleManager> roleManagerProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<SolmeRoAccountManager> accountManagerProvider,
      Provider<HttpManager> httpManagerProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<EventsManager> eventsManagerProvider) {
    return new FilterTagsViewModel_Factory(savedStateHandleProvider, searchManagerProvider, roleManagerProvider, dispatcherProvider, accountManagerProvider, httpManagerProvider, errorReporterProvider, eventsManagerProvider);
  }

  /**
   * Builds the view model from values already resolved, with no provider lookups; get() delegates
   * here, so both paths construct it the same way.
   */
  public static FilterTagsViewModel newInstance(SavedStateHandle savedStateHandle,
      SolmeRoSearchManager searchManager, RoleManager roleManager,
      DispatcherProvider dispatcherProvider, SolmeRoAccountManager accountManager,
      HttpManager httpManager, ErrorReporter errorReporter, EventsManager eventsManager) {
    return new FilterTagsViewModel(savedStateHandle, searchManager, roleManager, dispatcherProvider, accountManager, httpManager, errorReporter, eventsManager);
  }
}
