/*
 * Builds an AssignToRoleViewModel from an Application, a SavedStateHandle and a TT. create stores
 * one provider for each argument. Every get call asks each provider for a value and hands the
 * three values to newInstance, which calls the constructor.
 */
package com.solmero.search.parity.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.api.TT;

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
public final class AssignToRoleViewModel_Factory implements Factory<AssignToRoleViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  // The constructor is private, so instances come only through create.
  private AssignToRoleViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public AssignToRoleViewModel get() {
    // Makes a new ViewModel on every call and never caches one. Arguments are fetched in
    // constructor order: application, saved state, then tt.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get());
  }

  public static AssignToRoleViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TT> ttProvider) {
    return new AssignToRoleViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider);
  }

  // Static, so code that already holds plain values can build the ViewModel without providers.
  public static AssignToRoleViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt) {
    return new AssignToRoleViewModel(application, savedStateHandle, tt);
  }
}
