/*
 * Dagger factory for the KeyModule entry of RoleAutoResponseViewModel; get() and provide() both
 * return KeyModule.provide(), which is always true.
 */
package com.solmero.roles.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
public final class RoleAutoResponseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoleAutoResponseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one instance serves every call; the holder class creates it on
    // first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoleAutoResponseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RoleAutoResponseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoleAutoResponseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
