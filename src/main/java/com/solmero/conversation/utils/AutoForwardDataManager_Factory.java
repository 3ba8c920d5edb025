/*
 * Dagger factory for AutoForwardDataManager. It holds providers for the Application and a
 * DispatcherProvider. Each get call resolves both providers and passes their values to
 * newInstance, which calls the constructor.
 */
package com.solmero.conversation.utils;

import android.app.Application;

import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AutoForwardDataManager_Factory implements Factory<AutoForwardDataManager> {
  public final Provider<Application> applicationProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public AutoForwardDataManager_Factory(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AutoForwardDataManager get() {
    // Builds a new AutoForwardDataManager on every call. Any sharing of one instance has to come
    // from how this factory is wrapped.
    return newInstance(applicationProvider.get(), dispatcherProvider.get());
  }

  public static AutoForwardDataManager_Factory create(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AutoForwardDataManager_Factory(applicationProvider, dispatcherProvider);
  }

  /**
   * Static entry that builds the manager from ready values. It skips the providers, and the
   * arguments go to the constructor in the same order.
   */
  public static AutoForwardDataManager newInstance(Application application,
      DispatcherProvider dispatcherProvider) {
    return new AutoForwardDataManager(application, dispatcherProvider);
  }
}
