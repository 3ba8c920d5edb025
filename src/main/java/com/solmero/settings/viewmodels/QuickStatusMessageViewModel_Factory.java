/*
 * Builds QuickStatusMessageViewModel for injection. create stores five providers, and get() draws
 * one value from each per call, then passes them to newInstance, which invokes the constructor.
 * Nothing is cached, so every get() produces a separate view model. Unlike the other factories, TT
 * comes second here, right after Application, because that is the order this view model's
 * constructor declares. newInstance is available to callers that already hold all five values.
 */
package com.solmero.settings.viewmodels;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickStatusMessageViewModel_Factory implements Factory<QuickStatusMessageViewModel> {
  // The provider fields are final and written once in the constructor. get() reads them on every
  // call.
  private final Provider<Application> applicationProvider;

  private final Provider<TT> ttProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  // The constructor is private. Instances come only from create.
  private QuickStatusMessageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TT> ttProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.ttProvider = ttProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public QuickStatusMessageViewModel get() {
    // The argument order is Application, TT, SavedStateHandle, SharedDataSaver,
    // DispatcherProvider. Each provider is called exactly once per get(), left to right, and an
    // exception from any provider means no view model is created.
    return newInstance(applicationProvider.get(), ttProvider.get(), savedStateHandleProvider.get(), sharedDataSaverProvider.get(), dispatcherProvider.get());
  }

  public static QuickStatusMessageViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TT> ttProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new QuickStatusMessageViewModel_Factory(applicationProvider, ttProvider, savedStateHandleProvider, sharedDataSaverProvider, dispatcherProvider);
  }

  // The parameter order mirrors the QuickStatusMessageViewModel constructor. Changing that
  // constructor requires updating this signature, create, the fields and get() together.
  public static QuickStatusMessageViewModel newInstance(Application application, TT tt,
      SavedStateHandle savedStateHandle, SharedDataSaver sharedDataSaver,
      DispatcherProvider dispatcherProvider) {
    return new QuickStatusMessageViewModel(application, tt, savedStateHandle, sharedDataSaver, dispatcherProvider);
  }
}
