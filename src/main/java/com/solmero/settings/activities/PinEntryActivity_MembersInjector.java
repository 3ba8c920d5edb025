/*
 * Fills the genericActivityLifecycleTracker and pinSecurity fields of a PinEntryActivity from two
 * Dagger providers. The constructor and create() only keep the providers. injectMembers resolves
 * them on each call and hands the values to the static setters, which write the fields directly.
 */
package com.solmero.settings.activities;

import com.solmero.fcm.GenericActivityLifecycleTracker;
import com.solmero.settings.activities.logic.PinSecurity;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PinEntryActivity_MembersInjector implements MembersInjector<PinEntryActivity> {
  public final Provider<GenericActivityLifecycleTracker> genericActivityLifecycleTrackerProvider;

  public final Provider<PinSecurity> pinSecurityProvider;

  public PinEntryActivity_MembersInjector(
      Provider<GenericActivityLifecycleTracker> genericActivityLifecycleTrackerProvider,
      Provider<PinSecurity> pinSecurityProvider) {
    this.genericActivityLifecycleTrackerProvider = genericActivityLifecycleTrackerProvider;
    this.pinSecurityProvider = pinSecurityProvider;
  }

  /**
   * Returns a new injector each time; the providers are stored, not called.
   */
  public static MembersInjector<PinEntryActivity> create(
      Provider<GenericActivityLifecycleTracker> genericActivityLifecycleTrackerProvider,
      Provider<PinSecurity> pinSecurityProvider) {
    return new PinEntryActivity_MembersInjector(genericActivityLifecycleTrackerProvider, pinSecurityProvider);
  }

  @Override
  public void injectMembers(PinEntryActivity instance) {
    // The tracker is resolved and set before pin security, so a failure in the pin security
    // provider still leaves the tracker assigned.
    injectGenericActivityLifecycleTracker(instance, genericActivityLifecycleTrackerProvider.get());
    injectPinSecurity(instance, pinSecurityProvider.get());
  }

  public static void injectGenericActivityLifecycleTracker(PinEntryActivity instance,
      GenericActivityLifecycleTracker genericActivityLifecycleTracker) {
    instance.genericActivityLifecycleTracker = genericActivityLifecycleTracker;
  }

  public static void injectPinSecurity(PinEntryActivity instance, PinSecurity pinSecurity) {
    instance.pinSecurity = pinSecurity;
  }
}
