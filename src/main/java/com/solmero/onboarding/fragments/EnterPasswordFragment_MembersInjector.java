/*
 * Fills the zenvovoManager field of an EnterPasswordFragment. create wraps the provider in a new
 * injector. Each injectMembers call pulls one ZenvovoManager from it and hands it to
 * injectZenvovoManager, the public static setter that writes the package-visible field.
 */
package com.solmero.onboarding.fragments;

import com.solmero.zenvovo.ZenvovoManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EnterPasswordFragment_MembersInjector implements MembersInjector<EnterPasswordFragment> {
  private final Provider<ZenvovoManager> zenvovoManagerProvider;

  private EnterPasswordFragment_MembersInjector(
      Provider<ZenvovoManager> zenvovoManagerProvider) {
    this.zenvovoManagerProvider = zenvovoManagerProvider;
  }

  @Override
  public void injectMembers(EnterPasswordFragment instance) {
    // No null check is made; whatever the provider returns is stored as is.
    injectZenvovoManager(instance, zenvovoManagerProvider.get());
  }

  public static MembersInjector<EnterPasswordFragment> create(
      Provider<ZenvovoManager> zenvovoManagerProvider) {
    return new EnterPasswordFragment_MembersInjector(zenvovoManagerProvider);
  }

  @InjectedFieldSignature("com.solmero.onboarding.fragments.EnterPasswordFragment.zenvovoManager")
  public static void injectZenvovoManager(EnterPasswordFragment instance,
      ZenvovoManager zenvovoManager) {
    instance.zenvovoManager = zenvovoManager;
  }
}
