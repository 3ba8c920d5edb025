/*
 * Registers ProfileSetupViewModel with Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, maps the class key to the built view model. KeyModule, in
 * ActivityRetainedComponent, adds that key to the key set.
 */
package com.solmero.onboarding.viewmodel;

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
    topLevelClass = ProfileSetupViewModel.class
)
public final class ProfileSetupViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Dagger exposes the injected view model as a ViewModel value under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProfileSetupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileSetupViewModel profileSetupViewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ProfileSetupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Marker only; the key is what carries meaning.
      return true;
    }
  }
}
