/*
 * Builds SettingsChangePasswordViewModel instances for dependency injection from five providers
 * held in fields. The injection graph calls create once with the providers and then calls get
 * whenever it needs a view model. get pulls a fresh value from every provider and hands them to
 * newInstance, which calls the view model constructor. Nothing is cached, so each get call returns
 * a new view model.
 */
package com.solmero.settings.viewmodels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.zenvovo.ZenvovoManager;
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
public final class SettingsChangePasswordViewModel_Factory implements Factory<SettingsChangePasswordViewModel> {
  /**
   * Each provider is set once in the constructor and read only in get. The fields follow the order
   * in which the view model constructor takes its arguments.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<ZenvovoManager> zenvovoManagerProvider;

  private SettingsChangePasswordViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<ZenvovoManager> zenvovoManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.zenvovoManagerProvider = zenvovoManagerProvider;
  }

  @Override
  public SettingsChangePasswordViewModel get() {
    // Providers are asked left to right in constructor order. If one throws, the exception
    // propagates and no view model is built.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get(), dispatcherProviderProvider.get(), zenvovoManagerProvider.get());
  }

  public static SettingsChangePasswordViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<ZenvovoManager> zenvovoManagerProvider) {
    // The constructor is private, so this method is the only way to obtain a factory.
    return new SettingsChangePasswordViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider, dispatcherProviderProvider, zenvovoManagerProvider);
  }

  public static SettingsChangePasswordViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt, DispatcherProvider dispatcherProvider,
      ZenvovoManager zenvovoManager) {
    // Builds the view model directly from values the caller already holds, without going through
    // providers. The argument order must match the view model constructor.
    return new SettingsChangePasswordViewModel(application, savedStateHandle, tt, dispatcherProvider, zenvovoManager);
  }
}
