/*
 * Registers EditGroupSearchViewModel with Hilt's ViewModel factory. BindsModule maps the class to
 * the instance in ViewModelComponent, and KeyModule records the class in the key set of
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
    topLevelClass = EditGroupSearchViewModel.class
)
public final class EditGroupSearchViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * A binding, not a provider method: the map entry reuses the ViewModel that its own factory
     * builds, keyed by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EditGroupSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditGroupSearchViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Key-set entry keyed by this ViewModel class. Its boolean value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditGroupSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
