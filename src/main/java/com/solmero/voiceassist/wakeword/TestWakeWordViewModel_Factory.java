/*
 * Builds TestWakeWordViewModel from an Application and a DispatcherProvider. get() resolves both
 * providers on every call and hands them to newInstance, so each call yields a new view model.
 * create() wraps the two providers because the constructor is private. newInstance builds the view
 * model directly from values the caller has already resolved.
 */
package com.solmero.voiceassist.wakeword;

import android.app.Application;

import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestWakeWordViewModel_Factory implements Factory<TestWakeWordViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private TestWakeWordViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TestWakeWordViewModel get() {
    // Argument order follows newInstance: the application first, then the dispatcher provider.
    return newInstance(applicationProvider.get(), dispatcherProvider.get());
  }

  public static TestWakeWordViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TestWakeWordViewModel_Factory(applicationProvider, dispatcherProvider);
  }

  public static TestWakeWordViewModel newInstance(Application application,
      DispatcherProvider dispatcherProvider) {
    // Direct constructor call with no provider involved.
    return new TestWakeWordViewModel(application, dispatcherProvider);
  }
}
