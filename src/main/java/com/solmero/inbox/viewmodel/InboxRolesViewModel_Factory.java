/*
 * Builds InboxRolesViewModel objects from three injected providers. create stores them in a new
 * factory, and each get call reads every provider once and passes the values to newInstance, which
 * calls the constructor.
 */
package com.solmero.inbox.viewmodel;

import android.app.Application;

import com.solmero.ttandroid.roles.RoleManager;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InboxRolesViewModel_Factory implements Factory<InboxRolesViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<RoleManager> roleManagerProvider;

  private final Provider<Application> applicationProvider;

  public InboxRolesViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<RoleManager> roleManagerProvider, Provider<Application> applicationProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.roleManagerProvider = roleManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call reads all three providers again and builds a new view model; nothing is cached in
   * the factory.
   */
  @Override
  public InboxRolesViewModel get() {
    return newInstance(dispatcherProvider.get(), roleManagerProvider.get(), applicationProvider.get());
  }

  public static InboxRolesViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<RoleManager> roleManagerProvider,
      Provider<Application> applicationProvider) {
    return new InboxRolesViewModel_Factory(dispatcherProvider, roleManagerProvider, applicationProvider);
  }

  /**
   * Lets callers with dependencies already in hand build the view model without providers. It adds
   * no checks, so null arguments go straight to the constructor.
   */
  public static InboxRolesViewModel newInstance(DispatcherProvider dispatcherProvider,
      RoleManager roleManager, Application application) {
    return new InboxRolesViewModel(dispatcherProvider, roleManager, application);
  }
}
