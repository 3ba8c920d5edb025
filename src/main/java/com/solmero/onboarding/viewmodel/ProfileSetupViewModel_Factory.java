/*
 * Builds ProfileSetupViewModel for Dagger from five providers: SavedStateHandle, Application,
 * SharedDataSaver, TT and DispatcherProvider. create stores the providers in final fields. Each
 * get call draws one value from each provider, in constructor order, and passes them to
 * newInstance, which calls the constructor. Apart from the providers, the factory keeps no state,
 * so it can serve every request for this view model.
 */
package com.solmero.onboarding.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileSetupViewModel_Factory implements Factory<ProfileSetupViewModel> {
  // Each field is a provider, not a value, so the dependency is only fetched when get runs.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  // Private, so instances come only through create.
  private ProfileSetupViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfileSetupViewModel get() {
    // Every provider is queried on each call in the order the constructor takes them. Whether two
    // view models share a dependency depends on how it is bound, not on this factory. A reordering
    // here must match the argument order of newInstance, or arguments of different types would no
    // longer line up.
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get(), sharedDataSaverProvider.get(), ttProvider.get(), dispatcherProvider.get());
  }

  // Stores the five providers without calling them, so building the factory triggers no dependency
  // work.
  public static ProfileSetupViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ProfileSetupViewModel_Factory(savedStateHandleProvider, applicationProvider, sharedDataSaverProvider, ttProvider, dispatcherProvider);
  }

  // Direct entry point taking ready values in the same order as get passes them.
  public static ProfileSetupViewModel newInstance(SavedStateHandle savedStateHandle,
      Application application, SharedDataSaver sharedDataSaver, TT tt,
      DispatcherProvider dispatcher) {
    return new ProfileSetupViewModel(savedStateHandle, application, sharedDataSaver, tt, dispatcher);
  }
}
