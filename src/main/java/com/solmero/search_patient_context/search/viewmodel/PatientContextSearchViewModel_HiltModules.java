/*
 * Registers PatientContextSearchViewModel with Hilt through two map entries, both keyed by its
 * class. BindsModule puts the view model into the view model map of ViewModelComponent. KeyModule
 * adds a true entry to the key set in ActivityRetainedComponent. Hilt's view model factory uses
 * that key set to decide which classes it builds itself.
 */
package com.solmero.search_patient_context.search.viewmodel;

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
    topLevelClass = PatientContextSearchViewModel.class
)
public final class PatientContextSearchViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PatientContextSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PatientContextSearchViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PatientContextSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
