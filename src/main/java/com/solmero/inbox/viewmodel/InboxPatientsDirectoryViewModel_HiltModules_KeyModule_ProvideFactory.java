/*
 * Presents KeyModule.provide() as a Dagger Factory<Boolean> tagged with the KeySet qualifier, so
 * InboxPatientsDirectoryViewModel's key-set entry can be wired like any other binding. One shared,
 * stateless factory serves every caller.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InboxPatientsDirectoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InboxPatientsDirectoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InboxPatientsDirectoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so the factory is built on the first call to create(), and the JVM runs that
   * initialization once even under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final InboxPatientsDirectoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InboxPatientsDirectoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
