/*
 * Dagger-generated injector that sets the errorReporter field of an AvatarSelectorActivity.
 * injectMembers gets a value from the provider on each call and passes it to the static
 * injectErrorReporter, which writes the field directly, so the field must be accessible from this
 * package.
 */
package com.solmero.profile.activities;

import com.solmero.utils.ui.exceptions.ErrorReporter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AvatarSelectorActivity_MembersInjector implements MembersInjector<AvatarSelectorActivity> {
  private final Provider<ErrorReporter> errorReporterProvider;

  public AvatarSelectorActivity_MembersInjector(Provider<ErrorReporter> errorReporterProvider) {
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<AvatarSelectorActivity> create(
      Provider<ErrorReporter> errorReporterProvider) {
    return new AvatarSelectorActivity_MembersInjector(errorReporterProvider);}

  @Override
  public void injectMembers(AvatarSelectorActivity instance) {
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  @InjectedFieldSignature("com.solmero.profile.activities.AvatarSelectorActivity.errorReporter")
  public static void injectErrorReporter(AvatarSelectorActivity instance,
      ErrorReporter errorReporter) {
    // Plain field assignment with no null check, so whatever the provider returned is stored as
    // is.
    instance.errorReporter = errorReporter;
  }
}
