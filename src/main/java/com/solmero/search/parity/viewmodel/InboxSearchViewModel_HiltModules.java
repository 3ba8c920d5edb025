/*
 * Registers InboxSearchViewModel with Hilt through two map contributions under the same lazy class
 * key. KeyModule, in the activity-retained component, adds a marker entry that declares the class
 * injectable. BindsModule, in the ViewModelComponent, binds the concrete view model, as a
 * ViewModel, into the view model map.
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
    topLevelClass = InboxSearchViewModel.class
)
@SuppressWarnings({
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class InboxSearchViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(InboxSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant marker; only the presence of its key matters.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(InboxSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InboxSearchViewModel viewModel);
  }
}
