/*
 * Registers ClinicalAlertActionsViewModel with Hilt's view model lookup in two halves. KeyModule
 * adds the class as a key to a key set in the activity-retained component. BindsModule maps the
 * same class key to the view model instance in the view model component.
 */
package com.solmero.clinicalalert.viewmodel;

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
    topLevelClass = ClinicalAlertActionsViewModel.class
)
public final class ClinicalAlertActionsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ClinicalAlertActionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the entry only marks the class key as present in the key set.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ClinicalAlertActionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ClinicalAlertActionsViewModel viewModel);
  }
}
