/*
 * Registers EnterPasswordViewModel for Hilt's view-model lookup. BindsModule, in the view-model
 * component, maps its class key to the view model. KeyModule, in the activity-retained component,
 * puts the same class key into the key set with the value true.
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
    topLevelClass = EnterPasswordViewModel.class
)
public final class EnterPasswordViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(EnterPasswordViewModel.class)
    public abstract ViewModel binds(EnterPasswordViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(EnterPasswordViewModel.class)
    public static boolean provide() {
      // Fixed true; the entry's class key, not this value, marks the view model as present.
      return true;
    }
  }
}
