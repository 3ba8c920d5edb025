/*
 * Builds TemplateViewModel instances for Dagger from providers of a SavedStateHandle, a TT and a
 * DispatcherProvider. create only stores the providers. Each get call reads one value from each
 * provider and passes the three values to newInstance, so every call constructs a new view model.
 */
package com.solmero.schedule.viewmodel;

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
public final class TemplateViewModel_Factory implements Factory<TemplateViewModel> {
  /**
   * The three providers are read only inside get. A null provider surfaces as a failure there, not
   * at construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private TemplateViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TT> ttProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TemplateViewModel get() {
    // Providers are called in argument order: saved state, then TT, then dispatcher. An exception
    // stops the later calls.
    return newInstance(savedStateHandleProvider.get(), ttProvider.get(), dispatcherProvider.get());
  }

  public static TemplateViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TemplateViewModel_Factory(savedStateHandleProvider, ttProvider, dispatcherProvider);
  }

  /**
   * Builds the view model straight from ready values, with no providers involved.
   */
  public static TemplateViewModel newInstance(SavedStateHandle savedStateHandle, TT tt,
      DispatcherProvider dispatcherProvider) {
    return new TemplateViewModel(savedStateHandle, tt, dispatcherProvider);
  }
}
