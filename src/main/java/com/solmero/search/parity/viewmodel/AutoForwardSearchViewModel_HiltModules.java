/*
 * Registers AutoForwardSearchViewModel with Hilt's ViewModel factory. BindsModule adds the
 * instance to the ViewModel map in ViewModelComponent, and KeyModule adds the class key to the key
 * set in ActivityRetainedComponent.
 */
package com.solmero.search.parity.viewmodel;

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
    topLevelClass = AutoForwardSearchViewModel.class
)
public final class AutoForwardSearchViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * A binding, not a provider method: the map entry reuses the ViewModel that its own factory
     * builds, keyed by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AutoForwardSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AutoForwardSearchViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Key-set entry keyed by this ViewModel class. Its boolean value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AutoForwardSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
