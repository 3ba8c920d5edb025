/*
 * Declares the two bindings that make PbxDialViewModel resolvable by class. KeyModule, in the
 * activity-retained component, adds the class to the key-set map with the value true. BindsModule,
 * in the view model component, maps the same lazy class key to the injected instance as a
 * ViewModel.
 */
package com.solmero.counterpath.viewmodel;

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
    topLevelClass = PbxDialViewModel.class
)
public final class PbxDialViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PbxDialViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PbxDialViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PbxDialViewModel vm);
  }
}
