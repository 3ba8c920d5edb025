/*
 * Registers SelectDeliveryViewModel for Hilt view model lookup. BindsModule puts the view model
 * into the ViewModelComponent's ViewModel map under its class key. KeyModule puts a true marker
 * under the same key into the ActivityRetainedComponent's key set.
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
    topLevelClass = SelectDeliveryViewModel.class
)
public final class SelectDeliveryViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SelectDeliveryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectDeliveryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SelectDeliveryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the value is always true.
      return true;
    }
  }
}
