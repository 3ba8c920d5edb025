/*
 * Builds SelectDeliveryViewModel instances for Dagger from a SavedStateHandle provider and a TT
 * provider. create stores both providers. Each get reads one value from each provider and passes
 * them to newInstance, which always constructs a new view model.
 */
package com.solmero.schedule.viewmodel;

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
public final class SelectDeliveryViewModel_Factory implements Factory<SelectDeliveryViewModel> {
  /**
   * These are read only in get. A null provider fails there, not when the factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private SelectDeliveryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TT> ttProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public SelectDeliveryViewModel get() {
    // The saved-state provider is called before the TT provider. If it throws, the TT provider is
    // not called.
    return newInstance(savedStateHandleProvider.get(), ttProvider.get());
  }

  public static SelectDeliveryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider) {
    return new SelectDeliveryViewModel_Factory(savedStateHandleProvider, ttProvider);
  }

  /**
   * Lets callers that already have both values build the view model without any providers.
   */
  public static SelectDeliveryViewModel newInstance(SavedStateHandle savedStateHandle, TT tt) {
    return new SelectDeliveryViewModel(savedStateHandle, tt);
  }
}
