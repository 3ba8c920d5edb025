/*
 * Builds InboxViewModel objects for the Dagger graph from eight providers, among them a
 * SavedStateHandle, two data-saver helpers, the organization manager and the pub/sub client.
 * create stores the providers in a new factory. get resolves all eight on every call and hands
 * them to newInstance, which calls the constructor in the same parameter order. Because the
 * SavedStateHandle comes from a provider resolved inside get, the handle is fetched for each view
 * model rather than held by the factory.
 */
package com.solmero.inbox.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.org.OrganizationManager;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.utils.DeviceDataSaverUtil;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.ui.DispatcherProvider;
import com.solmero.utils.ui.exceptions.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * This provider is read only inside get, so no handle is kept between calls and each view model
   * gets whatever the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The TT data saver and the device data saver arrive through separate providers and stay
   * separate constructor arguments, in that order.
   */
  private final Provider<TTDataSaverUtil> dataSaverUtilProvider;

  private final Provider<DeviceDataSaverUtil> deviceDataSaverUtilProvider;

  private final Provider<OrganizationManager> organizationManagerProvider;

  private final Provider<TTPubSub> pubSubProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * All eight providers are stored as given. The factory keeps no other state, so one factory can
   * build many view models.
   */
  public InboxViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TTDataSaverUtil> dataSaverUtilProvider,
      Provider<DeviceDataSaverUtil> deviceDataSaverUtilProvider,
      Provider<OrganizationManager> organizationManagerProvider, Provider<TTPubSub> pubSubProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataSaverUtilProvider = dataSaverUtilProvider;
    this.deviceDataSaverUtilProvider = deviceDataSaverUtilProvider;
    this.organizationManagerProvider = organizationManagerProvider;
    this.pubSubProvider = pubSubProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Values are pulled in this order: application, saved state, TT data saver, device data saver,
   * organization manager, pub/sub, dispatcher, error reporter. This matches newInstance and the
   * constructor.
   */
  @Override
  public InboxViewModel get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataSaverUtilProvider.get(), deviceDataSaverUtilProvider.get(), organizationManagerProvider.get(), pubSubProvider.get(), dispatcherProvider.get(), errorReporterProvider.get());
  }

  public static InboxViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TTDataSaverUtil> dataSaverUtilProvider,
      Provider<DeviceDataSaverUtil> deviceDataSaverUtilProvider,
      Provider<OrganizationManager> organizationManagerProvider, Provider<TTPubSub> pubSubProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new InboxViewModel_Factory(applicationProvider, savedStateHandleProvider, dataSaverUtilProvider, deviceDataSaverUtilProvider, organizationManagerProvider, pubSubProvider, dispatcherProvider, errorReporterProvider);
  }

  /**
   * Builds the view model directly from ready values, with no null checks. This is the path to use
   * when dependencies are already in hand.
   */
  public static InboxViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TTDataSaverUtil dataSaverUtil,
      DeviceDataSaverUtil deviceDataSaverUtil, OrganizationManager organizationManager,
      TTPubSub pubSub, DispatcherProvider dispatcherProvider, ErrorReporter errorReporter) {
    return new InboxViewModel(application, savedStateHandle, dataSaverUtil, deviceDataSaverUtil, organizationManager, pubSub, dispatcherProvider, errorReporter);
  }
}
