/*
 * Builds PinEntryViewModel instances from seven providers: application, dispatcher, error
 * reporter, data saver, account manager, organization manager and pub-sub. The constructor only
 * stores these providers. get() reads each provider once and forwards the values to newInstance,
 * which calls the view model constructor, so each get() makes a new view model. The static create
 * takes the same providers and returns a new factory, while newInstance serves callers that
 * already have the seven values.
 */
package com.solmero.settings.viewmodels;

import android.app.Application;

import com.solmero.ttandroid.account.SolmeRoAccountManager;
import com.solmero.ttandroid.org.OrganizationManager;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.ui.DispatcherProvider;
import com.solmero.utils.ui.exceptions.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PinEntryViewModel_Factory implements Factory<PinEntryViewModel> {
  /**
   * Every dependency is kept as a Provider, so nothing is resolved when the factory is built, only
   * when get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<TTDataSaverUtil> dataSaverProvider;

  private final Provider<SolmeRoAccountManager> accountManagerProvider;

  private final Provider<OrganizationManager> organizationManagerProvider;

  /**
   * The pub-sub dependency is resolved on each get(), like the others; whether each view model
   * gets the same pub-sub object is decided by this provider.
   */
  private final Provider<TTPubSub> pubSubProvider;

  public PinEntryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<TTDataSaverUtil> dataSaverProvider,
      Provider<SolmeRoAccountManager> accountManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider,
      Provider<TTPubSub> pubSubProvider) {
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.organizationManagerProvider = organizationManagerProvider;
    this.pubSubProvider = pubSubProvider;
  }

  @Override
  public PinEntryViewModel get() {
    // The providers are read in field order, and their values are passed in that same order.
    return newInstance(applicationProvider.get(), dispatcherProvider.get(), errorReporterProvider.get(), dataSaverProvider.get(), accountManagerProvider.get(), organizationManagerProvider.get(), pubSubProvider.get());
  }

  /**
   * Matches the constructor's parameter list and just wraps it.
   */
  public static PinEntryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<TTDataSaverUtil> dataSaverProvider,
      Provider<SolmeRoAccountManager> accountManagerProvider,
      Provider<OrganizationManager> organizationManagerProvider,
      Provider<TTPubSub> pubSubProvider) {
    return new PinEntryViewModel_Factory(applicationProvider, dispatcherProvider, errorReporterProvider, dataSaverProvider, accountManagerProvider, organizationManagerProvider, pubSubProvider);
  }

  /**
   * The seven parameters must keep the PinEntryViewModel constructor order. They all have distinct
   * types, so a wrong order fails to compile rather than mixing up dependencies.
   */
  public static PinEntryViewModel newInstance(Application context,
      DispatcherProvider dispatcherProvider, ErrorReporter errorReporter,
      TTDataSaverUtil dataSaverUtil, SolmeRoAccountManager accountManager,
      OrganizationManager organizationManager, TTPubSub pubSub) {
    return new PinEntryViewModel(context, dispatcherProvider, errorReporter, dataSaverUtil, accountManager, organizationManager, pubSub);
  }
}
