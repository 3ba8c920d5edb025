/*
 * Registers SettingsChangePasswordViewModel with Hilt through two modules keyed by the same class.
 * KeyModule adds a key-set entry in the activity-retained component that marks the class as
 * injectable. BindsModule places the concrete view model into the ViewModel map that Hilt searches
 * by class.
 */
package com.solmero.settings.viewmodels;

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
    topLevelClass = SettingsChangePasswordViewModel.class
)
public final class SettingsChangePasswordViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SettingsChangePasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value is never inspected.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SettingsChangePasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel
        binds(SettingsChangePasswordViewModel vm);
  }
}
