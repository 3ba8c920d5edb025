/*
 * Builds MaskCallViewModel from four providers. create stores them. get takes one value from each,
 * in constructor order, and passes them to newInstance, which calls the constructor. Each get
 * therefore yields a new view model, built from whatever application, saved-state handle, TT and
 * SharedDataSaver the providers return at that moment.
 */
package com.solmero.clicktocall;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaskCallViewModel_Factory implements Factory<MaskCallViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private MaskCallViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
  }

  @Override
  public MaskCallViewModel get() {
    // The providers are read on every call, not when the factory is made, so each view model gets
    // values resolved at its own creation.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get(), sharedDataSaverProvider.get());
  }

  public static MaskCallViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider) {
    return new MaskCallViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider, sharedDataSaverProvider);
  }

  public static MaskCallViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt, SharedDataSaver sharedDataSaver) {
    // Lets callers that already hold instances build the view model without providers; the
    // argument order must match the constructor.
    return new MaskCallViewModel(application, savedStateHandle, tt, sharedDataSaver);
  }
}
