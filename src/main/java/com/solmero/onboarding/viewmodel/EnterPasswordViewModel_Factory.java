/*
 * Builds EnterPasswordViewModel instances from four providers: Application, DispatcherProvider, TT
 * and SharedDataSaver. create only stores the providers. get asks each provider for one value and
 * passes the values to newInstance, which calls the constructor in that same order. Each get
 * produces a new view model, while the providers determine whether the injected dependencies are
 * reused.
 */
package com.solmero.onboarding.viewmodel;

import android.app.Application;

import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnterPasswordViewModel_Factory implements Factory<EnterPasswordViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Holds a Provider of DispatcherProvider despite its name; calling get() on it returns the
   * DispatcherProvider.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TT> ttProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private EnterPasswordViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider) {
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ttProvider = ttProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
  }

  @Override
  public EnterPasswordViewModel get() {
    // Values are fetched in constructor order: application, dispatcher provider, TT, shared data
    // saver.
    return newInstance(applicationProvider.get(), dispatcherProvider.get(), ttProvider.get(), sharedDataSaverProvider.get());
  }

  public static EnterPasswordViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider) {
    return new EnterPasswordViewModel_Factory(applicationProvider, dispatcherProvider, ttProvider, sharedDataSaverProvider);
  }

  /**
   * Construction path for callers that already have all four dependencies in hand.
   */
  public static EnterPasswordViewModel newInstance(Application application,
      DispatcherProvider dispatcherProvider, TT tT, SharedDataSaver sharedDataSaver) {
    return new EnterPasswordViewModel(application, dispatcherProvider, tT, sharedDataSaver);
  }
}
