/*
 * Builds SeeAllKeywordSearchViewModel for Dagger from just two providers, a SavedStateHandle and
 * TT. create() stores them, and each get() takes one value from each provider and hands both to
 * newInstance(), which calls the constructor. Since nothing is cached, every get() gives a new
 * view model.
 */
package com.solmero.search.parity.viewmodel;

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
public final class SeeAllKeywordSearchViewModel_Factory implements Factory<SeeAllKeywordSearchViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private SeeAllKeywordSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TT> ttProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public SeeAllKeywordSearchViewModel get() {
    // Providers are read only at build time, in the constructor's parameter order.
    return newInstance(savedStateHandleProvider.get(), ttProvider.get());
  }

  public static SeeAllKeywordSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider) {
    return new SeeAllKeywordSearchViewModel_Factory(savedStateHandleProvider, ttProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds, without any
   * providers.
   */
  public static SeeAllKeywordSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      TT tt) {
    return new SeeAllKeywordSearchViewModel(savedStateHandle, tt);
  }
}
