/*
 * Builds CounterPathProvisionViewModel instances for Dagger from providers for the application,
 * CounterPathManager, HttpManager, dispatchers and a String key. get() resolves each provider once
 * per call and passes the values to newInstance, which calls the view model's constructor. The
 * static create() and newInstance() let callers build either the factory or the view model
 * directly.
 */
package com.solmero.counterpath.viewmodel;

import android.app.Application;

import com.solmero.counterpath.CounterPathManager;
import com.solmero.ttandroid.http.retrofit.HttpManager;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CounterPathProvisionViewModel_Factory implements Factory<CounterPathProvisionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CounterPathManager> counterPathManagerProvider;

  private final Provider<HttpManager> httpManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the String passed to the view model as its key argument. It is resolved on every
   * get() like the other providers.
   */
  private final Provider<String> keyProvider;

  public CounterPathProvisionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CounterPathManager> counterPathManagerProvider,
      Provider<HttpManager> httpManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<String> keyProvider) {
    this.applicationProvider = applicationProvider;
    this.counterPathManagerProvider = counterPathManagerProvider;
    this.httpManagerProvider = httpManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public CounterPathProvisionViewModel get() {
    // Each call asks all five providers in parameter order and constructs a new view model. The
    // argument order must match newInstance's parameters.
    return newInstance(applicationProvider.get(), counterPathManagerProvider.get(), httpManagerProvider.get(), dispatcherProvider.get(), keyProvider.get());
  }

  public static CounterPathProvisionViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<CounterPathManager> counterPathManagerProvider,
      Provider<HttpManager> httpManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<String> keyProvider) {
    return new CounterPathProvisionViewModel_Factory(applicationProvider, counterPathManagerProvider, httpManagerProvider, dispatcherProvider, keyProvider);
  }

  /**
   * Accepts values that are already resolved, so the view model can be built with no providers
   * involved.
   */
  public static CounterPathProvisionViewModel newInstance(Application application,
      CounterPathManager counterPathManager, HttpManager httpManager,
      DispatcherProvider dispatcherProvider, String key) {
    return new CounterPathProvisionViewModel(application, counterPathManager, httpManager, dispatcherProvider, key);
  }
}
