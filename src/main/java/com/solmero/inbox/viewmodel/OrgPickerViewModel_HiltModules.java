/*
 * Makes OrgPickerViewModel reachable by class through Hilt's view model map, using two
 * contributions under one lazy class key. KeyModule, installed in the activity-retained component,
 * records the class in the key set with a true value. BindsModule, installed in the view model
 * component, binds the injected OrgPickerViewModel as the ViewModel for that key.
 */
package com.solmero.inbox.viewmodel;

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
    topLevelClass = OrgPickerViewModel.class
)
public final class OrgPickerViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(OrgPickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(OrgPickerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrgPickerViewModel vm);
  }
}
