/*
 * Constructs CallDeeplinkViewModel from five dependencies: the Application, a SavedStateHandle, a
 * SharedDataSaver, TT and a DispatcherProvider. get() resolves every provider and forwards to
 * newInstance(), which calls the constructor with the values in the same order, while create()
 * only wraps the providers. Nothing is cached, so each get() yields a new view model.
 */
package com.solmero.voip.deeplink;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CallDeeplinkViewModel_Factory implements Factory<CallDeeplinkViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<SharedDataSaver> dataSaverProvider;

  public final Provider<TT> ttProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public CallDeeplinkViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedDataSaver> dataSaverProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CallDeeplinkViewModel get() {
    // All five parameter types differ, so a misordered argument here fails to compile rather than
    // passing the wrong dependency.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataSaverProvider.get(), ttProvider.get(), dispatcherProvider.get());
  }

  public static CallDeeplinkViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedDataSaver> dataSaverProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new CallDeeplinkViewModel_Factory(applicationProvider, savedStateHandleProvider, dataSaverProvider, ttProvider, dispatcherProvider);
  }

  public static CallDeeplinkViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SharedDataSaver dataSaver, TT tt,
      DispatcherProvider dispatcherProvider) {
    // Usable without providers, for example to build the view model with dependencies made by
    // hand.
    return new CallDeeplinkViewModel(application, savedStateHandle, dataSaver, tt, dispatcherProvider);
  }
}
