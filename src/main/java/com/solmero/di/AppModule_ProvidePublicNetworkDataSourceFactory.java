/*
 * Supplies the public network data source for injection by reading a TT from its provider and
 * handing it to the module's method. The static method gives the same result for callers that
 * already hold a TT.
 */
package com.solmero.di;

import com.solmero.network.datasource.PublicNetworkDataSource;
import com.solmero.ttandroid.api.TT;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class AppModule_ProvidePublicNetworkDataSourceFactory implements Factory<PublicNetworkDataSource> {
  private final Provider<TT> ttProvider;

  private AppModule_ProvidePublicNetworkDataSourceFactory(Provider<TT> ttProvider) {
    this.ttProvider = ttProvider;
  }

  @Override
  public PublicNetworkDataSource get() {
    // The TT provider is read on every call and the result is not stored, so each get triggers a
    // new module call.
    return providePublicNetworkDataSource(ttProvider.get());
  }

  public static AppModule_ProvidePublicNetworkDataSourceFactory create(Provider<TT> ttProvider) {
    return new AppModule_ProvidePublicNetworkDataSourceFactory(ttProvider);
  }

  public static PublicNetworkDataSource providePublicNetworkDataSource(TT tt) {
    // Throws if the module returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePublicNetworkDataSource(tt));
  }
}
