/*
 * Builds PbxSearchViewModel instances for Dagger from seven providers, one for each constructor
 * argument. The constructor and create() only store the providers. get() resolves every provider
 * and passes the values to newInstance(), which calls the view model constructor, so callers that
 * already hold the values can call newInstance() directly.
 */
package com.solmero.search.pbx_search;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.feature_flags.FeatureFlagManager;
import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

public final class PbxSearchViewModel_Factory implements Factory<PbxSearchViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<TT> ttProvider;

  public final Provider<SharedDataSaver> sharedDataSaverProvider;

  public PbxSearchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<TT> ttProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider) {
    this.applicationProvider = applicationProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.ttProvider = ttProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
  }

  @Override
  public PbxSearchViewModel get() {
    // Each call asks every provider again and returns a new view model; whether the dependencies
    // are also fresh depends on the providers. Providers are resolved left to right, from
    // application to sharedDataSaver, so an exception from one stops the later providers from
    // being asked.
    return newInstance(applicationProvider.get(), dispatcherProviderProvider.get(), phoneNumberUtilProvider.get(), savedStateHandleProvider.get(), featureFlagManagerProvider.get(), ttProvider.get(), sharedDataSaverProvider.get());
  }

  /**
   * Static equivalent of the constructor: it keeps the providers without calling any of them, so
   * nothing is resolved until get().
   */
  public static PbxSearchViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<TT> ttProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider) {
    return new PbxSearchViewModel_Factory(applicationProvider, dispatcherProviderProvider, phoneNumberUtilProvider, savedStateHandleProvider, featureFlagManagerProvider, ttProvider, sharedDataSaverProvider);
  }

  /**
   * Makes no provider lookups; every value passed here, null included, goes straight to the
   * PbxSearchViewModel constructor.
   */
  public static PbxSearchViewModel newInstance(Application application,
      DispatcherProvider dispatcherProvider, PhoneNumberUtil phoneNumberUtil,
      SavedStateHandle savedStateHandle, FeatureFlagManager featureFlagManager, TT tt,
      SharedDataSaver sharedDataSaver) {
    return new PbxSearchViewModel(application, dispatcherProvider, phoneNumberUtil, savedStateHandle, featureFlagManager, tt, sharedDataSaver);
  }
}
