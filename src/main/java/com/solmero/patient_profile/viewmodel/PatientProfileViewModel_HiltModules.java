/*
 * Registers PatientProfileViewModel with Hilt's view model lookup through two map bindings keyed
 * by the same class. KeyModule lives in the activity-retained component and adds a true entry to
 * the key set, which marks the class as injectable. BindsModule lives in the view model component
 * and maps that key to the instance typed as a plain ViewModel, so the instance can be fetched by
 * class.
 */
package com.solmero.patient_profile.viewmodel;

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
    topLevelClass = PatientProfileViewModel.class
)
public final class PatientProfileViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PatientProfileViewModel.class)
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
    @LazyClassKey(PatientProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PatientProfileViewModel vm);
  }
}
