/*
 * Builds SetPasswordEmailSentViewModel objects for Dagger. create stores providers for the
 * Application, the TT and the SavedStateHandle, and each get call pulls one value from each. It
 * passes them to newInstance, which calls the constructor in that order.
 */
package com.solmero.onboarding.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.api.TT;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetPasswordEmailSentViewModel_Factory implements Factory<SetPasswordEmailSentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TT> ttProvider;

  /**
   * Its value is the SavedStateHandle that Hilt's view model component holds for the view model
   * being created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SetPasswordEmailSentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TT> ttProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.ttProvider = ttProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SetPasswordEmailSentViewModel get() {
    // Each call reads all three providers again and constructs a new view model; nothing is cached
    // between calls.
    return newInstance(applicationProvider.get(), ttProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The only way to get a factory, since the constructor is private; the providers are not called
   * until get.
   */
  public static SetPasswordEmailSentViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TT> ttProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SetPasswordEmailSentViewModel_Factory(applicationProvider, ttProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from ready values without providers; the parameter order must match the
   * view model's constructor.
   */
  public static SetPasswordEmailSentViewModel newInstance(Application application, TT tt,
      SavedStateHandle savedStateHandle) {
    return new SetPasswordEmailSentViewModel(application, tt, savedStateHandle);
  }
}
