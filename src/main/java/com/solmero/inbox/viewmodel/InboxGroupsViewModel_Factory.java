/*
 * Builds InboxGroupsViewModel instances for Dagger from five injected providers. create() captures
 * the providers in a new factory, and each get() then pulls a current value from every provider
 * and passes them in constructor order to newInstance(), which calls the view model's constructor
 * directly. Nothing is cached, so every get() yields a new view model and asks each provider
 * again.
 */
package com.solmero.inbox.viewmodel;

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
public final class InboxGroupsViewModel_Factory implements Factory<InboxGroupsViewModel> {
  /**
   * Providers are kept unresolved so each get() reads them at call time, while create() and the
   * constructor only store them.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private InboxGroupsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InboxGroupsViewModel get() {
    // Reads all five providers in constructor order. An exception from any one of them propagates,
    // and no view model is built.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), sharedDataSaverProvider.get(), ttProvider.get(), dispatcherProvider.get());
  }

  public static InboxGroupsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new InboxGroupsViewModel_Factory(applicationProvider, savedStateHandleProvider, sharedDataSaverProvider, ttProvider, dispatcherProvider);
  }

  /**
   * Static path for callers that already hold all five values. It adds no checks before calling
   * the constructor.
   */
  public static InboxGroupsViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SharedDataSaver sharedDataSaver, TT tt,
      DispatcherProvider dispatcherProvider) {
    return new InboxGroupsViewModel(application, savedStateHandle, sharedDataSaver, tt, dispatcherProvider);
  }
}
