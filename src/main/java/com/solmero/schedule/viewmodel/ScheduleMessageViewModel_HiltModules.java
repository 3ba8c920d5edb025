/*
 * Registers ScheduleMessageViewModel with Hilt's view model lookup in two parts. BindsModule, in
 * the ViewModelComponent, adds the view model to the ViewModel map under its class key. KeyModule,
 * in the ActivityRetainedComponent, adds a true entry under the same class key to the key set.
 */
package com.solmero.schedule.viewmodel;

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
    topLevelClass = ScheduleMessageViewModel.class
)
public final class ScheduleMessageViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ScheduleMessageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScheduleMessageViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ScheduleMessageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key is used as a marker; the value is always true.
      return true;
    }
  }
}
