/*
 * Builds InboxPatientsDirectoryViewModel for Dagger from four providers: application, saved-state
 * handle, shared data saver and tt. create() stores the providers in a new factory, and each get()
 * reads every provider once, in constructor order, then passes the values to newInstance(), which
 * calls the constructor directly. No result is kept, so each get() returns a distinct view model.
 */
package com.solmero.inbox.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.ttandroid.api.TT;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InboxPatientsDirectoryViewModel_Factory implements Factory<InboxPatientsDirectoryViewModel> {
  /**
   * Providers are stored instead of values, so dependencies are resolved on each get() rather than
   * once in create().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<TT> ttProvider;

  private InboxPatientsDirectoryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public InboxPatientsDirectoryViewModel get() {
    // If any provider throws, the exception propagates, no view model is built, and later
    // providers are not read.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), sharedDataSaverProvider.get(), ttProvider.get());
  }

  public static InboxPatientsDirectoryViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider) {
    return new InboxPatientsDirectoryViewModel_Factory(applicationProvider, savedStateHandleProvider, sharedDataSaverProvider, ttProvider);
  }

  /**
   * Static entry point for callers that already hold the four values.
   */
  public static InboxPatientsDirectoryViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SharedDataSaver sharedDataSaver, TT tt) {
    return new InboxPatientsDirectoryViewModel(application, savedStateHandle, sharedDataSaver, tt);
  }
}
