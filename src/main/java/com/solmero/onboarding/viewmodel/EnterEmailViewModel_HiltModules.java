/*
 * Adds EnterEmailViewModel to Hilt's view-model map with two modules. BindsModule, in the
 * view-model component, binds the class key to the view model instance. KeyModule, in the
 * activity-retained component, contributes the same class key to the key set, mapped to true.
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
    topLevelClass = EnterEmailViewModel.class
)
public final class EnterEmailViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(EnterEmailViewModel.class)
    public abstract ViewModel binds(EnterEmailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(EnterEmailViewModel.class)
    public static boolean provide() {
      // Constant true; the class key of this entry is what registers the view model.
      return true;
    }
  }
}
