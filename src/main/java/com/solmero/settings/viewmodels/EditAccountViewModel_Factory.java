/*
 * Builds EditAccountViewModel for injection from four providers. create captures the providers.
 * get() pulls one Application, SavedStateHandle, TT and DispatcherProvider per call and passes
 * them to newInstance, which invokes the constructor. No result is cached, so each get() yields a
 * new view model. newInstance also serves callers that already hold the four values.
 */
package com.solmero.settings.viewmodels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditAccountViewModel_Factory implements Factory<EditAccountViewModel> {
  // The providers are final and set once in the constructor. They are read only inside get().
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  // The constructor is private, so create is the only way to obtain an instance.
  private EditAccountViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EditAccountViewModel get() {
    // The providers are queried once each, left to right, in the constructor's parameter order. A
    // provider failure aborts construction.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get(), dispatcherProvider.get());
  }

  public static EditAccountViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new EditAccountViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider, dispatcherProvider);
  }

  // The argument order matches the EditAccountViewModel constructor: application, saved state, TT,
  // then dispatcher.
  public static EditAccountViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt, DispatcherProvider dispatcherProvider) {
    return new EditAccountViewModel(application, savedStateHandle, tt, dispatcherProvider);
  }
}
