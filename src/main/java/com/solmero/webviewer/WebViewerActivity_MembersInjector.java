/*
 * Sets WebViewerActivity's pinSecurity field from a Dagger provider, either through injectMembers
 * or through the static setter called directly.
 */
package com.solmero.webviewer;

import com.solmero.settings.activities.logic.PinSecurity;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WebViewerActivity_MembersInjector implements MembersInjector<WebViewerActivity> {
  public final Provider<PinSecurity> pinSecurityProvider;

  public WebViewerActivity_MembersInjector(Provider<PinSecurity> pinSecurityProvider) {
    this.pinSecurityProvider = pinSecurityProvider;
  }

  public static MembersInjector<WebViewerActivity> create(
      Provider<PinSecurity> pinSecurityProvider) {
    return new WebViewerActivity_MembersInjector(pinSecurityProvider);
  }

  @Override
  public void injectMembers(WebViewerActivity instance) {
    // Asks the provider each time, so the number of PinSecurity objects depends on its binding,
    // not on this injector.
    injectPinSecurity(instance, pinSecurityProvider.get());
  }

  public static void injectPinSecurity(WebViewerActivity instance, PinSecurity pinSecurity) {
    instance.pinSecurity = pinSecurity;
  }
}
