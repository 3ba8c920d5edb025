/*
 * Registers DisableScrollViewModel with Hilt's view model lookup through two modules that share
 * one class key.
 */
package com.solmero.inbox.viewmodel;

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
        topLevelClass = DisableScrollViewModel.class
)
public final class DisableScrollViewModel_HiltModules {
  /**
   * Installed in each view model component, this binding puts the view model into the ViewModel
   * map so it can be built by class key.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(DisableScrollViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DisableScrollViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * This key-set entry lives in the activity-retained component, so the class is marked before
     * any view model component exists, and the value true only marks presence.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DisableScrollViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
