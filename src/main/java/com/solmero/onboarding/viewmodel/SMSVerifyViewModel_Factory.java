/*
 * Builds SMSVerifyViewModel objects for Dagger. create stores three providers, and each get call
 * pulls an Application, a DispatcherProvider and a TT from them. It then passes them to
 * newInstance, which calls the view model constructor in that argument order.
 */
package com.solmero.onboarding.viewmodel;

import android.app.Application;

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
public final class SMSVerifyViewModel_Factory implements Factory<SMSVerifyViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<TT> ttProvider;

  private SMSVerifyViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider) {
    this.applicationProvider = applicationProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public SMSVerifyViewModel get() {
    // Every call asks each provider again and builds a new view model, because nothing is cached
    // here.
    return newInstance(applicationProvider.get(), dispatcherProviderProvider.get(), ttProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get a factory; the providers are kept
   * but not called until get runs.
   */
  public static SMSVerifyViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider) {
    return new SMSVerifyViewModel_Factory(applicationProvider, dispatcherProviderProvider, ttProvider);
  }

  /**
   * Builds the view model from values already in hand, with no providers; the parameter order must
   * match the constructor.
   */
  public static SMSVerifyViewModel newInstance(Application application,
      DispatcherProvider dispatcherProvider, TT tt) {
    return new SMSVerifyViewModel(application, dispatcherProvider, tt);
  }
}
