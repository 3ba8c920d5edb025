/*
 * Registers AssignToRoleViewModel with Hilt's ViewModel factory. BindsModule adds the instance to
 * the ViewModel map in ViewModelComponent, and KeyModule adds the class key to the key set in
 * ActivityRetainedComponent.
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
    topLevelClass = AssignToRoleViewModel.class
)
public final class AssignToRoleViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * A binding, not a provider method: the map entry reuses the ViewModel built by its own
     * factory, keyed by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AssignToRoleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AssignToRoleViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Key-set entry keyed by this ViewModel class. Its boolean value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AssignToRoleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
