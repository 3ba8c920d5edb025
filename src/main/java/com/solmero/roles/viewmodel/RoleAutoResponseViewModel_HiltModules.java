/*
 * Registers RoleAutoResponseViewModel with Hilt's view-model lookup through two map bindings, both
 * keyed by its class. BindsModule, in the view-model component, puts the instance into the
 * HiltViewModelMap as a ViewModel. KeyModule, in the activity-retained component, adds the class
 * to the HiltViewModelMap key set.
 */
package com.solmero.roles.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = RoleAutoResponseViewModel.class
)
public final class RoleAutoResponseViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RoleAutoResponseViewModel.class)
    public abstract ViewModel binds(RoleAutoResponseViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RoleAutoResponseViewModel.class)
    public static boolean provide() {
      // Only the map key carries meaning; the value is always true.
      return true;
    }
  }
}
