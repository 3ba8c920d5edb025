/*
 * Registers PatientForwardMessageViewModel with Hilt through two Dagger map entries keyed by the
 * same class. KeyModule, in the activity-retained component, adds the class to the key set Hilt
 * checks to see whether a view model can be injected. BindsModule, in the view-model component,
 * maps the class to the instance Dagger builds, typed as a plain ViewModel.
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
    topLevelClass = PatientForwardMessageViewModel.class
)
public final class PatientForwardMessageViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PatientForwardMessageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters, so the value is always true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PatientForwardMessageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PatientForwardMessageViewModel vm);
  }
}
