/*
 * Builds InboxScheduleViewModel for Dagger from three providers: application, shared data saver
 * and tt, with no saved-state handle. create() wraps the providers in a new factory on each call,
 * and get() resolves them in constructor order before newInstance() calls the constructor,
 * yielding a new view model every time.
 */
package com.solmero.inbox.viewmodel;

import android.app.Application;

import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.ttandroid.api.TT;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InboxScheduleViewModel_Factory implements Factory<InboxScheduleViewModel> {
  /**
   * Held as providers so each get() resolves current values instead of values fixed at create().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<TT> ttProvider;

  private InboxScheduleViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public InboxScheduleViewModel get() {
    return newInstance(applicationProvider.get(), sharedDataSaverProvider.get(), ttProvider.get());
  }

  public static InboxScheduleViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider) {
    return new InboxScheduleViewModel_Factory(applicationProvider, sharedDataSaverProvider, ttProvider);
  }

  public static InboxScheduleViewModel newInstance(Application application,
      SharedDataSaver sharedDataSaver, TT tt) {
    // Bypasses the providers entirely, passing the arguments straight to the constructor.
    return new InboxScheduleViewModel(application, sharedDataSaver, tt);
  }
}
