/*
 * Supplies KeyModule's key-set entry as a Factory: get boxes the true returned by provide, which
 * just delegates to KeyModule.provide.
 */
package com.solmero.launch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EpicDeepLinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EpicDeepLinkViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Every caller shares one stateless factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EpicDeepLinkViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create is first called, and class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final EpicDeepLinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpicDeepLinkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
