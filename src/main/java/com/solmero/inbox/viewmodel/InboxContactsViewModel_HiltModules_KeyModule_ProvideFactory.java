/*
 * Exposes the String returned by InboxContactsViewModel_HiltModules.KeyModule.provide as a Dagger
 * Factory, with create returning one shared instance.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class InboxContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InboxContactsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so get never yields null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InboxContactsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on first use, so INSTANCE is built lazily and once, through
   * JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final InboxContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InboxContactsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
