/*
 * Builds RolesCalendarViewModel instances from a SavedStateHandle provider and a TT provider.
 * create() only stores them; each get() reads both and passes the values to newInstance(), so
 * every call yields a new view model.
 */
package com.solmero.roles.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.api.TT;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RolesCalendarViewModel_Factory implements Factory<RolesCalendarViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private RolesCalendarViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TT> ttProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public RolesCalendarViewModel get() {
    // Both providers are read on every call, in constructor order: SavedStateHandle first, then
    // TT.
    return newInstance(savedStateHandleProvider.get(), ttProvider.get());
  }

  public static RolesCalendarViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider) {
    return new RolesCalendarViewModel_Factory(savedStateHandleProvider, ttProvider);
  }

  public static RolesCalendarViewModel newInstance(SavedStateHandle savedStateHandle, TT tt) {
    return new RolesCalendarViewModel(savedStateHandle, tt);
  }
}
