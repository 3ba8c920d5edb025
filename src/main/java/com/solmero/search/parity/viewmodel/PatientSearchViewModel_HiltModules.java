/*
 * Registers PatientSearchViewModel with Hilt through two Dagger map entries that share one class
 * key. KeyModule, in the activity-retained component, marks the class as injectable in Hilt's
 * view-model key set. BindsModule, in the view-model component, binds that key to the instance
 * Dagger creates, exposed as ViewModel.
 */
package com.solmero.search.parity.viewmodel;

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
    topLevelClass = PatientSearchViewModel.class
)
public final class PatientSearchViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PatientSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is always true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PatientSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PatientSearchViewModel vm);
  }
}
