/*
 * Fills TigerConnectApp's injectable field. injectMembers fetches an AppInitializer from its
 * provider and hands it to injectAppInitializer, which writes the appInitializer field directly.
 * The field therefore has to stay visible within this package.
 */
package com.solmero.application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TigerConnectApp_MembersInjector implements MembersInjector<TigerConnectApp> {
  private final Provider<AppInitializer> appInitializerProvider;

  private TigerConnectApp_MembersInjector(Provider<AppInitializer> appInitializerProvider) {
    this.appInitializerProvider = appInitializerProvider;
  }

  public static MembersInjector<TigerConnectApp> create(
      Provider<AppInitializer> appInitializerProvider) {
    return new TigerConnectApp_MembersInjector(appInitializerProvider);
  }

  @Override
  public void injectMembers(TigerConnectApp instance) {
    // Makes a fresh provider lookup on each call, so injecting twice can assign a different
    // AppInitializer if the binding is unscoped.
    injectAppInitializer(instance, appInitializerProvider.get());
  }

  @InjectedFieldSignature("com.solmero.application.TigerConnectApp.appInitializer")
  public static void injectAppInitializer(TigerConnectApp instance,
      AppInitializer appInitializer) {
    instance.appInitializer = appInitializer;
  }
}
