/*
 * Registers ViewScheduleMessageViewModel for Hilt view model lookup in two parts. BindsModule, in
 * the ViewModelComponent, maps the view model class to the instance as a ViewModel. KeyModule, in
 * the ActivityRetainedComponent, adds a true marker under the same class key to the key set.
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
    topLevelClass = ViewScheduleMessageViewModel.class
)
public final class ViewScheduleMessageViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ViewScheduleMessageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ViewScheduleMessageViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ViewScheduleMessageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry acts only as a marker for the key; its value is always true.
      return true;
    }
  }
}
