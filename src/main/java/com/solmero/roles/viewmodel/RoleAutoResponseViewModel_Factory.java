/*
 * Builds RoleAutoResponseViewModel instances from four providers: the Application, a
 * SavedStateHandle, a TT and a DispatcherProvider. create() stores the providers without reading
 * them. Each get() pulls one value from every provider, in constructor order, and passes them to
 * newInstance(), which calls the constructor. Every get() therefore yields a new view model;
 * whether its dependencies are shared depends on the providers.
 */
package com.solmero.roles.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RoleAutoResponseViewModel_Factory implements Factory<RoleAutoResponseViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  /**
   * Named like the type it supplies; this is a Provider whose get() returns a DispatcherProvider.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private RoleAutoResponseViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RoleAutoResponseViewModel get() {
    // Providers are read only here, so a failing provider surfaces on a get() call rather than at
    // create().
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get(), dispatcherProvider.get());
  }

  public static RoleAutoResponseViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new RoleAutoResponseViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider, dispatcherProvider);
  }

  /**
   * Static, so a caller that already holds all four values can build the view model without any
   * providers.
   */
  public static RoleAutoResponseViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt, DispatcherProvider dispatcherProvider) {
    return new RoleAutoResponseViewModel(application, savedStateHandle, tt, dispatcherProvider);
  }
}
