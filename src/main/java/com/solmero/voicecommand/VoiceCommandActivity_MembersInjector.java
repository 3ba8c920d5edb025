/*
 * Supplies a VoiceCommandActivity with its PinSecurity. injectMembers() takes one PinSecurity from
 * the provider and stores it in the activity's pinSecurity field through the static
 * injectPinSecurity(). When the provider is PinSecurity_Factory, each injection receives a newly
 * built instance.
 */
package com.solmero.voicecommand;

import com.solmero.settings.activities.logic.PinSecurity;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VoiceCommandActivity_MembersInjector implements MembersInjector<VoiceCommandActivity> {
  public final Provider<PinSecurity> pinSecurityProvider;

  public VoiceCommandActivity_MembersInjector(Provider<PinSecurity> pinSecurityProvider) {
    this.pinSecurityProvider = pinSecurityProvider;
  }

  public static MembersInjector<VoiceCommandActivity> create(
      Provider<PinSecurity> pinSecurityProvider) {
    return new VoiceCommandActivity_MembersInjector(pinSecurityProvider);
  }

  @Override
  public void injectMembers(VoiceCommandActivity instance) {
    injectPinSecurity(instance, pinSecurityProvider.get());
  }

  public static void injectPinSecurity(VoiceCommandActivity instance, PinSecurity pinSecurity) {
    instance.pinSecurity = pinSecurity;
  }
}
