/*
 * Builds CreatePasswordViewModel instances from three providers: the Application, a LoginManager
 * and a DispatcherProvider. create captures the providers. get pulls one value from each provider
 * and passes them to newInstance, which calls the constructor in that fixed argument order. Each
 * get call yields a new view model; the providers alone decide whether the dependencies are
 * shared.
 */
package com.solmero.onboarding.viewmodel;

import android.app.Application;

import com.solmero.ttandroid.login.LoginManager;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreatePasswordViewModel_Factory implements Factory<CreatePasswordViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private CreatePasswordViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public CreatePasswordViewModel get() {
    // Providers are read in constructor order: application, login manager, dispatcher provider.
    return newInstance(applicationProvider.get(), loginManagerProvider.get(), dispatcherProviderProvider.get());
  }

  public static CreatePasswordViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<LoginManager> loginManagerProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new CreatePasswordViewModel_Factory(applicationProvider, loginManagerProvider, dispatcherProviderProvider);
  }

  /**
   * Takes the dependencies directly, so callers that already hold them can skip the providers.
   */
  public static CreatePasswordViewModel newInstance(Application application,
      LoginManager loginManager, DispatcherProvider dispatcherProvider) {
    return new CreatePasswordViewModel(application, loginManager, dispatcherProvider);
  }
}
