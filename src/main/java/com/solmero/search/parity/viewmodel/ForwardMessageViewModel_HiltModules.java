/*
 * Registers ForwardMessageViewModel with Hilt through two map contributions under the same lazy
 * class key. KeyModule, installed in the activity-retained component, puts a marker into the
 * key-set map, declaring the class injectable. BindsModule, installed in the ViewModelComponent,
 * puts the view model itself, typed as ViewModel, into the view model map.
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
    topLevelClass = ForwardMessageViewModel.class
)
@SuppressWarnings({
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ForwardMessageViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ForwardMessageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant: the entry's key, not its value, carries the information.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ForwardMessageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ForwardMessageViewModel viewModel);
  }
}
