/*
 * Supplies the String key from the view model's key module and fails if that module returns null.
 * One shared factory instance is used.
 */
package com.solmero.saml;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SAMLReAuthenticateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SAMLReAuthenticateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SAMLReAuthenticateViewModel_HiltModules.KeyModule.provide());
  }

  // Holder class: INSTANCE is created by class initialization when create is first called.
  private static final class InstanceHolder {
    private static final SAMLReAuthenticateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SAMLReAuthenticateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
