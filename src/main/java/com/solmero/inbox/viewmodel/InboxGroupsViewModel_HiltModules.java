/*
 * Makes InboxGroupsViewModel reachable through Hilt's view model maps, with one module per
 * component and both keyed by the same class.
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
    topLevelClass = InboxGroupsViewModel.class
)
public final class InboxGroupsViewModel_HiltModules {
  /**
   * Binds the concrete view model as a ViewModel map entry inside each view model component, where
   * its constructor dependencies are resolved.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(InboxGroupsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InboxGroupsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Returns true only to mark membership in the key set that is checked at the activity-retained
     * level.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InboxGroupsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
