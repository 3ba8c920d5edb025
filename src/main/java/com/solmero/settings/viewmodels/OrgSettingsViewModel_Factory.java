/*
 * Builds OrgSettingsViewModel instances from four providers of its dependencies. The constructor
 * only stores the providers. Each get() call asks every provider for a value and hands them, in
 * constructor order, to newInstance, so each call produces a new view model. The static create and
 * newInstance methods serve callers that hold providers and callers that hold ready values.
 */
package com.solmero.settings.viewmodels;

import android.app.Application;

import com.solmero.ttandroid.org.OrganizationManager;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OrgSettingsViewModel_Factory implements Factory<OrgSettingsViewModel> {
  /**
   * Providers are stored and not called here, so no dependency is built until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<TTDataSaverUtil> dataSaverProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<OrganizationManager> organizationManagerProvider;

  public OrgSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TTDataSaverUtil> dataSaverProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<OrganizationManager> organizationManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.organizationManagerProvider = organizationManagerProvider;
  }

  @Override
  public OrgSettingsViewModel get() {
    // The providers are asked in the order application, data saver, dispatcher, organization
    // manager. Whether each returns a shared or a new object depends on that provider.
    return newInstance(applicationProvider.get(), dataSaverProvider.get(), dispatcherProvider.get(), organizationManagerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, as a static factory method.
   */
  public static OrgSettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TTDataSaverUtil> dataSaverProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<OrganizationManager> organizationManagerProvider) {
    return new OrgSettingsViewModel_Factory(applicationProvider, dataSaverProvider, dispatcherProvider, organizationManagerProvider);
  }

  /**
   * The argument order must match the OrgSettingsViewModel constructor; swapping two same-typed
   * arguments would compile without complaint.
   */
  public static OrgSettingsViewModel newInstance(Application context, TTDataSaverUtil dataSaverUtil,
      DispatcherProvider dispatcherProvider, OrganizationManager organizationManager) {
    return new OrgSettingsViewModel(context, dataSaverUtil, dispatcherProvider, organizationManager);
  }
}
