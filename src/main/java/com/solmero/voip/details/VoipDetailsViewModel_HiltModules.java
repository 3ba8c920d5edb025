/*
 * Registers VoipDetailsViewModel for Hilt ViewModel creation through two map entries keyed by the
 * class. KeyModule, installed in the activity-retained component, adds the class to the key set
 * that marks it as injectable. BindsModule, installed in the ViewModel component, maps the same
 * key to the ViewModel instance.
 */
package com.solmero.voip.details;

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
    topLevelClass = VoipDetailsViewModel.class
)
public final class VoipDetailsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(VoipDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters, and the value is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(VoipDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoipDetailsViewModel vm);
  }
}
