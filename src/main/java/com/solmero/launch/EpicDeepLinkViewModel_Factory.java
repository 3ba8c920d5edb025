/*
 * Builds EpicDeepLinkViewModel instances from three providers. create wraps the providers, and
 * each get pulls a TT, a SharedDataSaver and a PhoneNumberUtil and hands them to newInstance,
 * which calls the constructor in that argument order.
 */
package com.solmero.launch;

import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.ttandroid.api.TT;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpicDeepLinkViewModel_Factory implements Factory<EpicDeepLinkViewModel> {
  private final Provider<TT> ttProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  /**
   * Private, so instances come only from create.
   */
  private EpicDeepLinkViewModel_Factory(Provider<TT> ttProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.ttProvider = ttProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  @Override
  public EpicDeepLinkViewModel get() {
    // The providers are queried on every call, so each get yields a new view model; whether its
    // dependencies are shared depends on the providers' own scoping.
    return newInstance(ttProvider.get(), sharedDataSaverProvider.get(), phoneNumberUtilProvider.get());
  }

  public static EpicDeepLinkViewModel_Factory create(Provider<TT> ttProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new EpicDeepLinkViewModel_Factory(ttProvider, sharedDataSaverProvider, phoneNumberUtilProvider);
  }

  /**
   * Builds the view model straight from values the caller already holds, with no providers
   * involved.
   */
  public static EpicDeepLinkViewModel newInstance(TT tt, SharedDataSaver sharedDataSaver,
      PhoneNumberUtil phoneNumberUtil) {
    return new EpicDeepLinkViewModel(tt, sharedDataSaver, phoneNumberUtil);
  }
}
