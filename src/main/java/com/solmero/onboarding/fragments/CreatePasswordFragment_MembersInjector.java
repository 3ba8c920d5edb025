/*
 * Sets the zenvovoManager field of a CreatePasswordFragment from a provider held since create
 * built the injector. injectMembers takes one value from the provider per call and passes it to
 * the static setter. The setter writes the field directly, so that field cannot be private.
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
public final class CreatePasswordFragment_MembersInjector implements MembersInjector<CreatePasswordFragment> {
  private final Provider<ZenvovoManager> zenvovoManagerProvider;

  private CreatePasswordFragment_MembersInjector(Provider<ZenvovoManager> zenvovoManagerProvider) {
    this.zenvovoManagerProvider = zenvovoManagerProvider;
  }

  @Override
  public void injectMembers(CreatePasswordFragment instance) {
    // Each injection calls get() again; whether two fragments share one ZenvovoManager depends
    // on how the provider is bound.
    injectZenvovoManager(instance, zenvovoManagerProvider.get());
  }

  public static MembersInjector<CreatePasswordFragment> create(
      Provider<ZenvovoManager> zenvovoManagerProvider) {
    return new CreatePasswordFragment_MembersInjector(zenvovoManagerProvider);
  }

  @InjectedFieldSignature("com.solmero.onboarding.fragments.CreatePasswordFragment.zenvovoManager")
  public static void injectZenvovoManager(CreatePasswordFragment instance,
      ZenvovoManager zenvovoManager) {
    instance.zenvovoManager = zenvovoManager;
  }
}
