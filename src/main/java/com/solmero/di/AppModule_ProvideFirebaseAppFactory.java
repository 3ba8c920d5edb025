/*
 * Supplies the FirebaseApp for injection by passing the application-qualified Context from its
 * provider to the module's method. Every get call produces a fresh module call.
 */
package com.solmero.di;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * An empty scope value means no scope is recorded, so this factory and its caller do no caching
 * here.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFirebaseAppFactory implements Factory<FirebaseApp> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideFirebaseAppFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseApp get() {
    // Reads the context provider on every call and does not store the result.
    return provideFirebaseApp(contextProvider.get());
  }

  public static AppModule_ProvideFirebaseAppFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideFirebaseAppFactory(contextProvider);
  }

  public static FirebaseApp provideFirebaseApp(Context context) {
    // A null from the module causes an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseApp(context));
  }
}
