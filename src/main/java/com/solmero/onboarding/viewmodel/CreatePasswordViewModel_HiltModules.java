/*
 * Registers CreatePasswordViewModel with Hilt's view-model lookup through two modules.
 * BindsModule, installed in the view-model component, maps the class key to the view model itself.
 * KeyModule, installed in the activity-retained component, adds the same class key to the key set
 * with the value true.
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
    topLevelClass = CreatePasswordViewModel.class
)
public final class CreatePasswordViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CreatePasswordViewModel.class)
    public abstract ViewModel binds(CreatePasswordViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CreatePasswordViewModel.class)
    public static boolean provide() {
      // Always true; the class key of this entry is what marks the view model as available.
      return true;
    }
  }
}
