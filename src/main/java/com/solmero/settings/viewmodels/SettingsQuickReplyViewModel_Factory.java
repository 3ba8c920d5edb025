/*
 * Produces SettingsQuickReplyViewModel objects from four providers: the application, the
 * saved-state handle, a TT and a DispatcherProvider. The injection graph builds the factory once
 * through create, then calls get, which resolves each provider and passes the results to
 * newInstance. Every get call constructs a new view model.
 */
package com.solmero.settings.viewmodels;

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
public final class SettingsQuickReplyViewModel_Factory implements Factory<SettingsQuickReplyViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  /**
   * The field is named dispatcherProvider but holds a provider of DispatcherProvider; calling get
   * on it returns the DispatcherProvider itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private SettingsQuickReplyViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SettingsQuickReplyViewModel get() {
    // Arguments are resolved in the view model constructor's order. An exception from any provider
    // aborts construction.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get(), dispatcherProvider.get());
  }

  public static SettingsQuickReplyViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // The constructor is private, so this method is the only way to obtain a factory.
    return new SettingsQuickReplyViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider, dispatcherProvider);
  }

  public static SettingsQuickReplyViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt, DispatcherProvider dispatcherProvider) {
    // Direct construction path for callers that already hold all four dependencies.
    return new SettingsQuickReplyViewModel(application, savedStateHandle, tt, dispatcherProvider);
  }
}
