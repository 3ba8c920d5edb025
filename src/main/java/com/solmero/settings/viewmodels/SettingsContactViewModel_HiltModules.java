/*
 * Makes SettingsContactViewModel available through Hilt's view model lookup. KeyModule, in the
 * activity-retained component, marks the class as injectable with a key-set entry. BindsModule, in
 * the view model component, adds the concrete view model to the ViewModel map under the same class
 * key.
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
    topLevelClass = SettingsContactViewModel.class
)
public final class SettingsContactViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SettingsContactViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true serves only as a marker; Hilt relies on the key being present.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SettingsContactViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel
        binds(SettingsContactViewModel vm);
  }
}
