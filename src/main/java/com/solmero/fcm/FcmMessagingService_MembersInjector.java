/*
 * Fills the appDataSaver and tt fields of an FcmMessagingService from two providers. injectMembers
 * pulls one value from each provider per call and assigns them in a fixed order. The static
 * injectors let other code set a single field from a value it already holds.
 */
package com.solmero.fcm;

import com.solmero.sdk_common.data.AppDataSaver;
import com.solmero.ttandroid.api.TT;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FcmMessagingService_MembersInjector implements MembersInjector<FcmMessagingService> {
  private final Provider<AppDataSaver> appDataSaverProvider;

  private final Provider<TT> ttProvider;

  private FcmMessagingService_MembersInjector(Provider<AppDataSaver> appDataSaverProvider,
      Provider<TT> ttProvider) {
    this.appDataSaverProvider = appDataSaverProvider;
    this.ttProvider = ttProvider;
  }

  public static MembersInjector<FcmMessagingService> create(
      Provider<AppDataSaver> appDataSaverProvider, Provider<TT> ttProvider) {
    return new FcmMessagingService_MembersInjector(appDataSaverProvider, ttProvider);
  }

  @Override
  public void injectMembers(FcmMessagingService instance) {
    // The providers are asked again on each call, so injecting twice can assign different
    // instances unless the providers cache them.
    injectAppDataSaver(instance, appDataSaverProvider.get());
    injectTt(instance, ttProvider.get());
  }

  @InjectedFieldSignature("com.solmero.fcm.FcmMessagingService.appDataSaver")
  public static void injectAppDataSaver(FcmMessagingService instance,
      AppDataSaver appDataSaver) {
    // The field is written directly, so it must not be private in FcmMessagingService.
    instance.appDataSaver = appDataSaver;
  }

  @InjectedFieldSignature("com.solmero.fcm.FcmMessagingService.tt")
  public static void injectTt(FcmMessagingService instance, TT tt) {
    instance.tt = tt;
  }
}
