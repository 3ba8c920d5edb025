/*
 * Supplies the LoginManager for injection by taking a TT from its provider and passing it to the
 * module's method. The static method gives the same result for callers that already hold a TT.
 */
package com.solmero.di;

import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.login.LoginManager;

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
public final class AppModule_ProvideLoginManagerFactory implements Factory<LoginManager> {
  private final Provider<TT> ttProvider;

  private AppModule_ProvideLoginManagerFactory(Provider<TT> ttProvider) {
    this.ttProvider = ttProvider;
  }

  @Override
  public LoginManager get() {
    // Fetches TT again on every call; nothing is cached here.
    return provideLoginManager(ttProvider.get());
  }

  public static AppModule_ProvideLoginManagerFactory create(Provider<TT> ttProvider) {
    return new AppModule_ProvideLoginManagerFactory(ttProvider);
  }

  public static LoginManager provideLoginManager(TT tt) {
    // A null result from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLoginManager(tt));
  }
}
