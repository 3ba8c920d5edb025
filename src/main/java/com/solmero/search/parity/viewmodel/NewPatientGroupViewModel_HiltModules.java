/*
 * Registers NewPatientGroupViewModel with Hilt's view model lookup. BindsModule, in the view model
 * component, maps the class key to the injected instance. KeyModule, in the activity-retained
 * component, marks that key as present with a true entry in the key set.
 */
package com.solmero.search.parity.viewmodel;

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
    topLevelClass = NewPatientGroupViewModel.class
)
public final class NewPatientGroupViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The class key is stored by name; the matching string lives in the BindsModule LazyMapKey
     * holder.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NewPatientGroupViewModel.class)
    public abstract ViewModel binds(NewPatientGroupViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(NewPatientGroupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
