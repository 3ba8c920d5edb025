/*
 * Builds ReadStatusViewModel instances for Dagger from four providers. create stores them, and
 * each get call pulls a value from every provider and forwards them to newInstance and on to the
 * constructor. No instance is cached, so every get builds a new view model. The argument order
 * here is application, TT, saved state handle, dispatcher provider, which differs from
 * MessageOptionViewModel_Factory.
 */
package com.solmero.conversation.viewmodel;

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
public final class ReadStatusViewModel_Factory implements Factory<ReadStatusViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TT> ttProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so construction goes through create; the providers are only stored here.
   */
  private ReadStatusViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TT> ttProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.ttProvider = ttProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ReadStatusViewModel get() {
    // Providers are queried in the constructor's parameter order on each call, with no null check.
    return newInstance(applicationProvider.get(), ttProvider.get(), savedStateHandleProvider.get(), dispatcherProvider.get());
  }

  public static ReadStatusViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TT> ttProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ReadStatusViewModel_Factory(applicationProvider, ttProvider, savedStateHandleProvider, dispatcherProvider);
  }

  /**
   * Direct construction for callers that already hold all four dependencies.
   */
  public static ReadStatusViewModel newInstance(Application application, TT tt,
      SavedStateHandle savedStateHandle, DispatcherProvider dispatcherProvider) {
    return new ReadStatusViewModel(application, tt, savedStateHandle, dispatcherProvider);
  }
}
