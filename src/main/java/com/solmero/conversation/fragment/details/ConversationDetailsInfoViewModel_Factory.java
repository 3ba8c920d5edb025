package com.solmero.conversation.fragment.details;

import android.app.Application;

import com.solmero.ttandroid.roster.RosterManager;
import com.solmero.ttandroid.user.UserManager;
import com.solmero.utils.ui.DispatcherProvider;
import com.solmero.utils.ui.exceptions.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationDetailsInfoViewModel_Factory implements Factory<ConversationDetailsInfoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RosterManager> rosterManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ConversationDetailsInfoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RosterManager> rosterManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.rosterManagerProvider = rosterManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ConversationDetailsInfoViewModel get() {
    // Providers are read on each call rather than at construction, so the factory can exist before
    // its dependencies are first created.
    return newInstance(applicationProvider.get(), rosterManagerProvider.get(), userManagerProvider.get(), errorReporterProvider.get(), dispatcherProvider.get());
  }

  public static ConversationDetailsInfoViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RosterManager> rosterManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Just forwards the five providers to the constructor, adding no caching of its own.
    return new ConversationDetailsInfoViewModel_Factory(applicationProvider, rosterManagerProvider, userManagerProvider, errorReporterProvider, dispatcherProvider);
  }

  public static ConversationDetailsInfoViewModel newInstance(Application application,
      RosterManager rosterManager, UserManager userManager, ErrorReporter errorReporter,
      DispatcherProvider dispatcherProvider) {
    return new ConversationDetailsInfoViewModel(application, rosterManager, userManager, errorReporter, dispatcherProvider);
  }
}
