/*
 * Dagger factory that builds CallingStateViewModel from five providers. The constructor or create
 * stores the providers; each get call asks every provider for a value in constructor order and
 * hands the values to newInstance, which calls the view model constructor. newInstance can also be
 * called directly with ready values.
 */
package com.solmero.clicktocall;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.http.retrofit.HttpManager;
import com.solmero.ttandroid.user.UserManager;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallingStateViewModel_Factory implements Factory<CallingStateViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<HttpManager> httpManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CallingStateViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<HttpManager> httpManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.httpManagerProvider = httpManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  // Calls each provider anew on every invocation, so whether the view model shares instances with
  // others depends on how those providers are bound; a provider that throws stops construction.
  @Override
  public CallingStateViewModel get() {
    return newInstance(dispatcherProvider.get(), httpManagerProvider.get(), userManagerProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  // Static equivalent of the constructor, taking the providers in the same order.
  public static CallingStateViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<HttpManager> httpManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CallingStateViewModel_Factory(dispatcherProvider, httpManagerProvider, userManagerProvider, applicationProvider, savedStateHandleProvider);
  }

  // Builds the view model without providers, for callers that already hold the five dependencies.
  public static CallingStateViewModel newInstance(DispatcherProvider dispatcherProvider,
      HttpManager httpManager, UserManager userManager, Application application,
      SavedStateHandle savedStateHandle) {
    return new CallingStateViewModel(dispatcherProvider, httpManager, userManager, application, savedStateHandle);
  }
}
