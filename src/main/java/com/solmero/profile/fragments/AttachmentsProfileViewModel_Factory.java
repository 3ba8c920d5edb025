/*
 * Builds AttachmentsProfileViewModel from four providers: an Application, a TT, a SavedStateHandle
 * and a DispatcherProvider. create stores the providers, and get reads each one and hands the
 * values to newInstance, which is the direct constructor call.
 */
package com.solmero.profile.fragments;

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
public final class AttachmentsProfileViewModel_Factory implements Factory<AttachmentsProfileViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TT> ttProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so instances are made only through create.
   */
  private AttachmentsProfileViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TT> ttProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.ttProvider = ttProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AttachmentsProfileViewModel get() {
    // Each call reads all four providers in constructor order and builds a new view model. Nothing
    // is cached, so two calls give two separate instances.
    return newInstance(applicationProvider.get(), ttProvider.get(), savedStateHandleProvider.get(), dispatcherProvider.get());
  }

  public static AttachmentsProfileViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<TT> ttProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AttachmentsProfileViewModel_Factory(applicationProvider, ttProvider, savedStateHandleProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold the four values build the view model without wrapping them in
   * providers. The argument order matches the constructor exactly.
   */
  public static AttachmentsProfileViewModel newInstance(Application application, TT tt,
      SavedStateHandle savedStateHandle, DispatcherProvider dispatcherProvider) {
    return new AttachmentsProfileViewModel(application, tt, savedStateHandle, dispatcherProvider);
  }
}
