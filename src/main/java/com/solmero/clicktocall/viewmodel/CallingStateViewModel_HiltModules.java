/*
 * Registers CallingStateViewModel with Hilt through two map entries keyed by the view model's
 * class. KeyModule adds a marker entry in the activity-retained component. BindsModule maps the
 * same key to the view model instance in the view model component. Both must use the same class
 * key.
 */
package com.solmero.clicktocall.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CallingStateViewModel.class
)
public final class CallingStateViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CallingStateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; the map key is what records the class.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CallingStateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CallingStateViewModel vm);
  }
}
