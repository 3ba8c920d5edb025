/*
 * Builds QuickReplySelectViewModel from five providers: the application, a saved-state handle,
 * SharedDataSaver, DispatcherProvider and TT. create wraps the providers in a factory, get pulls
 * one value from each provider per call, and newInstance passes the values to the constructor.
 * This factory keeps no instance of its own, so every get call builds a new view model.
 */
package com.solmero.conversation.attachment_send.viewmodel;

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
public final class QuickReplySelectViewModel_Factory implements Factory<QuickReplySelectViewModel> {
  private final Provider<Application> application;

  private final Provider<SavedStateHandle> savedStateHandle;

  private final Provider<SharedDataSaver> sharedDataSaver;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TT> tt;

  /**
   * Private, so instances come only from create.
   */
  private QuickReplySelectViewModel_Factory(Provider<Application> application,
      Provider<SavedStateHandle> savedStateHandle, Provider<SharedDataSaver> sharedDataSaver,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> tt) {
    this.application = application;
    this.savedStateHandle = savedStateHandle;
    this.sharedDataSaver = sharedDataSaver;
    this.dispatcherProvider = dispatcherProvider;
    this.tt = tt;
  }

  @Override
  public QuickReplySelectViewModel get() {
    // Each call asks every provider again, so whether two view models share a dependency depends
    // on how that provider is scoped. Arguments go in constructor order.
    return newInstance(application.get(), savedStateHandle.get(), sharedDataSaver.get(), dispatcherProvider.get(), tt.get());
  }

  public static QuickReplySelectViewModel_Factory create(Provider<Application> application,
      Provider<SavedStateHandle> savedStateHandle, Provider<SharedDataSaver> sharedDataSaver,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> tt) {
    return new QuickReplySelectViewModel_Factory(application, savedStateHandle, sharedDataSaver, dispatcherProvider, tt);
  }

  /**
   * Lets callers that already hold the five values build the view model without providers.
   */
  public static QuickReplySelectViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SharedDataSaver sharedDataSaver,
      DispatcherProvider dispatcherProvider, TT tt) {
    return new QuickReplySelectViewModel(application, savedStateHandle, sharedDataSaver, dispatcherProvider, tt);
  }
}
