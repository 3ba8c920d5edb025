/*
 * Builds SAMLReAuthenticateViewModel instances from providers of the application, the TT instance
 * and a dispatcher provider. get resolves each provider and passes the values to newInstance,
 * which calls the constructor. create wraps the given providers in a factory.
 */
package com.solmero.saml;

import android.app.Application;

import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SAMLReAuthenticateViewModel_Factory implements Factory<SAMLReAuthenticateViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SAMLReAuthenticateViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TT> ttProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SAMLReAuthenticateViewModel get() {
    // Each call asks the providers again and returns a new view model rather than a cached one.
    return newInstance(applicationProvider.get(), ttProvider.get(), dispatcherProvider.get());
  }

  public static SAMLReAuthenticateViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SAMLReAuthenticateViewModel_Factory(applicationProvider, ttProvider, dispatcherProvider);
  }

  // Lets callers that already hold the three dependencies build the view model without providers.
  public static SAMLReAuthenticateViewModel newInstance(Application application, TT tt,
      DispatcherProvider dispatcherProvider) {
    return new SAMLReAuthenticateViewModel(application, tt, dispatcherProvider);
  }
}
