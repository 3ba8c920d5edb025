/*
 * Builds GroupsProfileViewModel from three providers: a TT, a SavedStateHandle and a
 * DispatcherProvider. create stores the providers once, and get reads them and passes the values
 * to newInstance. newInstance is the plain constructor call, so callers that already hold the
 * values can use it without any providers.
 */
package com.solmero.profile.fragments;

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
public final class GroupsProfileViewModel_Factory implements Factory<GroupsProfileViewModel> {
  private final Provider<TT> ttProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private GroupsProfileViewModel_Factory(Provider<TT> ttProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.ttProvider = ttProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GroupsProfileViewModel get() {
    // Every call reads all three providers and constructs a fresh view model; no instance is kept
    // between calls.
    return newInstance(ttProvider.get(), savedStateHandleProvider.get(), dispatcherProvider.get());
  }

  public static GroupsProfileViewModel_Factory create(Provider<TT> ttProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GroupsProfileViewModel_Factory(ttProvider, savedStateHandleProvider, dispatcherProvider);
  }

  public static GroupsProfileViewModel newInstance(TT tt, SavedStateHandle savedStateHandle,
      DispatcherProvider dispatcherProvider) {
    return new GroupsProfileViewModel(tt, savedStateHandle, dispatcherProvider);
  }
}
