/*
 * Registers RolesCalendarViewModel with Hilt's view-model lookup through two class-keyed map
 * bindings. BindsModule, in the view-model component, maps the class to the instance as a
 * ViewModel. KeyModule, in the activity-retained component, adds the class to the HiltViewModelMap
 * key set.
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
    topLevelClass = RolesCalendarViewModel.class
)
public final class RolesCalendarViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RolesCalendarViewModel.class)
    public abstract ViewModel binds(RolesCalendarViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RolesCalendarViewModel.class)
    public static boolean provide() {
      // The entry exists for its key; the value is always true.
      return true;
    }
  }
}
