/*
 * Hands a CallDeeplinkActivity its PinSecurity. The provider is stored at construction or by
 * create(). Each injectMembers() call resolves it and writes the activity's pinSecurity field
 * through the static injectPinSecurity().
 */
package com.solmero.voip.deeplink;

import com.solmero.settings.activities.logic.PinSecurity;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CallDeeplinkActivity_MembersInjector implements MembersInjector<CallDeeplinkActivity> {
  public final Provider<PinSecurity> pinSecurityProvider;

  public CallDeeplinkActivity_MembersInjector(Provider<PinSecurity> pinSecurityProvider) {
    this.pinSecurityProvider = pinSecurityProvider;
  }

  public static MembersInjector<CallDeeplinkActivity> create(
      Provider<PinSecurity> pinSecurityProvider) {
    return new CallDeeplinkActivity_MembersInjector(pinSecurityProvider);
  }

  @Override
  public void injectMembers(CallDeeplinkActivity instance) {
    // One provider call per injection; Hilt_CallDeeplinkActivity's injected flag keeps the
    // activity from being injected more than once.
    injectPinSecurity(instance, pinSecurityProvider.get());
  }

  public static void injectPinSecurity(CallDeeplinkActivity instance, PinSecurity pinSecurity) {
    instance.pinSecurity = pinSecurity;
  }
}
