/*
 * Dagger factory for the KeyModule entry of RolesCalendarViewModel; get() and provide() both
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
public final class RolesCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RolesCalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One stateless instance, created by the holder class on first use, serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RolesCalendarViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RolesCalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RolesCalendarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
