/*
 * Builds MessageOptionViewModel instances for Dagger from five providers. create stores the
 * providers once. Each get call then pulls a value from every provider and passes them to
 * newInstance, which calls the view model constructor. The factory keeps no instance of its own,
 * so every get builds a new view model. Argument order in newInstance must match the constructor:
 * application, saved state handle, TT, dispatcher provider, shared data saver.
 */
package com.solmero.conversation.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.sdk_common.data.SharedDataSaver;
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
public final class MessageOptionViewModel_Factory implements Factory<MessageOptionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  /**
   * Private, so instances come only through create; the providers are stored as given and are not
   * queried until get.
   */
  private MessageOptionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
  }

  @Override
  public MessageOptionViewModel get() {
    // All five providers are queried on every call, in field order. Whatever a provider returns
    // goes straight to the constructor, since no check is made here.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(),
        ttProvider.get(), dispatcherProvider.get(), sharedDataSaverProvider.get());
  }

  public static MessageOptionViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider) {
    return new MessageOptionViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider, dispatcherProvider, sharedDataSaverProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; it skips the providers entirely.
   */
  public static MessageOptionViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt, DispatcherProvider dispatcherProvider,
      SharedDataSaver sharedDataSaver) {
    return new MessageOptionViewModel(application, savedStateHandle, tt, dispatcherProvider, sharedDataSaver);
  }
}
