/*
 * Supplies FirebaseCrashlytics for injection by asking its provider for a FirebaseApp and passing
 * that to the module's method. The FirebaseApp therefore has to be obtainable through its own
 * binding first. The static method gives the same result for callers that already hold a
 * FirebaseApp.
 */
package com.solmero.di;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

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
public final class AppModule_ProvideFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final Provider<FirebaseApp> firebaseAppProvider;

  private AppModule_ProvideFirebaseCrashlyticsFactory(Provider<FirebaseApp> firebaseAppProvider) {
    this.firebaseAppProvider = firebaseAppProvider;
  }

  @Override
  public FirebaseCrashlytics get() {
    // The FirebaseApp provider is consulted on every call, so this factory holds no instance of
    // its own.
    return provideFirebaseCrashlytics(firebaseAppProvider.get());
  }

  public static AppModule_ProvideFirebaseCrashlyticsFactory create(
      Provider<FirebaseApp> firebaseAppProvider) {
    return new AppModule_ProvideFirebaseCrashlyticsFactory(firebaseAppProvider);
  }

  public static FirebaseCrashlytics provideFirebaseCrashlytics(FirebaseApp firebaseApp) {
    // Guards against a null from the module by throwing instead of injecting null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseCrashlytics(firebaseApp));
  }
}
