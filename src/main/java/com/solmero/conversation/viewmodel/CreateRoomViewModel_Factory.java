/*
 * Builds CreateRoomViewModel instances for Dagger from five providers: saved state, the account
 * manager, the roster manager, dispatchers and an error reporter. get() resolves each provider and
 * passes the values to newInstance. The static create() builds the factory from providers, and
 * newInstance() builds the view model from values that are already resolved.
 */
package com.solmero.conversation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.account.SolmeRoAccountManager;
import com.solmero.ttandroid.roster.RosterManager;
import com.solmero.utils.ui.DispatcherProvider;
import com.solmero.utils.ui.exceptions.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CreateRoomViewModel_Factory implements Factory<CreateRoomViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SolmeRoAccountManager> accountManagerProvider;

  private final Provider<RosterManager> rosterManagerProvider;

  /**
   * Despite its name, this field holds a Provider of DispatcherProvider; get() calls it to obtain
   * the DispatcherProvider object.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public CreateRoomViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SolmeRoAccountManager> accountManagerProvider,
      Provider<RosterManager> rosterManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    // The constructor only stores the providers, so building the factory resolves no dependency.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.rosterManagerProvider = rosterManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public CreateRoomViewModel get() {
    // Each call resolves all five providers in constructor-parameter order and returns a new view
    // model. The argument order must match newInstance's parameter list.
    return newInstance(savedStateHandleProvider.get(), accountManagerProvider.get(), rosterManagerProvider.get(), dispatcherProvider.get(), errorReporterProvider.get());
  }

  public static CreateRoomViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SolmeRoAccountManager> accountManagerProvider,
      Provider<RosterManager> rosterManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    // Equivalent to calling the constructor. It gives callers a static entry point that matches
    // the other factories.
    return new CreateRoomViewModel_Factory(savedStateHandleProvider, accountManagerProvider, rosterManagerProvider, dispatcherProvider, errorReporterProvider);
  }

  public static CreateRoomViewModel newInstance(SavedStateHandle savedStateHandle,
      SolmeRoAccountManager accountManager, RosterManager rosterManager,
      DispatcherProvider dispatcherProvider, ErrorReporter errorReporter) {
    return new CreateRoomViewModel(savedStateHandle, accountManager, rosterManager, dispatcherProvider, errorReporter);
  }
}
