/*
 * Builds FilterTagsViewModel instances for the Dagger graph. The three providers passed to create
 * or the constructor are stored. Every get call pulls a current value from each provider and hands
 * them to newInstance, which calls the view model constructor directly.
 */
package com.solmero.search.filter_tag;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilterTagsViewModel_Factory implements Factory<FilterTagsViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<TT> ttProvider;

  public FilterTagsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public FilterTagsViewModel get() {
    // Nothing is cached, so each call yields a new view model built from whatever the providers
    // return at that moment. The argument order must match the view model constructor.
    return newInstance(savedStateHandleProvider.get(), dispatcherProvider.get(), ttProvider.get());
  }

  public static FilterTagsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    return new FilterTagsViewModel_Factory(savedStateHandleProvider, dispatcherProvider, ttProvider);
  }

  public static FilterTagsViewModel newInstance(SavedStateHandle savedStateHandle,
      DispatcherProvider dispatcherProvider, TT tt) {
    return new FilterTagsViewModel(savedStateHandle, dispatcherProvider, tt);
  }
}
